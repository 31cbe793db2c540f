package app.game;

import javax.microedition.lcdui.Graphics;

import unnamed.BitmapFont;

/** app/game's name for unnamed.BitmapFont: wraps one of the canvas's fonts, to draw and measure text. */
public final class TextRenderer {
    private final BitmapFont font;

    TextRenderer(BitmapFont font) {
        this.font = font;
    }

    public final void drawString(Graphics g, String text, int x, int y, int anchor) {
        font.drawText(g, text, x, y, anchor);
    }

    public final int stringWidth(String text) {
        return font.textWidth(text);
    }
}
