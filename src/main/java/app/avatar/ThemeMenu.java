/*
 * Lets the user pick one of seven colour palettes, keeps the choice as one int in a record store
 * and serves the active palette through static getters. Class initialisation builds the palette
 * table and reads the saved index. execute() acts on the mode given at construction: mode 0 lists
 * seven entries whose modes 2 to 8 call applyTheme with 0 to 6, and mode 1 ends the app.
 * applyTheme sets themeIndex, saves it and shows a dialog whose button quits. The getters read
 * themeIndex directly, so a change reaches them on their next call.
 */
package app.avatar;

import app.avatar.main.GameMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

/**
 * ThemeMenu - Game theme selector with persistence
 * 
 * Provides theme management:
 * - Theme selection menu
 * - Theme persistence to RMS
 * - Color palette of the active theme
 */
public final class ThemeMenu implements Selectable
{
    // Theme action type
    private int mode;
    
    // Current active theme index
    private static int themeIndex;
    
    // Theme color palettes - 7 themes with 9 colors each
    private static int themeColors[][];
    
    // RMS persistence
    private static ByteArrayInputStream recordInput;
    /**
     * Streams and store live in statics and are reassigned on each load or save.
     */
    private static DataInputStream dataInput;
    private static ByteArrayOutputStream recordBuffer;
    private static DataOutputStream dataOutput;
    private static RecordStore recordStore;

    static 
    {
        Static.regClass(129);
        cinitclone();
    }

    public static void cinitclone()
    {
        // Each row is one theme selected by themeIndex; each column is a colour slot the getters
        // read by position.
        themeColors = (new int[][] {
            {
                8705740, 14279153, 6201499, 2716523, 11074288, 2378578, 2293623, 5738823, 12450472
            }, {
                12039093, 16579323, 6184286, 3881276, 16447735, 1644572, 16777087, 16758528, 16771506
            }, {
                16764151, 16738025, 16731366, 11665561, 16751060, 8323184, 16770662, 15056896, 16775551
            }, {
                16755327, 15027712, 13393152, 8337920, 16768460, 8334080, 16292351, 15800831, 10027154
            }, {
                16759730, 16736588, 16725273, 10031616, 16742912, 4984832, 10080511, 28364, 11721727
            }, {
                16773273, 16767744, 16761139, 8345856, 13420288, 6702848, 16751003, 16724791, 16757428
            }, {
                10354585, 648448, 432384, 288256, 11927474, 216064, 16767641, 16758067, 13402624
            }
        });
        
        // Load theme from RMS
        try
        {
            recordStore = RecordStore.openRecordStore("GameHub_Avatar_Themes", true);
            // With no records themeIndex keeps its current value, 0 on the first class load; any
            // RMS or read failure is swallowed the same way.
            if(recordStore.getNumRecords() != 0)
            {
                recordInput = new ByteArrayInputStream(recordStore.getRecord(1));
                dataInput = new DataInputStream(recordInput);
                // Reads the 4-byte big-endian int that saveTheme writes to record 1.
                themeIndex = dataInput.readInt();
                dataInput.close();
                recordInput.close();
            }
            recordStore.closeRecordStore();
        }
        catch(Exception exception)
        {
        }
    }

    /**
     * actionType selects what execute() does; values outside 0 to 8 make it do nothing.
     */
    public ThemeMenu(int actionType)
    {
        mode = actionType;
    }

    // Theme color getters for other components
    
    public static int primaryColor()
    {
        // Every getter needs themeIndex in 0 to 6 and a built table; columns 0 to 3 and 5 to 8 are
        // exposed, column 4 has no getter here.
        return themeColors[themeIndex][0];
    }

    public static int secondaryColor()
    {
        return themeColors[themeIndex][1];
    }

    public static int accentColor()
    {
        return themeColors[themeIndex][2];
    }

    public static int highlightColor()
    {
        return themeColors[themeIndex][3];
    }

    public static int textColor()
    {
        return themeColors[themeIndex][5];
    }

    public static int borderColor()
    {
        return themeColors[themeIndex][6];
    }

    public static int shadowColor()
    {
        return themeColors[themeIndex][7];
    }

    public static int backgroundColor()
    {
        return themeColors[themeIndex][8];
    }

    @Override
    public final void execute()
    {
        // Modes 2 to 8 map to theme mode minus 2, so mode 4 applies theme 2; case 8 breaks instead
        // of returning, which ends the method the same way.
        switch(mode)
        {
        case 0: // Main theme menu
            Vector menuItems = new Vector();
            menuItems.addElement(new MenuItem("Mặc định", new ThemeMenu(2)));
            menuItems.addElement(new MenuItem("Đêm đen", new ThemeMenu(3)));
            menuItems.addElement(new MenuItem("Valentine", new ThemeMenu(4)));
            menuItems.addElement(new MenuItem("Chocolate", new ThemeMenu(5)));
            menuItems.addElement(new MenuItem("Đỏ rực", new ThemeMenu(6)));
            menuItems.addElement(new MenuItem("Hoa vàng", new ThemeMenu(7)));
            menuItems.addElement(new MenuItem("Cỏ xanh", new ThemeMenu(8)));
            DialogManager.getInstance().showMenu(menuItems, 1);
            return;

        case 1: // Exit game, keeping the chosen theme
            GameMidlet.instance.destroyApp(true);
            return;

        case 2: // Theme 0 - Default
            applyTheme(0);
            return;

        case 3: // Theme 1 - Dark
            applyTheme(1);
            return;

        case 4: // Theme 2 - Valentine
            applyTheme(2);
            return;

        case 5: // Theme 3 - Chocolate
            applyTheme(3);
            return;

        case 6: // Theme 4 - Red
            applyTheme(4);
            return;

        case 7: // Theme 5 - Golden
            applyTheme(5);
            return;

        case 8: // Theme 6 - Green
            applyTheme(6);
            break;
        }
    }

    /**
     * Apply and save new theme
     */
    public static void applyTheme(int newTheme)
    {
        // The index is set before saving so saveTheme writes the new value; an index outside 0 to
        // 6 keeps the fallback name below.
        ThemeMenu.themeIndex = newTheme;
        saveTheme();

        String themeName = "Error Selected Theme!";

        switch(ThemeMenu.themeIndex)
        {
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

        showMessage((new StringBuffer("Đã đổi giao diện ")).append(themeName).append("\nBạn cần thoát game để áp dụng giao diện này.").toString());
    }

    /**
     * Save theme to RMS
     */
    public static void saveTheme()
    {
        try
        {
            recordBuffer = new ByteArrayOutputStream();
            dataOutput = new DataOutputStream(recordBuffer);
            dataOutput.writeInt(themeIndex);
            dataOutput.flush();
            dataOutput.close();
            recordBuffer.flush();
            recordStore = RecordStore.openRecordStore("GameHub_Avatar_Themes", true);
            byte recordData[] = recordBuffer.toByteArray();
            recordBuffer.close();
            // An empty store gets the value through addRecord, which yields id 1 in a store that
            // never held records, and later saves overwrite record 1. Any failure is swallowed,
            // leaving the theme changed in memory but unsaved.
            if(recordStore.getNumRecords() == 0)
                recordStore.addRecord(recordData, 0, recordData.length);
            else
                recordStore.setRecord(1, recordData, 0, recordData.length);
            recordStore.closeRecordStore();
        }
        catch(Exception exception)
        {
        }
    }

    /**
     * Show theme change confirmation message
     */
    public static void showMessage(String message)
    {
        // Shows the text with one exit item bound to ItemAction(17), passing null for the last
        // argument.
        UIHelper.dialog.show(message, new MenuItem("Thoát game", new ItemAction(17)), null);
    }

    /**
     * Cleanup
     */
    public static void clears()
    {
        // Leaves themeColors null, so getters throw until cinitclone() rebuilds the table;
        // themeIndex returns to 0 until a saved record is read again.
        themeIndex = 0;
        themeColors = null;
        recordInput = null;
        dataInput = null;
        recordBuffer = null;
        dataOutput = null;
        recordStore = null;
    }
}
