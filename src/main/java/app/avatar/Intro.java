package app.avatar;

import unnamed.Transition;

/** app/avatar's name for unnamed.Transition: the follow-up shown after the grid closes. */
public class Intro extends Transition {
    public static int stage;
    public static boolean done, active;

    public final void begin(Object context) {
        run(context);
    }
}
