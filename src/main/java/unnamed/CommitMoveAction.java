/*
 * Confirms a drag-and-drop move in an inventory view: unless the item's template is blocked, it
 * sends a move request built from the view's target slot, held row and column and the item id,
 * then resets the view's drag and hold state, places the item, plays the drop sound and refreshes
 * the view.
 */
package unnamed;

/**
 * Drops the item held in an inventory view onto its target slot and sends
 * the move request.
 */
public final class CommitMoveAction implements Screen {
    private InventoryView owner;
    private final Item item;

    CommitMoveAction(InventoryView owner, Item item) {
        this.owner = owner;
        this.item = item;
    }

    public final void confirm() {
        // When blocked it returns before sending anything, so the view's drag and hold state is
        // left untouched.
        if (InventoryView.isBlocked(owner, Resources.findItem(item.templateId))) return;

        ItemRequests.getInstance().moveItem(
            InventoryView.getSlot(owner).page,
            InventoryView.getSlot(owner).row,
            InventoryView.getSlot(owner).column,
            InventoryView.getHeldRow(owner),
            InventoryView.getHeldColumn(owner),
            item.id);

        InventoryView.dragging = false;
        owner.heldIndex = -1;
        InventoryView.setHeldSlot(owner, -1);
        InventoryView.moving = false;
        owner.placeItem(item);
        if (InventoryView.isStackable(item))
            item.quantity++;
        Game.playSound(Game.dropSound);
        InventoryView.refresh(owner);
    }
}
