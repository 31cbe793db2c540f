/*
 * Starts a fresh game on screen 23 and checks the login request, the player fields from
 * TestServer's PLAYER packet and that the main screen draws something. It also checks how scores
 * are formatted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import main.GameMidlet;

public class StartTest {
    @Test
    public void startLogsInAndShowsTheStatusPanel() throws Exception {
        Phone.start(23);
        assertEquals("1 player", Phone.server.requests.get(0));
        assertEquals(1234567, GameMidlet.player.scores[0]);
        assertEquals(23, Game.screen);
        assertTrue(NetConnection.instance.ready);

        // MAIN is drawn on an all-black image and one pixel row is scanned at y = 13 + rowHeight /
        // 2; any non-black pixel there counts as drawn.
        Image image = Image.createImage(Display.width, Display.height);
        image.getGraphics().setColor(0);
        image.getGraphics().fillRect(0, 0, Display.width, Display.height);
        Screens.MAIN.draw(image.getGraphics());
        int[] line = new int[Display.width];
        image.getRGB(line, 0, Display.width, 0, 13 + Form.rowHeight / 2, Display.width, 1);
        int drawn = 0;
        for (int pixel : line) if ((pixel & 0xFFFFFF) != 0) drawn++;
        assertNotEquals(0, drawn);
    }

    @Test
    public void formatScoreGroupsThousandsWithDots() {
        // Dots go between groups of three digits counted from the right, and inner groups keep
        // their leading zeros: 1005 gives "1.005" and 2000010 gives "2.000.010".
        assertEquals("1.234.567", GameUpdater.formatScore(1234567));
        assertEquals("1.005", GameUpdater.formatScore(1005));
        assertEquals("999", GameUpdater.formatScore(999));
        assertEquals("2.000.010", GameUpdater.formatScore(2000010));
    }
}
