package app.game;

import unnamed.Icons;

/** app/game's name for unnamed.Icons: the size of an icon frame. */
public final class IconMetrics extends Icons {
    public static int iconWidth = frameWidth, iconHeight = frameHeight;
}
