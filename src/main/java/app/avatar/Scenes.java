package app.avatar;

import unnamed.Screens;

/** app/avatar's name for unnamed.Screens: the screen ids. */
public final class Scenes {
    public static final Screens game = Screens.MAIN;
}
