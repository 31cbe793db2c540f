package app.avatar;

import unnamed.Resources;

/** app/avatar's name for unnamed.Resources: images by id and item templates. */
public class GameData extends Resources {
    public static TileImage getImage(short id) {
        return new TileImage(getSprite(id).image);
    }

    public static unnamed.Entry getTemplate(int id) {
        return findItem(id);
    }
}
