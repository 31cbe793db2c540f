package app.avatar;

import javax.microedition.lcdui.Graphics;

/** app/avatar's name for unnamed.BitmapFont: a font that draws and measures text. */
public class BitmapFont extends unnamed.BitmapFont {
    public BitmapFont(int size) {
        super(size);
    }

    public final void draw(Graphics g, String text, int x, int y, int anchor) {
        drawText(g, text, x, y, anchor);
    }

    public final int width(String text) {
        return textWidth(text);
    }
}
