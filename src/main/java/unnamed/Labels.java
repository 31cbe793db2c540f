/*
 * Softkey captions shared by the panels' back, choose and menu items.
 */
package unnamed;

/** Softkey labels. */
public class Labels {
    public static final String BACK = "Tr\u1edf v\u1ec1";
    public static final String NEXT = "Ch\u1ecdn";
    public static final String MENU = "Menu";
}
