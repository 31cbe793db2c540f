package app.avatar;

import java.util.Vector;

import unnamed.Hud;
import unnamed.Menu;

/** app/avatar's name for unnamed.Menu: the popup list of MenuItems and the message dialog. */
public final class DialogManager {
    public static DialogManager getInstance() {
        return new DialogManager();
    }

    public final void showMenu(Vector items, int index) {
        Menu.getInstance().show(items, index);
    }

    public final void show(String text, MenuItem ok, MenuItem cancel) {
        Hud.screen.showDialog(text, ok, cancel);
    }
}
