package unnamed;

/**
 * Layout metrics, set from the screen and font sizes when the display is made.
 */
public class Form {
    public static int scale = 1;
    public static int rowHeight = 14;
    public static int padding = 4;
    public static int bottomGap = 2;

    static void init(int width, int fontHeight) {
        scale = width >= 320 ? 2 : 1;
        rowHeight = fontHeight + 1;
        padding = 4 * scale;
        bottomGap = 2 * scale;
    }
}
