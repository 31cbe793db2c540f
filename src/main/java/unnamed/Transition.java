/*
 * start marks the follow-up visible and busy, then run at once clears busy and resets phase,
 * leaving visible set.
 */
package unnamed;

/**
 * The follow-up shown after the grid closes.
 */
public class Transition {
    public static int phase;
    public static boolean busy;
    public static boolean visible;

    public final void start(Object context) {
        visible = true;
        busy = true;
        run(context);
    }

    public final void run(Object context) {
        busy = false;
        phase = 0;
    }
}
