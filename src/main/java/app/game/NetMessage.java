package app.game;

import unnamed.Event;

/** app/game's name for unnamed.Event: one incoming event. */
public final class NetMessage extends Event {
    public short id;
}
