package app.avatar;

import java.util.Vector;

/** app/avatar's name for unnamed.Catalog: the shop data. */
public class Catalog extends unnamed.Catalog {
    public static Vector entries = items, recipes = savedPages;
    public static Recipe[] rows = {};
}
