/*
 * Shows twenty item slots in five columns and moves a cursor over them with the direction keys
 * each frame. Fire on an occupied slot opens a menu whose move entry marks that slot as held and
 * sets the static dragging flag. The next Fire commits the held item to the cursor slot, and Back
 * either cancels the hold or returns to the main screen. The slot array and the flags are static,
 * so every view shares one inventory.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The owned items in a grid of slots. Fire on an item offers use, move and select; while an
 * item is held, Fire places it on the slot under the cursor.
 */
public class InventoryView extends Panel {
    public static final int COLUMNS = 5, SLOTS = 20;
    /**
     * The index is row * COLUMNS + column, so row 2, column 3 is slot 13.
     */
    public static Item[] slots = new Item[SLOTS];
    public static boolean dragging;
    public static boolean moving;
    /** The slot under the cursor, where a held item goes. */
    public int page, row, column;
    /** The slot of the held item, or -1. */
    public int heldIndex = -1;
    /**
     * The held slot split into row and column. Both are -1 when nothing is held.
     */
    private int heldRow = -1, heldColumn = -1;

    public InventoryView() {
        selectedItem = new MenuItem(Labels.NEXT, 1);
        backItem = new MenuItem(Labels.BACK, 0);
    }

    public static InventoryView getSlot(InventoryView v) {
        return v;
    }

    public static int getHeldRow(InventoryView v) {
        return v.heldRow;
    }

    public static int getHeldColumn(InventoryView v) {
        return v.heldColumn;
    }

    public static void setHeldSlot(InventoryView v, int slot) {
        // Slot 13 gives row 2, column 3. Any negative slot clears both.
        v.heldRow = slot < 0 ? -1 : slot / COLUMNS;
        v.heldColumn = slot < 0 ? -1 : slot % COLUMNS;
    }

    /** A slot is blocked for an item of unknown template or when another item is on it. */
    public static boolean isBlocked(InventoryView v, Entry template) {
        // Checks the cursor slot, the move target, not the slot of the held item.
        return template == null || slots[v.row * COLUMNS + v.column] != null;
    }

    /** Items that carry a quantity stack. */
    public static boolean isStackable(Item item) {
        return item.quantity > 0;
    }

    public static void refresh(InventoryView v) {
        if (Display.instance != null) Display.instance.repaint();
    }

    public final void placeItem(Item item) {
        // Removes the item by reference from every slot that holds it before placing it, so a move
        // leaves no copy behind. Any item already on the target is overwritten.
        for (int i = 0; i < SLOTS; i++) if (slots[i] == item) slots[i] = null;
        slots[row * COLUMNS + column] = item;
    }

    public final void update() {
        if (Display.isKeyDown(Display.LEFT) && column > 0) column--;
        if (Display.isKeyDown(Display.RIGHT) && column < COLUMNS - 1) column++;
        if (Display.isKeyDown(Display.UP) && row > 0) row--;
        // Rows run 0 to 3, because twenty slots in five columns make four rows.
        if (Display.isKeyDown(Display.DOWN) && row < SLOTS / COLUMNS - 1) row++;
        super.update();
    }

    public final void onCommand(int command, int arg) {
        // slot is final so that the move entry's lambda can capture it.
        final int slot = row * COLUMNS + column;
        final Item item = slots[slot];
        // Any open popup line is closed before the command is handled.
        Popup.close();
        // Command 0 matches the back item made in the constructor.
        if (command == 0) {
            if (dragging) {
                dragging = moving = false;
                heldIndex = -1;
                setHeldSlot(this, -1);
            } else {
                Screens.MAIN.enter();
            }
        } else if (dragging) {
            // While dragging, any other command commits the item from the held slot to the cursor
            // slot, without opening a menu.
            new CommitMoveAction(this, slots[heldIndex]).confirm();
        } else if (item != null) {
            Entry template = Resources.findItem(item.templateId);
            // An unknown template shows as "#" and its id, such as "#7 x3".
            Popup.show((template != null ? template.name : "#" + item.templateId) + " x" + item.quantity);
            Vector entries = new Vector();
            entries.addElement(new MenuItem("D\u00f9ng", new UseItemAction(item)));
            entries.addElement(new MenuItem("Chuy\u1ec3n", () -> {
                dragging = moving = true;
                heldIndex = slot;
                setHeldSlot(this, slot);
            }));
            entries.addElement(new MenuItem("Ch\u1ecdn", new SelectAction(slot)));
            Menu.getInstance().show(entries, 0);
        }
    }

    public final void draw(Graphics g) {
        // Slots are a fifth of the screen width, capped at 32 pixels. A 240-wide screen gives 32,
        // and a 128-wide screen gives 25.
        int size = Math.min(Display.width / COLUMNS, 32);
        int left = Display.centerX - size * COLUMNS / 2, top = 2 * Form.rowHeight;
        for (int i = 0; i < SLOTS; i++) {
            int x = left + i % COLUMNS * size, y = top + i / COLUMNS * size;
            Header.drawCell(g, x, y, size, size);
            if (slots[i] != null) {
                g.drawImage(Resources.getSprite((short) slots[i].templateId).image, x + size / 2, y + size / 2,
                    Graphics.HCENTER | Graphics.VCENTER);
                new CountIcon(x + size / 2, y + size / 2, slots[i].quantity, 0).draw(g);
            }
            // The held slot gets a yellow inner frame, so it stays marked while the cursor moves
            // away.
            if (i == heldIndex) {
                g.setColor(0xFFFF00);
                g.drawRect(x + 1, y + 1, size - 3, size - 3);
            }
        }
        Header.drawCursor(left + column * size, top + row * size, size, size, AvatarTheme.getThemeColor6(), g);
    }

    public final void paint(Graphics g) {
        draw(g);
        // The panel's own drawing comes after the grid, so it lies on top of it.
        super.paint(g);
    }
}
