package app.avatar;

import unnamed.Fonts;

/** app/avatar's name for unnamed.Fonts: the second key string. */
public class Labels extends Fonts {
    public static String secondLabel;
}
