/*
 * Keeps shared static state for an automation layer: remote settings loaded on the first
 * successful status paint, a busy flag with a pending action id, and mode-dependent menu entries.
 * run() polls GameLoop every half second on whichever thread executes it. sendAction may hand work
 * to a separate Worker thread after setting pendingId and busy. paintStatus loads the settings and
 * then draws player amounts through formatScore. clears() nulls every static, so cinitclone() must
 * run again before reuse.
 */
package app.avatar;

import app.avatar.main.GameMidlet;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class GameUpdater implements Runnable {
   public static Random random;
   private static GameUpdater instance;
   public static String[] remoteConfig;
   public static String version;
   public static int[] intervals;
   public static short pendingId;
   public static boolean busy;
   public static int state;
   private static int loaded;
   public static String[] itemNames;
   public static String[] itemValues;
   public static long delayMillis;

   static {
      Static.regClass(130);
      cinitclone();
   }

   /**
    * Restores defaults only for the fields it sets; instance, remoteConfig, pendingId and the item
    * arrays keep their current values.
    */
   public static void cinitclone() {
      random = new Random();
      version = "9.4.8";
      intervals = new int[]{15, 30, 45, 60, 75, 90, 105, 120, 135, 150, 165, 180};
      busy = false;
      state = 0;
      loaded = 0;
      delayMillis = 1200L;
   }

   /**
    * Creates the instance on the first call and returns that same object until clears() drops it.
    */
   public static GameUpdater getInstance() {
      return instance == null?(GameUpdater.instance = new GameUpdater()):instance;
   }

   /**
    * Each branch inserts at index 0, so new entries go ahead of existing ones; in mode 6 the
    * secondary toggle is inserted last and ends up first. Toggle labels depend on the current
    * flag, and any other mode leaves the vector unchanged.
    */
   public static void addMenuItems(Vector menu) {
      if(Mode.current == 23) {
         menu.insertElementAt(new MenuItem(StringUtil.toText(StringUtil.decode("")), new MenuCommand(0)), 0);
      } else if(Mode.current == 58) {
         menu.insertElementAt(new MenuItem((!GameLoop.active?StringUtil.toText(StringUtil.decode("")):StringUtil.toText(StringUtil.decode(""))) + StringUtil.toText(StringUtil.decode("")), new ItemAction(78)), 0);
      } else if(Mode.current == 6) {
         menu.insertElementAt(new MenuItem((!AutoSettings.primaryOn?StringUtil.toText(StringUtil.decode("")):StringUtil.toText(StringUtil.decode(""))) + StringUtil.toText(StringUtil.decode("")), new ItemAction(15)), 0);
         menu.insertElementAt(new MenuItem((!AutoSettings.secondaryOn?StringUtil.toText(StringUtil.decode("")):StringUtil.toText(StringUtil.decode(""))) + StringUtil.toText(StringUtil.decode("")), new ItemAction(14)), 0);
      } else if(Mode.current == 9) {
         menu.insertElementAt(new MenuItem(StringUtil.toText(StringUtil.decode("")), new ScreenAction(33)), 0);
      } else if(Mode.current == 17) {
         menu.insertElementAt(new MenuItem(StringUtil.toText(StringUtil.decode("")), new ScreenAction(35)), 0);
      }

   }

   /**
    * After a one-second delay, refreshes and polls forever, refreshing again before process() only
    * while pending is set; any exception ends the loop and the thread without notice.
    */
   public final void run() {
      try {
         GameLoop.sleep(1000L);

         while(true) {
            GameLoop.refresh();
            GameLoop.poll();
            if(GameLoop.pending) {
               GameLoop.refresh();
               GameLoop.process();
            }

            GameLoop.sleep(500L);
         }
      } catch (Exception e) {
      }
   }

   /**
    * Scans entries only when commandId equals the player's commandId and StringUtil.enabled is
    * set, and routes through EventRouter once on every path that raises no exception.
    */
   public static void handleCommand(int commandId, int arg, Vector entries) {
      try {
         if(commandId == GameMidlet.player.commandId && StringUtil.enabled) {
            for(int index = 0; index < entries.size(); ++index) {
               MenuEntry entry;
               if((entry = (MenuEntry)entries.elementAt(index)).kind == 1) {
                  // A matching kind 1 label clears busy, shows notices and routes before returning
                  // early, so the route call at the end is not reached again; other kind 1 entries
                  // are dispatched with value 1 unless their id is 445 or 446.
                  if(entry.label.equals(StringUtil.toText(StringUtil.decode("")))) {
                     busy = false;
                     UIHelper.showText(StringUtil.toText(StringUtil.decode("")));
                     UIHelper.showFloatingText(StringUtil.toText(StringUtil.decode("")), GameMidlet.player.labelX, GameMidlet.player.labelY - 50, 1, -1);
                     StatusLog.add(StringUtil.toText(StringUtil.decode("")));
                     EventRouter.getInstance().route(commandId, arg, entries);
                     return;
                  }

                  if(entry.id != 445 && entry.id != 446) {
                     ActionDispatcher.getInstance().dispatch(entry.id, 1);
                  }
               }
            }
         }

         EventRouter.getInstance().route(commandId, arg, entries);
      } catch (Exception e) {
      }
   }

   /**
    * Stores the id and raises busy before starting the Worker, so the new thread sees both, since
    * Thread.start orders earlier writes before it. Otherwise the action is dispatched directly,
    * plus an alert when enabled outside mode 9.
    */
   public static void sendAction(short actionId, int value) {
      if(StringUtil.enabled && Mode.current == 9) {
         pendingId = actionId;
         busy = true;
         (new Thread(new Worker(1))).start();
      } else {
         ActionDispatcher.getInstance().dispatch(actionId, value);
         if(StringUtil.enabled && Mode.current != 9) {
            UIHelper.showAlert(StringUtil.toText(StringUtil.decode("")));
         }

      }
   }

   public static void init() {
   }

   /**
    * Only text is lowercased, so entries in values must already be lowercase to match; an empty
    * array returns false.
    */
   public static boolean containsLower(String text, String[] values) {
      for(int index = 0; index < values.length; ++index) {
         if(text.toLowerCase().equals(values[index])) {
            return true;
         }
      }

      return false;
   }

   public static void paintStatus(Graphics graphics) {
      // Loads the remote settings once; the app is shut down when the status check fails
      if(loaded == 0) {
         try {
            // The split needs at least five fields; fewer throw inside the try, loaded stays 0 and
            // loading is retried on the next paint. Field 2 is the status, 0 a shown message, 3
            // and 1 the item name and value lists, 4 the version compared with version.
            if(!(remoteConfig = NetworkUtil.split(StringUtil.loadText(StringUtil.toText(StringUtil.decode(""))), StringUtil.toText(StringUtil.decode(""))))[2].equals(StringUtil.toText(StringUtil.decode("")))) {
               while(true) {
                  GameMidlet.instance.notifyDestroyed();
               }
            }

            UIHelper.showText(remoteConfig[0]);
            itemNames = NetworkUtil.split(remoteConfig[3], ",");
            itemValues = NetworkUtil.split(remoteConfig[1], ",");
            if(!remoteConfig[4].equals(version)) {
               UIHelper.showAlert(StringUtil.toText(StringUtil.decode("")) + remoteConfig[4] + StringUtil.toText(StringUtil.decode("")));
            }

            loaded = 1;
         } catch (Exception e) {
         }
      }

      UIHelper.font.draw(graphics, StringUtil.toText(StringUtil.decode("")), 2, 0, 0);
      // Second line shows player amounts 0 and 2, drawn 13 pixels below the first.
      String status = formatScore(GameMidlet.player.amounts[0]) + StringUtil.toText(StringUtil.decode("")) + formatScore(GameMidlet.player.amounts[2]) + StringUtil.toText(StringUtil.decode(""));
      UIHelper.font.draw(graphics, status, 2, 13, 0);
   }

   // Formats a number with '.' as the thousands separator
   public static String formatScore(int value) {
      // groups only bounds the loop, which ends through the value < 1000 branch: 1234567 adds
      // ".567", then ".234", then "1", giving "1.234.567", and 1005 gives "1.005" through the zero
      // padding. Zero and negatives return in one pass as plain decimals.
      int groups = Math.max(value / 1000, 0) + 1;
      String result = "";

      for(int index = 0; index < groups; ++index) {
         if(value < 1000) {
            result = value + result;
            break;
         }

         int group;
         if((group = value % 1000) == 0) {
            result = ".000" + result;
         } else if(group < 10) {
            result = ".00" + group + result;
         } else if(group < 100) {
            result = ".0" + group + result;
         } else {
            result = "." + group + result;
         }

         value /= 1000;
      }

      return result;
   }

   /**
    * Drops every static, including version and intervals, so use without cinitclone() meets nulls
    * and zeros.
    */
   public static void clears() {
      random = null;
      instance = null;
      remoteConfig = null;
      version = null;
      intervals = null;
      pendingId = 0;
      busy = false;
      state = 0;
      loaded = 0;
      itemNames = null;
      itemValues = null;
      delayMillis = 0L;
   }
}
