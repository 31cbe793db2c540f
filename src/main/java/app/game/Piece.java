/*
 * Wraps InventoryView's placement calls for a held piece: reading its destination, setting the
 * held slot, checking whether a move counts, placing and refreshing.
 */
package app.game;

import unnamed.InventoryView;

/** app/game's name for unnamed.InventoryView: places a held item on a slot. */
public final class Piece extends InventoryView {
    public static boolean pending;
    public int selectedIndex, id, x, y;

    /**
     * Copies page, row and column into id, x and y and returns the same object, so callers read
     * the cell from those fields; nothing is looked up.
     */
    public static Piece getCell(Piece piece) {
        piece.id = piece.page;
        piece.x = piece.row;
        piece.y = piece.column;
        return piece;
    }

    public static int getDestX(Piece piece) {
        return getHeldRow(piece);
    }

    public static int getDestY(Piece piece) {
        return getHeldColumn(piece);
    }

    public static void setHeldIndex(Piece piece, int slot) {
        setHeldSlot(piece, slot);
    }

    public static boolean countsUse(Move move) {
        return isStackable(move);
    }

    public static void finishMove(Piece piece) {
        refresh(piece);
    }

    public final void apply(Move move) {
        placeItem(move);
    }
}
