/*
 * Prepares MoveRules and sends the first two tiles' indices only if it accepts them. It then
 * closes the dialog and clears the effects and the selection.
 */
package app.game;

public final class SwapAction implements Action {
   private final Tile[] cells;

   SwapAction(Tile[] cells) {
      this.cells = cells;
   }

   public final void execute() {
      MoveRules.prepare();
      if(MoveRules.isValidSwap(this.cells)) {
         Board.getInstance().sendSwap(this.cells[0].index, this.cells[1].index);
         GameState2.closeDialog();
         Effects.clear();
         GameState2.selection = null;
      }
   }
}
