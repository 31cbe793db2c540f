package app.game;

import unnamed.Page;

/** app/game's name for unnamed.Page: a shop page or template and its two prices. */
public final class ItemRef extends Page {
    public int[] costs = dimensions;
}
