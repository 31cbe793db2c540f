package unnamed;

/**
 * A reference to a shop item by id and slot.
 */
public class Link {
    public int id;
    public int slot;
}
