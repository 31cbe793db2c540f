package unnamed;

public class Fonts {
    /** Second font key. */
    public static String fontKeyB;
}
