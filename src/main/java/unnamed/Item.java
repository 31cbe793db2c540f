package unnamed;

/**
 * An owned item.
 */
public final class Item {
    public int id;
    public int templateId;
    public int quantity;
}
