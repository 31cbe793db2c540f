package app.avatar;

import unnamed.Item;

/** app/avatar's name for unnamed.Item: an owned item. */
public class GameItem extends Item {
    public int itemId, useCount;
}
