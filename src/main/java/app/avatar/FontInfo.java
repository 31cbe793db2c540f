package app.avatar;

import unnamed.Form;

/** app/avatar's name for unnamed.Form's row height. */
public class FontInfo extends Form {
    public static int lineHeight = rowHeight;
}
