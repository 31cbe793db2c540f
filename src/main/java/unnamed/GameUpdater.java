/*
 * Holds static state for a background polling loop and adds screen-specific entries to menus. run
 * waits once and then loops over the Updater calls every half second. dispatchEvent inspects
 * events addressed to the local player before forwarding them to Dispatcher. When a set text
 * arrives, it clears the waiting flag that sendCommand sets before starting BackgroundTask(1).
 * paintVersion fetches and splits text once, stops the app when a status field mismatches, and
 * draws two lines using formatScore. Its literal strings are stored encoded and go through
 * Codec.unpack and Codec.decode each time they are used.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

public final class GameUpdater implements Runnable {
   private static GameUpdater instance;
   public static String[] remoteInfo;
   public static String version;
   public static int[] intervals;
   /**
    * Stored by sendCommand just before it starts BackgroundTask(1).
    */
   public static short pendingCommand;
   /**
    * Set to true when sendCommand queues a command on screen 9, and set to false when
    * dispatchEvent meets the matching event text.
    */
   public static boolean waiting;
   public static int state;
   /**
    * 0 until paintVersion has fetched and parsed its data, then 1 so that the fetch happens only
    * once.
    */
   private static int loaded;
   public static String[] nameList;
   public static String[] idList;
   public static long delayMillis;
   public static Random random;

   public static void cinitclone() {
      random = new Random();
      version = "9.4.8";
      intervals = new int[]{15, 30, 45, 60, 75, 90, 105, 120, 135, 150, 165, 180};
      waiting = false;
      state = 0;
      loaded = 0;
      delayMillis = 1200L;
   }

   public static GameUpdater getInstance() {
      if (instance == null) {
         return instance = new GameUpdater();
      } else {
         return instance;
      }
   }

   /**
    * Items go in at index 0 so they appear first. On screen 6 the second insert lands above the
    * first, and screens not listed get nothing.
    */
   public static void addMenuItems(Vector items) {
      if (Game.screen == 23) {
         String txt = Codec.decode(Codec.unpack("TWVudSBtdWEgxJHDoQ=="));
         items.insertElementAt(new MenuItem(txt, new CommandAction(0)), 0);
      } else if (Game.screen == 58) {
         // The label prefix is picked by Updater.enabled and then gets a fixed suffix.
         String txt = new StringBuffer(!Updater.enabled ? Codec.decode(Codec.unpack("QuG6rXQ=")) : Codec.decode(Codec.unpack("VOG6r3Q=")))
            .append(Codec.decode(Codec.unpack("IFRy4bqjIEzhu51pIFBU"))).toString();
         items.insertElementAt(new MenuItem(txt, new CommandId(78)), 0);
      } else if (Game.screen == 6) {
         String txt = new StringBuffer(!Setting.musicOn ? Codec.decode(Codec.unpack("QuG6rXQ=")) : Codec.decode(Codec.unpack("VOG6r3Q=")))
            .append(Codec.decode(Codec.unpack("IEF1dG8gSOG7lyBUcuG7ow=="))).toString();
         items.insertElementAt(new MenuItem(txt, new CommandId(15)), 0);
         // Inserted after the music entry, so this entry ends up first in the list.
         txt = new StringBuffer(!Setting.sfxOn ? Codec.decode(Codec.unpack("QuG6rXQ=")) : Codec.decode(Codec.unpack("VOG6r3Q=")))
            .append(Codec.decode(Codec.unpack("IEF1dG8gQW5oLVZp4buHdA=="))).toString();
         items.insertElementAt(new MenuItem(txt, new CommandId(14)), 0);
      } else if (Game.screen == 9) {
         items.insertElementAt(new MenuItem(Codec.decode(Codec.unpack("UXVheSBz4buR")), new CommandKind(33)), 0);
      } else if (Game.screen == 17) {
         items.insertElementAt(new MenuItem(Codec.decode(Codec.unpack("xJBpIGFpIGPhuq1w")), new CommandKind(35)), 0);
      }

   }

   /**
    * Waits 1s and then loops forever. When work is pending it polls a second time before apply,
    * and any exception ends the thread silently.
    */
   public final void run() {
      try {
         Updater.await(1000L);

         while(true) {
            Updater.poll();
            Updater.refresh();
            if (Updater.pending) {
               Updater.poll();
               Updater.apply();
            }

            Updater.await(500L);
         }
      } catch (Exception exception) {
      }
   }

   public static void dispatchEvent(int id, int kind, Vector events) {
      try {
         if (id == GameMidlet.player.id && Codec.ready) {
            for(int i = 0; i < events.size(); ++i) {
               Event event;
               // Only events of type 1 are inspected, and only for the local player once Codec is
               // ready.
               if ((event = (Event)events.elementAt(i)).type == 1) {
                  if (event.text.equals(Codec.decode(Codec.unpack("KFbEqW5oIHZp4buFbik=")))) {
                     waiting = false;
                     Hud.showStatus(Codec.decode(Codec.unpack("QuG6oW4gbmjhuq1uIMSRxrDhu6NjIG3hu5l0IHbhuq10IHBo4bqpbSB2xKluaCB2aeG7hW4=")));
                     Hud.drawText(Codec.decode(Codec.unpack("VsSpbmggdmnhu4Vu")), GameMidlet.player.x, GameMidlet.player.y - 50, 1, -1);
                     Popup.show(Codec.decode(Codec.unpack("QXV0byBRdWF5IFPhu5EgTW9kIEJ5IFRy4bqnbiDEkOG7qWMgSHV5")));
                     // On a match the whole list is forwarded and the method returns, so later
                     // events in the list are not re-sent.
                     Dispatcher.getInstance().dispatch(id, kind, events);
                     return;
                  }

                  // Codes other than 445 and 446 are sent back through Sender with type 1.
                  if (event.code != 445 && event.code != 446) {
                     Sender.getInstance().send(event.code, 1);
                  }
               }
            }
         }

         // Every path without a match forwards here. An exception skips the forward without any
         // notice.
         Dispatcher.getInstance().dispatch(id, kind, events);
      } catch (Exception exception) {
      }
   }

   public static void sendCommand(short cmd, int type) {
      // On screen 9 with Codec ready, the command is stored and handed to a new thread. Otherwise
      // it is sent at once, with a notice when Codec is ready.
      if (Codec.ready && Game.screen == 9) {
         pendingCommand = cmd;
         waiting = true;
         (new Thread(new BackgroundTask(1))).start();
      } else {
         Sender.getInstance().send(cmd, type);
         if (Codec.ready && Game.screen != 9) {
            Hud.showNotice(Codec.decode(Codec.unpack("TeG7nWkgYuG6oW4gdsOgbyBraHUgZ2nhuqNpIHRyw60gxJHhu4MgcXVheQ==")));
         }
      }

   }

   public static void reset() {
   }

   /**
    * Only a is lower-cased, so the names must already be lower case; an empty array gives false.
    */
   public static boolean equalsAnyLower(String a, String[] names) {
      for(int i = 0; i < names.length; ++i) {
         if (a.toLowerCase().equals(names[i])) {
            return true;
         }
      }

      return false;
   }

   public static void paintVersion(Graphics g) {
      if (loaded == 0) {
         try {
            String data = Codec.fetch(Codec.decode(Codec.unpack("aHR0cDovL2RpY2h2dWxhcHJvLmNvbS9BdmF0YXIyNTAvdGhvbmdiYW8ucGhw")));
            // Fields 0 to 4 are used. With fewer fields an exception is swallowed and loaded stays
            // 0, so the next paint tries again.
            remoteInfo = Text.split(data, Codec.decode(Codec.unpack("fA==")));
            // Quit when the remote status field does not match
            if (!remoteInfo[2].equals(Codec.decode(Codec.unpack("b3Blbg==")))) {
               // Calls notifyDestroyed over and over and never returns.
               while (true) {
                  GameMidlet.instance.notifyDestroyed();
               }
            }

            Hud.showStatus(remoteInfo[0]);
            nameList = Text.split(remoteInfo[3], ",");
            idList = Text.split(remoteInfo[1], ",");
            // Field 4 is compared with version, and a notice is shown when they differ.
            if (!remoteInfo[4].equals(version)) {
               Hud.showNotice(new StringBuffer(Codec.decode(Codec.unpack("xJDDoyBjw7MgcGhpw6puIGLhuqNuIA==")))
                   .append(remoteInfo[4]).append(Codec.decode(Codec.unpack("LiBWdWkgbMOybmcgdHJ1eSBj4bqtcCBMYXByby5WTiBob+G6t2MgZmIgVHLhuqduIMSQ4bupYyBIdXkgxJHhu4MgdOG6o2kgduG7gS4="))).toString());
            }

            loaded = 1;
         } catch (Exception exception) {
         }
      }

      String info = Codec.decode(Codec.unpack("VHLhuqduIMSQ4bupYyBIdXk="));
      Hud.font.drawText(g, info, 2, 0, 0);
      // The second line joins scores[0] and scores[2], each formatted by formatScore, drawn 13
      // pixels below the first.
      info = new StringBuffer(formatScore(GameMidlet.player.scores[0])).append(Codec.decode(Codec.unpack("IHh1IC0g")))
         .append(formatScore(GameMidlet.player.scores[2])).append(Codec.decode(Codec.unpack("IGzGsOG7o25n"))).toString();
      Hud.font.drawText(g, info, 2, 13, 0);
   }

   // Groups the digits in thousands separated by dots
   public static String formatScore(int num) {
      String s = "";
      // groups is only an upper bound. For 1234567 it is 1235, yet the break ends the loop after
      // three passes and gives "1.234.567". Any value under 1000, negatives included, is returned
      // unchanged.
      int groups = Math.max(num / 1000, 0) + 1;
      for(int i = 0; i < groups; ++i) {
         if (num < 1000) {
            s = new StringBuffer(String.valueOf(num)).append(s).toString();
            break;
         }

         int remainder = num % 1000;
         if (remainder == 0) {
            s = ".000".concat(s);
         } else if (remainder < 10) {
            // Pads with zeros so each group keeps three digits: 1005 gives ".005" and then
            // "1.005".
            s = new StringBuffer(".00").append(remainder).append(s).toString();
         } else if (remainder < 100) {
            s = new StringBuffer(".0").append(remainder).append(s).toString();
         } else {
            s = new StringBuffer(".").append(remainder).append(s).toString();
         }
         num /= 1000;
      }

      return s;
   }

   /**
    * Resets every static field, including version and random, so cinitclone must run again before
    * use.
    */
   public static void clears() {
      random = null;
      instance = null;
      remoteInfo = null;
      version = null;
      intervals = null;
      pendingCommand = 0;
      waiting = false;
      state = 0;
      loaded = 0;
      nameList = null;
      idList = null;
      delayMillis = 0L;
   }

   static {
      Static.regClass(130);
      cinitclone();
   }
}
