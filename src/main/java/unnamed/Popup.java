package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A small popup line at the top of the screen until it is closed or replaced.
 */
public class Popup {
    static String text;

    public static void show(String line) {
        text = line;
    }

    public static void close() {
        text = null;
    }

    static void paint(Graphics g) {
        if (text == null) return;
        int w = Display.font.textWidth(text) + 8;
        g.setColor(AvatarTheme.getThemeColor2());
        g.fillRect(Display.centerX - w / 2, 28, w, Form.rowHeight + 2);
        g.setColor(0xFFFFFF);
        Display.font.drawText(g, text, Display.centerX, 29, 2);
    }
}
