package app.game;

import unnamed.Delay;

/** app/game's name for unnamed.Delay: sleeps. */
public final class Sleeper extends Delay {
    public static void sleep(int millis) {
        pause(millis);
    }
}
