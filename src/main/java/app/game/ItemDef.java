package app.game;

import unnamed.Entry;

/** app/game's name for unnamed.Entry: a shop item. */
public final class ItemDef extends Entry {
    public int id, amount, cost, altCost;
}
