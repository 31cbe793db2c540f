package app.game;

import java.util.Vector;

import unnamed.Catalog;

/** app/game's name for unnamed.Catalog: the shop data. */
public final class ItemData extends Catalog {
    public static Vector defs = new Vector(), refs = new Vector();
    public static ItemRef[] catalog = new ItemRef[0];
}
