package app.game;

public final class ClaimAction implements Action {
   private final Move move;

   ClaimAction(Move move) {
      this.move = move;
   }

   /**
    * There is no local check, and the popup closes before the claim is sent.
    */
   public final void execute() {
      Sounds.close();
      Server.getInstance().claim(this.move);
      GameState2.closeDialog();
   }
}
