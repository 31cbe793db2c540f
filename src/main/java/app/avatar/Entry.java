package app.avatar;

/** app/avatar's name for unnamed.Entry: a shop item. */
public class Entry extends unnamed.Entry {
    public int id, price;
}
