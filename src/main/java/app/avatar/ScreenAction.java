package app.avatar;

import unnamed.CommandKind;

/** app/avatar's name for unnamed.CommandKind: sends its command number. */
public class ScreenAction extends CommandKind {
    public ScreenAction(int command) {
        super(command);
    }
}
