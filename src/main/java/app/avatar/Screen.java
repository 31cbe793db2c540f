/*
 * Screen base over Panel that copies Form's layout numbers into static fields and pushes the focus
 * and highlight items into Panel before update and paint.
 */
package app.avatar;

import javax.microedition.lcdui.Graphics;

import unnamed.Form;
import unnamed.Panel;

/** app/avatar's name for unnamed.Panel and unnamed.Form: the screen base and its layout metrics. */
public abstract class Screen extends Panel {
    /**
     * Read once at class load; later changes in Form or Panel are not reflected.
     */
    public static int scale = Form.scale, itemHeight = Form.rowHeight, margin = Form.padding,
            footerHeight = Form.bottomGap, baseHeight = contentHeight;
    public MenuItem focus, highlighted;

    public void forwardInput(int type, int value) {
        onEvent(type, value);
    }

    public void updateInput() {
        // Assigned first so that update() works on the current focus.
        selectedItem = focus;
        update();
    }

    public void render(Graphics g) {
        activeItem = highlighted;
        paint(g);
    }
}
