package app.avatar;

import unnamed.Controls;

/** app/avatar's name for unnamed.Controls: the choice sent from the grid, and its picture. */
public class Tips extends Controls {
    public static Object source;
    public static Controls tip;

    Tips(short sprite) {
        super(sprite);
    }

    public static void show(byte key) {
        press(key);
    }
}
