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
      try {
         if(false) {
            throw (IOException)null;
         }

         while(this.game.running) {
            // While not connected, commands remain queued until connected is true again.
            if(this.game.connected) {
               while(this.queue.size() > 0) {
                  Command command = (Command)this.queue.elementAt(0);
                  this.queue.removeElementAt(0);
                  GameCore.handleCommand(this.game, command);
               }
            }

            // The loop polls every 10 ms, and an interrupt only shortens the sleep. It ends once
            // running is false.
            try {
               Thread.sleep(10L);
            } catch (InterruptedException e) {
               ;
            }
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

   }
}
