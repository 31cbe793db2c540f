/*
 * Opens one of three views, chosen by the mode number given at construction. Mode 0 builds a
 * six-tab shop menu from the catalog and navigator lists, and modes 1 and 2 open the inventory and
 * the selection panel. Each shop cell pairs a command number and a list index with an icon id. Its
 * label lines carry the name and, where known, two grouped amounts.
 */
package unnamed;

import java.util.Vector;

/**
 * Opens a view: 0 the shop grid on the shop data, 1 the owned items, 2 the board.
 */
public class CommandAction implements Screen {
    private final int mode;

    public CommandAction(int mode) {
        this.mode = mode;
    }

    public final void confirm() {
        // Any mode other than 0, 1 or 2 does nothing.
        switch (mode) {
        case 0:
            openShop();
            break;
        case 1:
            new InventoryView().enter();
            break;
        case 2:
            new Selection().enter();
            break;
        }
    }

    /**
     * Pages: templates (command 7), items (9), saved pages (8), recent links (10), favourite links
     * (11), and a page without cells whose fallback item sends the choice (15).
     */
    static void openShop() {
        // There are six pages, but only the first five get vectors. The sixth stays null, so the
        // last tab has no cells and shows only its fallback item.
        Vector[] pages = new Vector[6];
        for (int i = 0; i < 5; i++) pages[i] = new Vector();
        for (int i = 0; i < Catalog.templates.length; i++) {
            Page t = Catalog.templates[i];
            // Icon ids are offset per page: 1000 plus the template id here, and 2000, 3000 or 4000
            // plus the index below. For example, the third saved page uses icon 2002.
            pages[0].addElement(cell(t.name, 7, i, 1000 + t.id, Display.formatValue(t.dimensions[0], t.dimensions[1], true)));
        }
        for (int i = 0; i < Catalog.items.size(); i++) {
            Entry e = (Entry) Catalog.items.elementAt(i);
            pages[1].addElement(cell(e.name, 9, i, e.index, Display.formatValue(e.width, e.height, true)));
        }
        for (int i = 0; i < Catalog.savedPages.size(); i++)
            pages[2].addElement(cell(((Page) Catalog.savedPages.elementAt(i)).name, 8, i, 2000 + i, null));
        for (int i = 0; i < Navigator.recents.size(); i++)
            pages[3].addElement(cell("#" + ((Link) Navigator.recents.elementAt(i)).id, 10, i, 3000 + i, null));
        for (int i = 0; i < Navigator.favorites.size(); i++)
            pages[4].addElement(cell("#" + ((Link) Navigator.favorites.elementAt(i)).id, 11, i, 4000 + i, null));
        Vector fallbacks = new Vector();
        // Five null fallbacks keep this list aligned with the pages, so fallback i belongs to page
        // i and only the sixth page has one.
        for (int i = 0; i < 5; i++) fallbacks.addElement(null);
        fallbacks.addElement(new MenuItem("Nh\u1eadn qu\u00e0", 15, 1));
        String[] titles = {"M\u1eabu", "V\u1eadt ph\u1ea9m", "Trang", "G\u1ea7n \u0111\u00e2y", "Y\u00eau th\u00edch", "Qu\u00e0"};
        PageMenu menu = PageMenu.getInstance();
        menu.enter();
        menu.setPages(titles, pages, fallbacks);
    }

    private static MenuItem cell(String name, int command, int arg, int icon, String price) {
        // Wraps the command item with an icon and label lines. The label is just the name when
        // price is null, else the name and the price.
        return new MenuItem(new MenuItem(name, command, arg), icon, price == null ? new String[] {name} : new String[] {name, price});
    }
}
