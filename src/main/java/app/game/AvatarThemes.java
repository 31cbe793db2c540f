/*
 * Keeps the chosen color theme for the app: a static table of seven palettes, plus an index
 * persisted as one int in record 1 of the record store "GameHub_Avatar_Themes". The static
 * initializer builds the table and restores the saved index. The getters read a single color from
 * the current row. Menu entries are instances of this action whose kind field picks the work: kind
 * 0 shows the picker, kinds 2..8 go through applyTheme, which sets the index, saves it and shows
 * an alert.
 */
package app.game;

import app.game.main.GameMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

public final class AvatarThemes implements Action {

    private int kind; /* 0 = menu chon giao dien, 1 = thoat game, 2 = mac dinh, 3..8 = cac giao dien khac*/

    /* Gia tri luu o store*/
    private static int themeIndex;

    /* Bang gia tri mau*/
    private static int[][] palettes;

    /* Luong doc ghi du lieu*/
    private static ByteArrayInputStream byteIn;
    private static DataInputStream dataIn;
    private static ByteArrayOutputStream byteOut;
    private static DataOutputStream dataOut;
    private static RecordStore store;

    static {
        Static.regClass(129);
        cinitclone();
    }

    /**
     * Builds the palette table first, then restores the index. Any failure while reading the store
     * is swallowed, so themeIndex keeps its previous value, which is 0 for a fresh class.
     */
    public static void cinitclone() {
        // Each row holds nine int colors, all below 2^24, and a row's position is the theme index.
        // The getters assume themeIndex lies in 0..6.
        AvatarThemes.palettes = new int[][] {
            { 8705740, 14279153, 6201499, 2716523, 11074288, 2378578, 2293623, 5738823, 12450472   }, /* Mac dinh  */
            { 12039093, 16579323, 6184286, 3881276, 16447735, 1644572, 16777087, 16758528, 16771506 }, /* Dem den  */
            { 16764151, 16738025, 16731366, 11665561, 16751060, 8323184, 16770662, 15056896, 16775551 }, /* Valentine  */
            { 16755327, 15027712, 13393152, 8337920, 16768460, 8334080, 16292351, 15800831, 10027154 }, /* Chocolate  */
            { 16759730, 16736588, 16725273, 10031616, 16742912, 4984832, 10080511, 28364, 11721727 }, /* Do ruc*/
            { 16773273, 16767744, 16761139, 8345856, 13420288, 6702848, 16751003, 16724791, 16757428 }, /* Hoa vang  */
            { 10354585, 648448, 432384, 288256, 11927474, 216064, 16767641, 16758067, 13402624 } /* Co xanh*/
        };

        /* Lay lai theme neu co*/
        try {
            AvatarThemes.store = RecordStore.openRecordStore("GameHub_Avatar_Themes", true /* createIfNecessary*/ );
            // The index is read only when the store already has a record. The first record added
            // to a new record store gets ID 1, and saveTheme relies on that too.
            if (AvatarThemes.store.getNumRecords() != 0) {

                /* Lay lai gia tri tu store*/
                AvatarThemes.byteIn = new ByteArrayInputStream(AvatarThemes.store.getRecord(1));
                AvatarThemes.dataIn = new DataInputStream(AvatarThemes.byteIn);

                // Reads back the 4-byte big-endian int that saveTheme writes with writeInt.
                AvatarThemes.themeIndex = AvatarThemes.dataIn.readInt();

                /* Giai phong luong*/
                AvatarThemes.dataIn.close();
                AvatarThemes.byteIn.close();

            }
            // The store is closed after every load so that each open in saveTheme has a matching
            // close.
            AvatarThemes.store.closeRecordStore();
        } catch (Exception e) {

        }
    }

    /* Ham tao*/
    public AvatarThemes(int kind) {
        this.kind = kind;
    }

    /* Getter*/
    public static int getPaletteColor0() {
        // For example, with themeIndex 2 this returns 16764151, the first entry of the third row.
        return AvatarThemes.palettes[AvatarThemes.themeIndex][0];
    }

    public static int getPaletteColor1() {
        return AvatarThemes.palettes[AvatarThemes.themeIndex][1];
    }

    public static int getPaletteColor2() {
        return AvatarThemes.palettes[AvatarThemes.themeIndex][2];
    }

    public static int getPaletteColor3() {
        return AvatarThemes.palettes[AvatarThemes.themeIndex][3];
    }

    public static int getPaletteColor5() {
        return AvatarThemes.palettes[AvatarThemes.themeIndex][5];
    }

    public static int getPaletteColor6() {
        return AvatarThemes.palettes[AvatarThemes.themeIndex][6];
    }

    public static int getPaletteColor7() {
        return AvatarThemes.palettes[AvatarThemes.themeIndex][7];
    }

    public static int getPaletteColor8() {
        return AvatarThemes.palettes[AvatarThemes.themeIndex][8];
    }

    /* Xu ly lua chon*/
    @Override
    public final void execute() {
        // Kinds 3..8 map to palette rows 1..6 (kind minus 2). Only kind 2 breaks out of the
        // switch and reaches applyTheme(0) below. Every other case returns.
        switch (kind) {

            // Kind 1 ends the application through the midlet instead of changing a theme.
            case 1:
                /* - Thoat game*/
                GameMidlet.instance.destroyApp(true);
                return;

            case 2:
                /* - Theme mac dinh*/
                break;

            // The picker creates one new AvatarThemes per entry, with kinds 2 to 8. Each entry's
            // kind minus 2 is its palette row.
            case 0:
                /* - Menu lua chon*/
                Vector gui = new Vector();

                /* Them cac gia tri*/
                gui.addElement(new MenuItem("Mặc định", new AvatarThemes(2)));

                // These entries are listed in the same order as the palette rows: kind 3 picks row
                // 1, and so on up to kind 8 for row 6.
                gui.addElement(new MenuItem("Đêm đen", new AvatarThemes(3)));
                gui.addElement(new MenuItem("Valentine", new AvatarThemes(4)));
                gui.addElement(new MenuItem("Chocolate", new AvatarThemes(5)));
                gui.addElement(new MenuItem("Đỏ rực", new AvatarThemes(6)));
                gui.addElement(new MenuItem("Hoa vàng", new AvatarThemes(7)));
                gui.addElement(new MenuItem("Cỏ xanh", new AvatarThemes(8)));

                /* Hien thi*/
                MenuManager.getInstance().show(gui, 1);
                return;

            case 3:
                AvatarThemes.applyTheme(1);
                return;

            case 4:
                AvatarThemes.applyTheme(2);
                return;

            case 5:
                AvatarThemes.applyTheme(3);
                return;

            case 6:
                AvatarThemes.applyTheme(4);
                return;

            case 7:
                AvatarThemes.applyTheme(5);
                return;

            case 8:
                AvatarThemes.applyTheme(6);
                return;

            default:
                return;

        }
        AvatarThemes.applyTheme(0);
    }
    /**
     * The static index is assigned before saveTheme because saveTheme serializes the current
     * themeIndex. No range check is made here, so any int passed in is stored.
     */
    public static void applyTheme(int index) {
        themeIndex = index;
        saveTheme();

        // This text is kept for any index outside 0..6, because the switch has no default.
        String nameTheme = "Error Selected Theme!";
        switch (AvatarThemes.themeIndex) {
            case 0: nameTheme = "mặc định."; break;
            case 1: nameTheme = "đêm đen."; break;
            case 2: nameTheme = "valentine yêu thương."; break;
            case 3: nameTheme = "chocolate ngọt ngào."; break;
            case 4: nameTheme = "đỏ rực cháy."; break;
            case 5: nameTheme = "hoa vàng."; break;
            case 6: nameTheme = "cỏ xanh."; break;
        }
        showMessage("Đã đổi giao diện " + nameTheme +
                     "\n" + "Bạn cần thoát game để áp dụng giao diện này.");
    }
    /**
     * Serializes themeIndex into four bytes and writes them to the single record. If the store is
     * empty the record is added and gets ID 1; otherwise record 1 is overwritten. Exceptions are
     * swallowed, so a failed save leaves the new index in memory only.
     */
    public static void saveTheme() {
        try {
            AvatarThemes.byteOut = new ByteArrayOutputStream();
            AvatarThemes.dataOut = new DataOutputStream(AvatarThemes.byteOut);

            /* Luu theme moi*/
            AvatarThemes.dataOut.writeInt(AvatarThemes.themeIndex);
            AvatarThemes.dataOut.flush();
            AvatarThemes.dataOut.close();
            AvatarThemes.byteOut.flush();

            /* Mo store*/
            AvatarThemes.store = RecordStore.openRecordStore("GameHub_Avatar_Themes", true /* createIfNecessary*/ );

            // A ByteArrayOutputStream can still give its bytes after the wrapping DataOutputStream
            // is closed. The array here is the four bytes of the int.
            byte data[] = AvatarThemes.byteOut.toByteArray();

            AvatarThemes.byteOut.close();


            if (AvatarThemes.store.getNumRecords() == 0) {

                AvatarThemes.store.addRecord(data, 0, data.length);
            } else {

                AvatarThemes.store.setRecord(1, data, 0, data.length);
            }
            AvatarThemes.store.closeRecordStore();


        }
        catch (Exception e) { }
    }

    /**
     * Shows the text as an alert whose one menu item is bound to Command2(17).
     */
    public static void showMessage(String message) {
        GameState2.display.showAlert(message, new MenuItem("Thoát game", new Command2(17)), null);


    }

    /**
     * Drops all static state. Until cinitclone runs again, palettes is null, so every palette
     * getter would throw a NullPointerException.
     */
    public static void clears() {
        AvatarThemes.themeIndex = 0;
        AvatarThemes.palettes = null;
        AvatarThemes.byteIn = null;
        AvatarThemes.dataIn = null;
        AvatarThemes.byteOut = null;
        AvatarThemes.dataOut = null;
        AvatarThemes.store = null;
    }

}
