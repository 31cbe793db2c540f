package unnamed;

/**
 * A shop item: its id, its slot and its two prices.
 */
public class Entry {
    public int index;
    public int offset;
    public int width;
    public int height;
    public String name;
}
