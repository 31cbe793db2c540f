/*
 * A two-step action. The first instance opens an input dialog whose confirm action is a second
 * instance. That instance parses the count and ignores non-numbers and values below 1. It refuses
 * more than 10 with a message. Otherwise it starts a thread that sends one fixed voice message
 * count times, 100 ms apart, then reports the count.
 */
package app.game;

public final class RepeatWaitAction implements Action, Runnable {
   private int count;
   private final boolean fromPrompt;

   public RepeatWaitAction(boolean fromPrompt) {
      this.fromPrompt = fromPrompt;
   }

   public final void execute() {
      if(!this.fromPrompt) {
         GameState2.inputDialog.show("Số lần cho:", new RepeatWaitAction(true), 1);
      } else {
         try {
            this.count = Integer.parseInt(GameState2.inputDialog.input.text);
         } catch (NumberFormatException e) {
            return;
         }

         if(this.count <= 0) {
            return;
         }

         if(this.count > 10) {
            GameState2.showMessage("Cho nhiều thế!");
            return;
         }

         (new Thread(this)).start();
      }

   }

   public final void run() {
      for(int i = 0; i < this.count; ++i) {
         Voice.getInstance().send("cho");
         Sleeper.sleep(100);
      }

      GameState2.showMessage((new StringBuffer()).append("Đã cho ").append(this.count).append(" lần!").toString());
   }
}
