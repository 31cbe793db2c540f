package app.game;

import unnamed.Item;

/** app/game's name for unnamed.Item: an owned item. */
public final class Move extends Item {
    public int kind, slot, useCount;
}
