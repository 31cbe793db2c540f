package app.game;

import unnamed.CommandId;

/** app/game's name for unnamed.CommandId: flips a setting or ends the game by number. */
public final class Command2 extends CommandId {
    public Command2(int id) {
        super(id);
    }
}
