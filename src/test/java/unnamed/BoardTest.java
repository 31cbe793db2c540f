/*
 * Tests MatchFinder's hint and the board's swap flow, driven through Phone's simulated keys.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoardTest {
    /** A board without matches, with kind 9 at the given row-major cells. */
    private static Gem[][] board(int... nines) {
        Gem[][] grid = new Gem[8][8];
        for (int i = 0; i < 64; i++) {
            grid[i / 8][i % 8] = new Gem();
            // (column + 2 * row) % 4 cycles 0..3 along rows and alternates down columns, so no
            // three cells match.
            grid[i / 8][i % 8].kind = (short) ((i % 8 + 2 * (i / 8)) % 4);
        }
        for (int i : nines) grid[i / 8][i % 8].kind = 9;
        return grid;
    }

    @Test
    public void hintTakesTheRowPassFirstAndStopsAfterRowFour() {
        assertEquals(-1, new MatchFinder(board()).getHintTo());
        // Row 7 has 9s at columns 0, 1 and 3, and column 0 at rows 0, 1 and 3; the row move 59 to
        // 58 wins.
        MatchFinder rowAndColumn = new MatchFinder(board(0, 8, 24, 56, 57, 59));
        assertEquals(59, rowAndColumn.getHintFrom());
        assertEquals(58, rowAndColumn.getHintTo());
        MatchFinder twoColumns = new MatchFinder(board(0, 8, 24, 31, 47, 55));
        assertEquals(24, twoColumns.getHintFrom());
        assertEquals(16, twoColumns.getHintTo());
    }

    @Test
    public void swapIsSentOnlyForAnAllowedPair() throws Exception {
        Phone.start(6);
        new CommandAction(2).confirm();
        Selection board = (Selection) Display.currentPanel;
        // Chooses cell 0, moves to 2, chooses it, then confirms a swap of cells that are not
        // neighbours.
        Phone.keys(Display.FIRE, Display.RIGHT, Display.RIGHT, Display.FIRE, Display.FIRE);
        assertTrue(Display.currentPanel instanceof Menu);
        assertEquals(0, Selection.first);
        assertEquals("1 player", Phone.last());

        Phone.keys(Display.RIGHT_SOFT, Display.LEFT, Display.FIRE, Display.FIRE);
        // 3 0 1 is Packet.SWAP with cells 0 and 1.
        Phone.expect("3 0 1");
        assertSame(board, Display.currentPanel);
        assertEquals(-1, Selection.first);
        assertNull(Display.activeAction);
    }
}
