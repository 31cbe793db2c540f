package app.game;

import unnamed.CommandAction;

/** app/game's name for unnamed.CommandAction: opens a view by number. */
public final class ShopAction extends CommandAction {
    public ShopAction(int mode) {
        super(mode);
    }
}
