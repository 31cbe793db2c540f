package unnamed;

import java.util.Vector;

/**
 * Opens what a shop cell names: an entry by id (first in the quantity popup, then bought with
 * its count), a saved page, or a link.
 */
public class Navigator {
    /** Link records */
    public static Vector recents = new Vector();
    public static Vector favorites = new Vector();

    public static void reset() {
        PageMenu.clearMessages();
    }

    public static void openAt(int id, int kind) {
        if (!PageMenu.isPreviewMode()) {
            PageMenu.enablePreview();
            return;
        }
        Packet.queue(Packet.OPEN, 0, id, kind, PageMenu.getQuantity());
        PageMenu.getInstance().goBack();
    }

    public static void openPage(Page page) {
        Packet.queue(Packet.OPEN, 1, page.id, 0, 0);
    }

    public static void openLink(int id, int slot) {
        Packet.queue(Packet.OPEN, 2, id, slot, 0);
    }

    public static Entry findEntry(int id) {
        for (int i = 0; i < Catalog.items.size(); i++) {
            Entry e = (Entry) Catalog.items.elementAt(i);
            if (e.index == id) return e;
        }
        return null;
    }
}
