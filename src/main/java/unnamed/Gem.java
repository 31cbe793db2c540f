package unnamed;

/**
 * One board cell.
 */
public final class Gem {
    public short kind;
}
