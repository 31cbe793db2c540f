package app.game;

import unnamed.Packet;

/** app/game's name for unnamed.Packet: one message of the game connection. */
public final class Command extends Packet {
    public Command(int command) {
        super(command);
    }
}
