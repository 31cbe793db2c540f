/*
 * Single instance MAIN, whose only softkey action is MENU. Any command builds a fresh entry list,
 * four fixed entries plus whatever GameUpdater.addMenuItems appends, and shows it from the first
 * entry. Drawing shows the player's mark, the version and the HUD, with the softkey bar on top.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

/**
 * The main screen: the status panel, the player, the status line; its left softkey opens the
 * main menu.
 */
public final class Screens extends BaseScreen {
    public static final Screens MAIN = new Screens();

    private Screens() {
        selectedItem = new MenuItem(Labels.MENU, 1);
    }

    public final void onCommand(int command, int arg) {
        Vector items = new Vector();
        items.addElement(new MenuItem("T\u00fai \u0111\u1ed3", new CommandAction(1)));
        items.addElement(new MenuItem("B\u00e0n \u0111\u00e1", new CommandAction(2)));
        items.addElement(new MenuItem("Cho", new WaitAction(false)));
        items.addElement(new MenuItem("Giao di\u1ec7n", new AvatarTheme(0)));
        GameUpdater.addMenuItems(items);
        Menu.getInstance().show(items, 0);
    }

    public final void draw(Graphics g) {
        g.setColor(AvatarTheme.getThemeColor0());
        // The 8x12 mark stands with its bottom centre on the player's position.
        g.fillRect(GameMidlet.player.x - 4, GameMidlet.player.y - 12, 8, 12);
        g.setColor(0xFFFFFF);
        GameUpdater.paintVersion(g);
        Hud.paint(g);
    }

    public final void paint(Graphics g) {
        draw(g);
        super.paint(g);
    }
}
