/*
 * Sleeps the calling thread. An interruption is swallowed and ends the pause early.
 */
package unnamed;

public class Delay {
    public static void pause(int millis) {
        try { Thread.sleep(millis); } catch (InterruptedException ignored) {}
    }
}
