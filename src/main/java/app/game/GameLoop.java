/*
 * Static steps of Updater's loop: update polls and then copies pending into dirty, render
 * refreshes and flush applies.
 */
package app.game;

import unnamed.Updater;

/** app/game's name for unnamed.Updater: the auto loop's steps. */
public final class GameLoop extends Updater {
    public static boolean dirty;

    public static void sleep(long millis) throws InterruptedException {
        await(millis);
    }

    public static void update() {
        poll();
        // Read after poll() so that dirty holds the state that poll left.
        dirty = pending;
    }

    public static void render() {
        refresh();
    }

    public static void flush() {
        apply();
    }
}
