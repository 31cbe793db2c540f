package app.game;

import unnamed.Link;

/** app/game's name for unnamed.Link: a shop item by id and slot. */
public final class ItemSlot extends Link {
    public int amount;
}
