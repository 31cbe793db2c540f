package unnamed;

/** The two on/off settings of screen 6. */
public class Setting {
    public static boolean musicOn;
    public static boolean sfxOn;
}
