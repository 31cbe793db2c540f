package app.avatar;

import javax.microedition.lcdui.Graphics;

/** app/avatar's name for unnamed.MenuItem: a labelled command; action runs what invoke() runs. */
public class MenuItem extends unnamed.MenuItem {
    public final Runnable action = this::invoke;

    public MenuItem(String label, unnamed.Screen action) {
        super(label, action);
    }

    public MenuItem(String label, int command) {
        super(label, command);
    }

    public final void render(Graphics g, int x, int y) {
        paint(g, x, y);
    }

    public final void activate() {
        invoke();
    }
}
