/*
 * Draws a numbered tile: one frame of a strip image with its value written over it, both centred
 * on the stored point.
 */
package app.avatar;

import javax.microedition.lcdui.Graphics;

public final class ScoreTile {
   private int x;
   private int y;
   int   value;
   private int index;

   public ScoreTile(int x, int y, int value, int index) {
      this.x = x;
      this.y = y;
      this.value = value;
      this.index = index;
   }

   public final void draw(Graphics graphics) {
      TileImage tileImage;
      // Screens wider than 200 px use the first image id and others the second; a frame of -1
      // marks an empty TileImage, and then nothing is drawn.
      if((tileImage = GameData.getImage((short)((UIHelper.screenWidth > 200)?870:871))).frame != -1) {
         // Frames are stacked vertically, so index selects the strip starting at index *
         // frameHeight.
         graphics.drawRegion(tileImage.image, 0, this.index * SpriteInfo.frameHeight, SpriteInfo.frameWidth, SpriteInfo.frameHeight, 0, this.x, this.y, Graphics.HCENTER | Graphics.VCENTER);
         BitmapFont font = UIHelper.normalFont;
         if(UIHelper.screenWidth <= 200) {
            font = UIHelper.smallFont;
         }

         // Alt font mode overrides the width-based choice between the normal and small fonts.
         if(UIHelper.altFontMode > 0) {
            font = UIHelper.altFont;
         }

         font.draw(graphics, (new StringBuffer()).append(this.value).toString(), this.x, this.y - FontInfo.lineHeight / 2, 2);
      }
   }
}
