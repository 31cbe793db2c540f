package app.avatar;

import unnamed.Selection;

/** app/avatar's name for unnamed.Selection's reset. */
public final class PanelManager {
    public static void reset() {
        Selection.clear();
    }
}
