package app.game;

import java.util.Vector;

import unnamed.Navigator;

/** app/game's name for unnamed.Navigator: opens an entry, a list or a page of the shop. */
public final class ItemController extends Navigator {
    public static Vector slots = new Vector(), ownedSlots = new Vector();

    public static void prepare() {
        reset();
    }

    public static void openItem(int id, int kind) {
        openAt(id, kind);
    }

    public static void openRef(ItemRef ref) {
        openPage(ref);
    }

    public static void openSlot(int id, int amount) {
        openLink(id, amount);
    }

    public static ItemDef findDef(int id) {
        return (ItemDef) findEntry(id);
    }
}
