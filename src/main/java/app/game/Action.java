package app.game;

/** app/game's name for unnamed.Screen: the action interface, run by execute(). */
public interface Action extends unnamed.Screen {
    void execute();

    default void confirm() {
        execute();
    }
}
