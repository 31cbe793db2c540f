package unnamed;

/**
 * One of the two board cells of a swap, by its index 0..63.
 */
public class SwapSlot {
    public short id;

    public SwapSlot(int id) {
        this.id = (short) id;
    }
}
