/*
 * Checks the shop page menu on one game started on screen 23: the quantity popup, buying, closing
 * with the right soft key, empty cells and page turning. The tests after the first open the shop
 * through CommandAction.openShop rather than keys. The pages and cells come from the SHOP packet
 * that TestServer sends at login.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class ShopTest {
    @BeforeClass
    public static void start() throws Exception {
        Phone.start(23);
    }

    @Test
    public void shopCellOpensTheQuantityPopupBuysAndBackClosesThePopupFirst() throws Exception {
        Screens.MAIN.enter();
        Phone.keys(Display.LEFT_SOFT, Display.FIRE, Display.RIGHT, Display.RIGHT, Display.FIRE);
        PageMenu menu = PageMenu.instance;
        assertSame(menu, Display.currentPanel);
        assertTrue(PageMenu.isPreviewMode());
        // The quantity wraps over 0..99: LEFT from 0 gives 99 and RIGHT from 99 gives 0. One LEFT
        // followed by two RIGHTs ends one above the start.
        int count = PageMenu.getQuantity();
        Phone.keys(Display.LEFT);
        assertEquals(count == 0 ? 99 : count - 1, PageMenu.getQuantity());
        Phone.keys(Display.RIGHT, Display.RIGHT);
        assertEquals(count == 99 ? 0 : count + 1, PageMenu.getQuantity());
        Phone.keys(Display.FIRE);
        // The buy request is command 8 with the fields 0, 2 and 0, then the chosen quantity.
        Phone.expect("8 0 2 0 " + PageMenu.getQuantity());
        assertFalse(PageMenu.isPreviewMode());

        // FIRE followed by the right soft key leaves the popup closed and the menu still shown;
        // only the next right soft press goes back to MAIN.
        Phone.keys(Display.FIRE, Display.RIGHT_SOFT);
        assertFalse(PageMenu.isPreviewMode());
        assertSame(menu, Display.currentPanel);
        Phone.keys(Display.RIGHT_SOFT);
        assertSame(Screens.MAIN, Display.currentPanel);
    }

    @Test
    public void anEmptyCellOfAPageWithoutFallbackSelectsNothing() throws Exception {
        CommandAction.openShop();
        // Two RIGHTs and a DOWN put the cursor on cell 7, which holds nothing on this page, so no
        // item is selected.
        Phone.keys(Display.RIGHT, Display.RIGHT, Display.DOWN);
        assertEquals(7, PageMenu.cursor);
        assertNull(PageMenu.instance.selectedItem);
    }

    @Test
    public void pagesChangeAtTheEdgesAndFromTheTabBarAndSetTheRows() throws Exception {
        CommandAction.openShop();
        assertEquals(2, PageMenu.visibleRows);
        // LEFT from the first cell wraps to the last page, 5. Five RIGHTs then reach page 0 at
        // cell 4, and one more moves to page 1 at cell 0, where the visible rows go from 2 to 5.
        Phone.keys(Display.LEFT);
        assertEquals(5, PageMenu.currentPage);
        Phone.keys(Display.RIGHT, Display.RIGHT, Display.RIGHT, Display.RIGHT, Display.RIGHT);
        assertEquals(0, PageMenu.currentPage);
        assertEquals(4, PageMenu.cursor);
        Phone.keys(Display.RIGHT);
        assertEquals(1, PageMenu.currentPage);
        assertEquals(0, PageMenu.cursor);
        assertEquals(5, PageMenu.visibleRows);

        // This sequence ends on page 5, where DOWN and FIRE pick an entry that sends "2 102 15"
        // and returns to MAIN.
        Phone.keys(Display.UP, Display.RIGHT, Display.RIGHT, Display.RIGHT, Display.RIGHT, Display.DOWN, Display.FIRE);
        assertEquals(5, PageMenu.currentPage);
        Phone.expect("2 102 15");
        assertSame(Screens.MAIN, Display.currentPanel);
    }
}
