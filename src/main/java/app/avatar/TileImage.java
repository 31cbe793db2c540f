/*
 * Holds an image with its size; frame is -1 when built without an image and 0 when built from one.
 */
package app.avatar;

import javax.microedition.lcdui.Image;

public final class TileImage {
	
	public Image image;
	public short width;
	public short height;
	public int frame;

	public TileImage() {
		this.frame = -1;
	}

	public TileImage(final Image image) {
		this.image = image;
		this.frame = 0;
		this.width = (short) image.getWidth();
		this.height = (short) image.getHeight();
	}

}
