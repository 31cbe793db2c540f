package app.avatar;

import unnamed.Popup;

/** app/avatar's name for unnamed.Popup, closed from the item menu. */
public class ItemMenu extends Popup {
}
