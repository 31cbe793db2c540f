package unnamed;

/**
 * One board cell.
 */
public class Gem {
    public short kind;
}
