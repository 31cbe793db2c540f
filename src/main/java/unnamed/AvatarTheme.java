/*
 * Keeps a saved choice among seven colour palettes and runs the menu for picking one. The static
 * block fills the palette table and reads the saved index from record 1 of a record store. The
 * static getters each return one slot of the current palette. Instances act as menu actions: mode
 * 0 builds a theme list whose entries are instances in modes 2–8, mode 1 ends the app, and modes
 * 2–8 call applyTheme with mode minus 2. applyTheme saves the index through saveTheme and then
 * shows a dialog that offers an exit.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

import main.GameMidlet;

public final class AvatarTheme implements Screen {

      /**
       * Picks what confirm does: 0 opens the theme list, 1 exits, and 2..8 choose palette row
       * 0..6.
       */
      private int mode;
      /**
       * Row of themeColors read by every getter, expected within 0..6; it stays 0 until a saved
       * record is read.
       */
      private static int themeIndex;
      /**
       * Seven rows of nine ints each, one row per theme, in the same order as the names in
       * applyTheme.
       */
      private static int[][] themeColors;
      /**
       * Stream fields shared by the load step and saveTheme; each use replaces them.
       */
      private static ByteArrayInputStream recordInput;
      private static DataInputStream dataIn;
      private static ByteArrayOutputStream recordOut;
      private static DataOutputStream dataOut;
      private static RecordStore themeStore;

      public static void cinitclone() {
            themeColors = (new int[][] { { 8705740, 14279153, 6201499, 2716523, 11074288, 2378578, 2293623, 5738823,
                              12450472 },
                              { 12039093, 16579323, 6184286, 3881276, 16447735, 1644572, 16777087, 16758528,
                                          16771506 },
                              { 16764151, 16738025, 16731366, 11665561, 16751060, 8323184, 16770662, 15056896,
                                            16775551 },
                              { 16755327, 15027712, 13393152, 8337920, 16768460, 8334080, 16292351, 15800831,
                                              10027154 },
                              { 16759730, 16736588, 16725273, 10031616, 16742912, 4984832, 10080511, 28364,
                                                    11721727 },
                              { 16773273, 16767744, 16761139, 8345856, 13420288, 6702848, 16751003, 16724791,
                                                      16757428 },
                              { 10354585, 648448, 432384, 288256, 11927474, 216064, 16767641, 16758067, 13402624 } });
            // Any exception while loading is swallowed, so themeIndex keeps its earlier value,
            // which is 0 on the first load.
            try {
                  String storeName = "GameHub_Avatar_Themes";
                  // The true argument creates the store when it is absent, so on a first run the
                  // store is empty and the read is skipped.
                  themeStore = RecordStore.openRecordStore(storeName, true);
                  if (themeStore.getNumRecords() != 0) {
                        // Record IDs start at 1 and the first added record gets ID 1, which is
                        // also the record saveTheme overwrites.
                        recordInput = new ByteArrayInputStream(themeStore.getRecord(1));
                        dataIn = new DataInputStream(recordInput);
                        themeIndex = dataIn.readInt();
                        dataIn.close();
                        recordInput.close();
                  }

                  // MIDP counts opens, so each openRecordStore needs a matching close to really
                  // release the store.
                  themeStore.closeRecordStore();
            } catch (Exception exception) {
            }
      }

      public AvatarTheme(int i) {
            mode = i;
      }

      /**
       * Each getter reads slot N of the row chosen by themeIndex; slot 4 has no getter.
       */
      public static int getThemeColor0() {
            return themeColors[themeIndex][0];
      }

      public static int getThemeColor1() {
            return themeColors[themeIndex][1];
      }

      public static int getThemeColor2() {
            return themeColors[themeIndex][2];
      }

      public static int getThemeColor3() {
            return themeColors[themeIndex][3];
      }

      public static int getThemeColor5() {
            return themeColors[themeIndex][5];
      }

      public static int getThemeColor6() {
            return themeColors[themeIndex][6];
      }

      public static int getThemeColor7() {
            return themeColors[themeIndex][7];
      }

      public static int getThemeColor8() {
            return themeColors[themeIndex][8];
      }

      /**
       * Runs the action chosen by mode; mode values outside 0..8 do nothing.
       */
      public final void confirm() {
            switch (mode) {
            case 0:
                  Vector items = new Vector();
                  items.addElement(new MenuItem("Mặc định", new AvatarTheme(2)));
                  items.addElement(new MenuItem("Đêm đen", new AvatarTheme(3)));
                  items.addElement(new MenuItem("Valentine", new AvatarTheme(4)));
                  items.addElement(new MenuItem("Chocolate", new AvatarTheme(5)));
                  items.addElement(new MenuItem("Đỏ rực", new AvatarTheme(6)));
                  items.addElement(new MenuItem("Hoa vàng", new AvatarTheme(7)));
                  items.addElement(new MenuItem("Cỏ xanh", new AvatarTheme(8)));
                  Menu.getInstance().show(items, 1);
                  break;
            case 1:
                  // Mode 1 ends the MIDlet through destroyApp(true).
                  GameMidlet.instance.destroyApp(true);
                  break;
            case 2:
                  applyTheme(0);
                  break;
            case 3:
                  applyTheme(1);
                  break;
            case 4:
                  applyTheme(2);
                  break;
            case 5:
                  applyTheme(3);
                  break;
            case 6:
                  applyTheme(4);
                  break;
            case 7:
                  applyTheme(5);
                  break;
            case 8:
                  applyTheme(6);
                  break;
            }
      }

      /**
       * Sets and saves the index before building the message, so the choice persists even if the
       * dialog fails. For example, applyTheme(3) stores 3 and names the fourth theme. An index
       * outside 0..6 is still saved but keeps the fallback name.
       */
      public static void applyTheme(int index) {
            themeIndex = index;
            saveTheme();
            String themeName = "Error Selected Theme!";
            switch (themeIndex) {
            case 0:
                  themeName = "mặc định.";
                  break;
            case 1:
                  themeName = "đêm đen.";
                  break;
            case 2:
                  themeName = "valentine yêu thương.";
                  break;
            case 3:
                  themeName = "chocolate ngọt ngào.";
                  break;
            case 4:
                  themeName = "đỏ rực cháy.";
                  break;
            case 5:
                  themeName = "hoa vàng.";
                  break;
            case 6:
                  themeName = "cỏ xanh.";
                  break;
            }

            String message = new StringBuffer()
                        .append("Đã đổi giao diện ").append(themeName)
                        .append("\nBạn cần thoát game để áp dụng giao diện này.").toString();
            showMessage(message);
      }

      /**
       * Serializes themeIndex as a single 4-byte big-endian int and keeps it as the store's only
       * record; failures are swallowed.
       */
      public static void saveTheme() {
            try {
                  recordOut = new ByteArrayOutputStream();
                  dataOut = new DataOutputStream(recordOut);
                  dataOut.writeInt(themeIndex);
                  dataOut.flush();
                  // Closing the data stream first makes sure all four bytes reach recordOut before
                  // toByteArray.
                  dataOut.close();
                  recordOut.flush();

                  String storeName = "GameHub_Avatar_Themes";
                  themeStore = RecordStore.openRecordStore(storeName, true);
                  byte[] data = recordOut.toByteArray();
                  recordOut.close();

                  // The first save adds the record, which gets ID 1; later saves overwrite record
                  // 1, so the store never holds more than one record.
                  if (themeStore.getNumRecords() == 0) {
                        themeStore.addRecord(data, 0, data.length);
                  } else {
                        themeStore.setRecord(1, data, 0, data.length);
                  }

                  themeStore.closeRecordStore();
            } catch (Exception exception) {
            }
      }

      public static void showMessage(String message) {
            // The dialog's only action is an item carrying command 17.
            MenuItem exitItem = new MenuItem("Thoát game", new CommandId(17));
            Hud.screen.showDialog(message, exitItem, null);
      }

      /**
       * Resets all static state; the getters then fail on the null table until cinitclone runs
       * again.
       */
      public static void clears() {
            themeIndex = 0;
            themeColors = null;
            recordInput = null;
            dataIn = null;
            recordOut = null;
            dataOut = null;
            themeStore = null;
      }

      static {
            // Registers under id 129 before loading the palettes and the saved index.
            Static.regClass(129);
            cinitclone();
      }
}
