/*
 * A mutable pair of short coordinates with no behaviour.
 */
package app.game;

public final class ShortPoint {
   public short left;
   public short top;
}
