package app.game;

import unnamed.Setting;

/** app/game's name for unnamed.Setting: the two on/off settings. */
public final class Options extends Setting {
    public static boolean soundOn;
}
