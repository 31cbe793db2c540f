package app.avatar;

import unnamed.Link;

/** app/avatar's name for unnamed.Link: a reference to a shop item. */
public class Listing extends Link {
    public int entryId, count;
}
