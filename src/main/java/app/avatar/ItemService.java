/*
 * Sends item-move requests through ItemRequests; placeItem hands on the target page, row and
 * column and the held item's row, column and id unchanged.
 */
package app.avatar;

import unnamed.ItemRequests;

/** app/avatar's name for unnamed.ItemRequests: sends item requests. */
public class ItemService extends ItemRequests {
    public static ItemService getInstance() {
        return new ItemService();
    }

    public final void placeItem(int page, int row, int column, int heldRow, int heldColumn, int id) {
        moveItem(page, row, column, heldRow, heldColumn, id);
    }
}
