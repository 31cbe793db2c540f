package app.avatar;

import unnamed.Setting;

/** app/avatar's name for unnamed.Setting: the two on/off settings. */
public class AutoSettings extends Setting {
    public static boolean primaryOn, secondaryOn;
}
