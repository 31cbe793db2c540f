package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A labelled command: it runs its action, or sends its command number and argument to the
 * current panel. As a grid cell it draws its icon and runs its handler when chosen.
 */
public class MenuItem {
    public String label;
    Screen action;
    int command;
    int arg;
    /** What a grid cell runs when chosen. */
    MenuItem handler;
    private int icon = -1;
    /** Tooltip lines of a grid cell. */
    String[] tips;

    public MenuItem(String label, Screen action) {
        this.label = label;
        this.action = action;
        handler = this;
    }

    public MenuItem(String label, int command) {
        this(label, command, 0);
    }

    public MenuItem(String label, int command, int arg) {
        this.label = label;
        this.command = command;
        this.arg = arg;
        handler = this;
    }

    /** A grid cell: chosen by the grid's command 1, it runs handler. */
    public MenuItem(MenuItem handler, int icon, String[] tips) {
        this(handler.label, 1);
        this.handler = handler;
        this.icon = icon;
        this.tips = tips;
    }

    public final void invoke() {
        if (action != null) action.confirm();
        else Display.currentPanel.onCommand(command, arg);
    }

    /** The chosen cell puts its tooltip lines up once after the cursor moves. */
    public final void tick() {
        if (tips != null && PageMenu.instance != null && PageMenu.instance.selectedItem == this) {
            PageMenu.clearMessages();
            for (int i = 0; i < tips.length; i++) PageMenu.addMessage(tips[i]);
        }
    }

    public final void paint(Graphics g, int x, int y) {
        if (icon >= 0) {
            Sprite sp = Resources.getSprite((short) icon);
            g.drawImage(sp.image, x + PageMenu.cellSize / 2, y + PageMenu.cellSize / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else {
            g.setColor(0);
            Display.labelFont.drawText(g, label, x + 5, y + 5, 0);
        }
    }
}
