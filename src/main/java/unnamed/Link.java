package unnamed;

/**
 * A reference to a shop item by id and slot.
 */
public final class Link {
    public int id;
    public int slot;
}
