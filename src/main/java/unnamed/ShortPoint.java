package unnamed;

/**
 * Pair of short coordinates.
 */
public final class ShortPoint {
    /**
     * Only values from -32768 to 32767 fit.
     */
    public short x;
    public short y;
}
