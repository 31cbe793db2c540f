package unnamed;

/** The two on/off settings of screen 6. */
public final class Setting {
    public static boolean musicOn;
    public static boolean sfxOn;
}
