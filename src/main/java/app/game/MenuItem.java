package app.game;

import unnamed.Screen;

/** app/game's name for unnamed.MenuItem: a labelled command or grid cell. */
public final class MenuItem extends unnamed.MenuItem {
    public final MenuItem linkedItem = this;

    public MenuItem(String label, Screen action) {
        super(label, action);
    }

    public MenuItem(String label, int command) {
        super(label, command);
    }

    public final void activate() {
        invoke();
    }

    public final void update() {
        tick();
    }
}
