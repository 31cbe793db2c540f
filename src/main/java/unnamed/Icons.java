package unnamed;

/** Size of one frame of an icon sheet. */
public class Icons {
    public static int frameWidth = 16;
    public static int frameHeight = 16;
}
