package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The choice sent from the grid, and the picture shown with it.
 */
public class Controls {
    public static Object context;
    /** The picture of the pending choice, drawn beside the grid. */
    public static Controls icon;
    private final short sprite;

    protected Controls(short sprite) {
        this.sprite = sprite;
    }

    public final void draw(Graphics g, int x, int y, boolean flip) {
        g.drawRegion(Resources.getSprite(sprite).image, 0, 0, Icons.frameWidth, Icons.frameHeight,
            flip ? 2 : 0, x, y, Graphics.HCENTER | Graphics.BOTTOM);
    }

    public static void reset() {
        Game.pendingKey = -1;
    }

    public static void press(byte key) {
        Game.pendingKey = key;
        Sender.getInstance().send(key, 15);
    }
}
