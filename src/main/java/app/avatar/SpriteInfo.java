package app.avatar;

import unnamed.Icons;

/** app/avatar's name for unnamed.Icons: the icon frame size. */
public class SpriteInfo extends Icons {
}
