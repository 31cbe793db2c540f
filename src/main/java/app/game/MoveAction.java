/*
 * On execute, does nothing if the piece is blocked for the target's kind. Otherwise it sends the
 * move, resets the drag, selection and held state, applies the target locally, counts a use when
 * required, plays the drop sound and finishes the move.
 */
package app.game;

public final class MoveAction implements Action {
   private Piece source;
   private final Move target;

   MoveAction(Piece source, Move target) {
      this.source = source;
      this.target = target;
   }

   public final void execute() {
      if(Piece.isBlocked(this.source, SpriteBank.findEntry(this.target.kind))) {
         return;
      }
      // The cell id and its coordinates are read here, before apply(target) runs.
      Server.getInstance().sendMove(Piece.getCell(this.source).id, Piece.getCell(this.source).x, Piece.getCell(this.source).y, Piece.getDestX(this.source), Piece.getDestY(this.source), this.target.slot);
      Piece.dragging = false;
      this.source.selectedIndex = -1;
      Piece.setHeldIndex(this.source, -1);
      Piece.pending = false;
      this.source.apply(this.target);
      if(Piece.countsUse(this.target)) {
         ++this.target.useCount;
      }

      GameState.playSound(GameState.dropSound);
      Piece.finishMove(this.source);
   }
}
