package app.game;

import unnamed.Fonts;

/** app/game's name for unnamed.Fonts: the second key string. */
public final class Config extends Fonts {
    public static String secondKey;
}
