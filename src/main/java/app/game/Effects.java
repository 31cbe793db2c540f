package app.game;

import unnamed.Selection;

/** app/game's name for unnamed.Selection where it resets the selection. */
public final class Effects extends Selection {
}
