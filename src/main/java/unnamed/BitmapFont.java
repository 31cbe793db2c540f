/*
 * Wraps a plain system font of the given size, so callers can draw text placed by a small anchor
 * index and can measure its width and height.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A font that draws and measures text. Anchor 0 is left, 1 right, 2 centred.
 */
public class BitmapFont {
    /**
     * Indexed by the anchor argument of drawText. An anchor outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] ANCHORS = {Graphics.LEFT, Graphics.RIGHT, Graphics.HCENTER};
    final Font font;

    public BitmapFont(int size) {
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, size);
    }

    public final void drawText(Graphics g, String text, int x, int y, int anchor) {
        g.setFont(font);
        g.drawString(text, x, y, ANCHORS[anchor] | Graphics.TOP);
    }

    public final int textWidth(String text) {
        return font.stringWidth(text);
    }

    public final int height() {
        return font.getHeight();
    }
}
