/*
 * Draws one frame of an icon sheet centred on its position, using the larger sheet on screens
 * wider than 200 pixels, then writes the count half a row above the centre in a font chosen by
 * screen width and special mode.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Small icon with a number drawn over it.
 */
public final class CountIcon {
    private int x, y;
    int count;
    private int frame;
    public CountIcon(int px, int py, int n, int fr) {
        x = px; y = py; count = n; frame = fr;
    }
    // Icon sheets: 870 on wide screens, 871 otherwise
    private static final short ICON_LARGE = 870;
    private static final short ICON_SMALL = 871;
    public final void draw(Graphics g) {
        boolean large = Display.width > 200;
        Sprite sp = Resources.getSprite(large ? ICON_LARGE : ICON_SMALL);
        // A frame of -1 means the sprite has no image yet, so nothing is drawn, not even the
        // count.
        if (sp.frame == -1) return;
        g.drawRegion(sp.image, 0, frame * Icons.frameHeight,
            Icons.frameWidth, Icons.frameHeight, 0, x, y, Graphics.HCENTER | Graphics.VCENTER);

        // Draw count number — use appropriate font
        BitmapFont font = Display.smallFont;
        if (Display.width > 200) font = Display.largeFont;
        if (Display.specialMode > 0) font = Display.specialFont;
        font.drawText(g, count + "", x, y - Form.rowHeight/2, 2);
    }
}
