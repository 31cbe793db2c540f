package app.game;

public final class ClaimAction implements Action {
   private final Move move;

   ClaimAction(Move move) {
      this.move = move;
   }

   /**
    * There is no local check, and the sound plays before the claim is sent.
    */
   public final void execute() {
      Sounds.play();
      Server.getInstance().claim(this.move);
      GameState2.closeDialog();
   }
}
