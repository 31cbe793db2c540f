package app.game;

import unnamed.Entry;
import unnamed.Resources;

/** app/game's name for unnamed.Resources: sprites by id, and an item's shop entry. */
public final class SpriteBank extends Resources {
    public static ImageFrame getFrame(short id) {
        return new ImageFrame(getSprite(id).image);
    }

    public static Entry findEntry(int kind) {
        return findItem(kind);
    }
}
