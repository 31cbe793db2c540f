package app.avatar;

import unnamed.SwapSlot;

/** app/avatar's name for unnamed.SwapSlot: one of the two swapped. */
public class InventoryItem extends SwapSlot {
    public InventoryItem(int id) {
        super(id);
    }
}
