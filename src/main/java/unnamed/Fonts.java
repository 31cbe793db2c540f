package unnamed;

public final class Fonts {
    /** Second font key. */
    public static String fontKeyB;
}
