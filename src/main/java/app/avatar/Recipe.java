package app.avatar;

import unnamed.Page;

/** app/avatar's name for unnamed.Page: a shop page; costs are its dimensions. */
public class Recipe extends Page {
    public int[] costs = dimensions;
}
