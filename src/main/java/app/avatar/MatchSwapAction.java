/*
 * When executed, resets MergeHelper and, only if it reports that the items can combine, swaps the
 * first two items by id, closes the menu, resets the panels and clears the current menu.
 */
package app.avatar;

public final class MatchSwapAction implements Selectable {
	
	private final InventoryItem[] items;

	MatchSwapAction(final InventoryItem[] items) {
		this.items = items;
	}

	public final void execute() {
		MergeHelper.reset();
		if (MergeHelper.canCombine(this.items)) {
			GameService.getInstance().swapItems(this.items[0].id, this.items[1].id);
			UIHelper.closeMenu();
			PanelManager.reset();
			UIHelper.currentMenu = null;
		}
	}

}
