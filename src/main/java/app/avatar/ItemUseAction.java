/*
 * When executed, closes the item menu, uses the stored item through the item service, then closes
 * the menu.
 */
package app.avatar;

public final class ItemUseAction implements Selectable {
	
	private final GameItem item;

	ItemUseAction(final GameItem item) {
		this.item = item;
	}

	public final void execute() {
		ItemMenu.close();
		ItemService.getInstance().useItem(this.item);
		UIHelper.closeMenu();
	}

}
