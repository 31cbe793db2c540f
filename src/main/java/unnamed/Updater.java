package unnamed;

/**
 * The auto loop's steps, ticked by GameUpdater.run: while enabled, one auto command is due at a
 * random interval from GameUpdater.intervals.
 */
public class Updater {
    public static boolean enabled;
    public static boolean pending;
    private static long due;

    public static void await(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    /** Marks the auto command pending once it is due. */
    public static void poll() {
        pending = enabled && System.currentTimeMillis() >= due;
    }

    public static void refresh() {
        if (Display.instance != null) Display.instance.repaint();
    }

    /** Sends the auto command of screen 58's entry and sets the next due time. */
    public static void apply() {
        pending = false;
        int[] in = GameUpdater.intervals;
        due = System.currentTimeMillis() + 1000L * in[Math.abs(GameUpdater.random.nextInt()) % in.length];
        Sender.getInstance().send(78, 0);
    }
}
