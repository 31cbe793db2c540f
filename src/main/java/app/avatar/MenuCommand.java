package app.avatar;

import unnamed.CommandAction;

/** app/avatar's name for unnamed.CommandAction: opens a view by number. */
public class MenuCommand extends CommandAction {
    public MenuCommand(int mode) {
        super(mode);
    }
}
