package app.game;

import java.io.IOException;
import java.util.Vector;

/**
 * A background loop hands queued commands to GameCore one at a time, oldest first.
 */
public final class EventPump implements Runnable {
   final Vector queue;
   private GameCore game;

   public EventPump(GameCore game) {
      this.game = game;
      this.queue = new Vector();
   }

   public final void run() {
      while(this.game.running) {
         // While not connected, commands remain queued until connected is true again. A command
         // whose send fails stays first in the queue for the next pass.
         if(this.game.connected) {
            try {
               while(this.queue.size() > 0) {
                  Command command = (Command)this.queue.elementAt(0);
                  GameCore.handleCommand(this.game, command);
                  this.queue.removeElementAt(0);
               }
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

         // The loop polls every 10 ms, and an interrupt only shortens the sleep. It ends once
         // running is false.
         try {
            Thread.sleep(10L);
         } catch (InterruptedException e) {
         }
      }

   }
}
