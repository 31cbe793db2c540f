/*
 * Screen base over Panel in which each public hook calls a second overridable method that reaches
 * Panel's own version, so a subclass can override either level. processInput also pushes
 * actionItem and selected into Panel before its update runs.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

import unnamed.Form;
import unnamed.Panel;

/** app/game's name for unnamed.Panel and unnamed.Form: the screen base and its layout metrics. */
public abstract class BaseCanvas extends Panel {
    /**
     * Read once at class load from Form and Panel.
     */
    public static int scale = Form.scale, pad = Form.padding, rowHeight = Form.rowHeight, gap = Form.bottomGap,
            titleHeight = contentHeight;
    public MenuItem actionItem, selected;

    public void enter() {
        onEnter();
    }

    public void onEnter() {
        // Calls super rather than enter(), because enter() calls onEnter() and would recurse
        // without end.
        super.enter();
    }

    public void update() {
        processInput();
    }

    public void processInput() {
        selectedItem = actionItem;
        activeItem = selected;
        super.update();
    }

    public void tick() {
        updateAnimation();
    }

    public void updateAnimation() {
        super.tick();
    }

    public void onEvent(int type, int value) {
        forwardEvent(type, value);
    }

    public void forwardEvent(int type, int value) {
        super.onEvent(type, value);
    }

    public void drawScreen(Graphics g) {
        draw(g);
    }
}
