package app.avatar;

/** app/avatar's name for unnamed.Screen: the action interface, run by execute(). */
public interface Selectable extends unnamed.Screen {
    void execute();

    default void confirm() {
        execute();
    }
}
