package app.game;

import unnamed.CommandKind;

/** app/game's name for unnamed.CommandKind: sends its command number. */
public final class Action2 extends CommandKind {
    public Action2(int command) {
        super(command);
    }
}
