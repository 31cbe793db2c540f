package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Loaded image plus its size; frame stays -1 until an image is set.
 */
public final class Sprite {
    public Image image;
    public short width;
    public short height;
    /**
     * A value of -1 marks a sprite without an image. The no-argument constructor also leaves width
     * and height at 0.
     */
    public int frame = -1;

    public Sprite() {}

    public Sprite(Image image) {
        this.image = image;
        this.frame = 0;
        // Sizes above 32767 would wrap when cast to short.
        this.width = (short) image.getWidth();
        this.height = (short) image.getHeight();
    }
}
