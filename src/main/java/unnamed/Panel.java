package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Screen base: entered as the display's current panel, ticked and updated every frame, painted
 * with its softkeys. Fire and the left softkey run selectedItem, the right softkey backItem.
 */
public abstract class Panel {
    /** Height of the softkey bar under the content. */
    public static int contentHeight;
    public MenuItem backItem;
    public MenuItem selectedItem;
    /** Shown between the softkeys. */
    public MenuItem activeItem;

    public void enter() {
        Display.currentPanel = this;
    }

    public void tick() {
    }

    public void update() {
        if ((Display.isKeyDown(Display.FIRE) || Display.isKeyDown(Display.LEFT_SOFT)) && selectedItem != null) {
            selectedItem.invoke();
        } else if (Display.isKeyDown(Display.RIGHT_SOFT) && backItem != null) {
            backItem.invoke();
        }
    }

    /** Draws the panel's content without its softkeys. */
    public void draw(Graphics g) {
    }

    /** Draws the softkey bar. */
    public void paint(Graphics g) {
        int top = Display.height - contentHeight;
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Display.width, Display.height);
        g.setColor(AvatarTheme.getThemeColor3());
        g.fillRect(0, top, Display.width, contentHeight);
        g.setColor(0xFFFFFF);
        if (selectedItem != null) Display.font.drawText(g, selectedItem.label, 2, top, 0);
        if (activeItem != null) Display.font.drawText(g, activeItem.label, Display.centerX, top, 2);
        if (backItem != null) Display.font.drawText(g, backItem.label, Display.width - 2, top, 1);
    }

    public void onCommand(int command, int arg) {
    }

    public void onEvent(int type, int value) {
    }
}
