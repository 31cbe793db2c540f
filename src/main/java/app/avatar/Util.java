package app.avatar;

import unnamed.Delay;

/** app/avatar's name for unnamed.Delay: sleep. */
public class Util extends Delay {
    public static void sleep(int millis) {
        pause(millis);
    }
}
