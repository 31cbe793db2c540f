package app.game;

import unnamed.SwapSlot;

/** app/game's name for unnamed.SwapSlot: one of the two swapped board cells. */
public final class Tile extends SwapSlot {
    public int index;

    public Tile(int index) {
        super(index);
        this.index = index;
    }
}
