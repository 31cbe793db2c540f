package app.avatar;

import unnamed.Event;

/** app/avatar's name for unnamed.Event: one incoming event. */
public class MenuEntry extends Event {
    public byte kind;
    public short id;
    public String label;
}
