package app.game;

import unnamed.Screens;

/** app/game's name for unnamed.Screens: the screens by name. */
public final class Scenes {
    public static final Screens choiceScene = Screens.MAIN;
}
