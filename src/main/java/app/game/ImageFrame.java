/*
 * Holds an image with its size cached as shorts; the index stays -1 when no image is given.
 */
package app.game;

import javax.microedition.lcdui.Image;

public final class ImageFrame {
   public Image image;
   public short width;
   public short height;
   public int index = -1;

   public ImageFrame() {
   }

   public ImageFrame(Image image) {
      this.image = image;
      this.index = 0;
      this.width = (short)image.getWidth();
      this.height = (short)image.getHeight();
   }
}
