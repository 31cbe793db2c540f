package app.avatar;

import unnamed.Updater;

/** app/avatar's name for unnamed.Updater: the auto loop's steps. */
public class GameLoop extends Updater {
    public static boolean active;

    public static void sleep(long millis) throws InterruptedException {
        await(millis);
    }

    public static void process() {
        apply();
    }
}
