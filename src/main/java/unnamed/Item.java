package unnamed;

/**
 * An owned item.
 */
public class Item {
    public int id;
    public int templateId;
    public int quantity;
}
