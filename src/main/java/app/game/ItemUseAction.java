/*
 * Action that asks the board to use the item whose id it was given.
 */
package app.game;

public final class ItemUseAction implements Action {
   private final int itemId;

   public ItemUseAction(int itemId) {
      this.itemId = itemId;
   }

   public final void execute() {
      Board.getInstance().useItem(this.itemId);
   }
}
