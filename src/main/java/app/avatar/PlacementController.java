package app.avatar;

import unnamed.InventoryView;

/** app/avatar's name for unnamed.InventoryView: places a held item on a slot. */
public class PlacementController extends InventoryView {
    public static boolean placing, dragging;
    public int selectedIndex = -1, areaId, x, y;

    public static PlacementController getTarget(PlacementController p) {
        return (PlacementController) getSlot(p);
    }

    public static int getTileX(PlacementController p) {
        return getHeldRow(p);
    }

    public static int getTileY(PlacementController p) {
        return getHeldColumn(p);
    }
}
