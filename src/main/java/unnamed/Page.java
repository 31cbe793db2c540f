package unnamed;

/**
 * A shop page or template: its id, name and two prices.
 */
public class Page {
    public int id;
    public String name;
    public int[] dimensions = new int[2];
}
