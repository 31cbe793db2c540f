package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Status text, floating text over the map and the message dialog.
 */
public final class Hud {
    public static BitmapFont font;
    public static Display screen;
    /** The status line at the bottom of the main screen. */
    public static String notice = "";
    private static String floating;
    private static int floatX, floatY, floatColor, floatFrames;

    public static void showStatus(String text) {
        Display.showMessage(text);
    }

    public static void showNotice(String text) {
        notice = text;
    }

    /** Floating text at x, y; a negative duration keeps it for two seconds of frames. */
    public static void drawText(String text, int x, int y, int color, int duration) {
        floating = text;
        floatX = x;
        floatY = y;
        floatColor = color;
        floatFrames = duration < 0 ? 40 : duration;
    }

    static void paint(Graphics g) {
        if (floating != null && floatFrames > 0) {
            floatFrames--;
            g.setColor(floatColor == 1 ? 0xFFFF00 : 0xFFFFFF);
            font.drawText(g, floating, floatX, floatY - (40 - floatFrames), 2);
        }
        g.setColor(0xFFFFFF);
        font.drawText(g, notice, 2, Display.height - Panel.contentHeight - Form.rowHeight, 0);
    }
}
