package unnamed;

/**
 * One incoming event of an event list.
 */
public class Event {
    public byte type;
    public short code;
    public String text;
}
