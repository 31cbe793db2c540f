/*
 * Places a chosen item at the placement controller's target and tile, unless the item's template
 * is blocked there. It sends the placement to the item service, then clears the controller's
 * placing, selection, held-slot and drag state. Next it places the item locally, counts a use for
 * stackable items and plays the place sound.
 */
package app.avatar;

public final class MoveAction implements Selectable {

	private PlacementController owner;
	private final GameItem move;

	MoveAction(final PlacementController owner, final GameItem move) {
		this.owner = owner;
		this.move = move;
	}

	public final void execute() {
		// A blocked placement returns before anything is sent or changed.
		if (PlacementController.isBlocked(this.owner, GameData.getTemplate(this.move.templateId))) {
			return;
		}
		ItemService.getInstance().placeItem(PlacementController.getTarget(this.owner).areaId,
				PlacementController.getTarget(this.owner).x,
				PlacementController.getTarget(this.owner).y,
				PlacementController.getTileX(this.owner),
				PlacementController.getTileY(this.owner), this.move.itemId);
		PlacementController.placing = false;
		this.owner.selectedIndex = -1;
		PlacementController.setHeldSlot(this.owner, -1);
		PlacementController.dragging = false;
		this.owner.placeItem(this.move);
		if (PlacementController.isStackable(this.move)) {
			this.move.useCount++;
		}
		Sound.play(Sound.placeSound);
		// Refresh runs last, after the item is placed and its use counted.
		PlacementController.refresh(this.owner);
	}
}
