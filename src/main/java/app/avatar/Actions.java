/*
 * Static shortcuts into Navigator: each method passes its arguments straight on, and the two
 * Vector fields alias the lists Navigator held when this class loaded.
 */
package app.avatar;

import java.util.Vector;

import unnamed.Navigator;

/** app/avatar's name for unnamed.Navigator: opens an entry, list or page. */
public class Actions extends Navigator {
    public static Vector shopListings = recents, tradeListings = favorites;

    public static void openItem(int id, int kind) {
        openAt(id, kind);
    }

    public static void openRecipe(Recipe recipe) {
        openPage(recipe);
    }

    public static void openList(int id, int slot) {
        openLink(id, slot);
    }

    public static Entry findEntry(int id) {
        // The cast throws ClassCastException if the found entry is not an app.avatar Entry.
        return (Entry) Navigator.findEntry(id);
    }
}
