/*
 * Draws a numbered badge: one frame of a vertically stacked icon strip centred on the origin, with
 * the value written over it in a font chosen by screen width and highlight state.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class CountBadge {
   private int originX;
   private int originY;
   int value;
   private int frame;

   public CountBadge(int originX, int originY, int value, int frame) {
      this.originX = originX;
      this.originY = originY;
      this.value = value;
      this.frame = frame;
   }

   public final void render(Graphics pen) {
      ImageFrame icon = SpriteBank.getFrame((short)(GameState2.screenWidth > 200 ? 870 : 871));
      // An index of -1 means the frame holds no image (see ImageFrame), and then nothing is drawn
      // at all.
      if(icon.index != -1) {
         // The frame picks a strip row, so frame 2 reads from y = 2 * iconHeight.
         pen.drawRegion(icon.image, 0, this.frame * IconMetrics.iconHeight, IconMetrics.iconWidth, IconMetrics.iconHeight, 0, this.originX, this.originY, Graphics.HCENTER | Graphics.VCENTER);
         TextRenderer font = GameState2.largeFont;
         if(GameState2.screenWidth <= 200) {
            font = GameState2.smallFont;
         }

         if(GameState2.highlightTicks > 0) {
            font = GameState2.highlightFont;
         }

         // The text is raised half a row above the centre point.
         font.drawString(pen, (new StringBuffer()).append(this.value).toString(), this.originX, this.originY - BaseCanvas.rowHeight / 2, 2);
      }
   }
}
