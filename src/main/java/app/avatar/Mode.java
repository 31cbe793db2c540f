package app.avatar;

import unnamed.Game;

/** app/avatar's name for unnamed.Game: the current screen and state. */
public class Mode extends Game {
    public static int current, pendingIndex = pendingKey;
}
