/*
 * Starts the game on screen 9 in its own JVM. It checks that the menu entry keeps resending
 * command 33 of type 0 every delayMillis until the server sends the matching event, after which
 * the requests stop.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.GameMidlet;

public class ScreenNineTest {
    @Test
    public void screenNineEntryRepeatsItsCommandUntilTheMatchingEvent() throws Exception {
        Phone.start(9);
        GameUpdater.delayMillis = 100;
        Phone.keys(Display.LEFT_SOFT, Display.FIRE);
        assertTrue(GameUpdater.waiting);
        // With a 100 ms delay, at least four requests arrive; index 0 is the login, so index 3 is
        // already one of the repeated commands.
        Phone.waitFor(() -> Phone.server.requests.size() >= 4);
        assertEquals("2 33 0", Phone.server.requests.get(3));

        // The EVENTS frame holds the player id, a 0 field, a count of one, then one event of type
        // 1 with code 0 and the fixed text.
        Phone.server.send(Packet.EVENTS, d -> {
            d.writeInt(GameMidlet.player.id);
            d.writeInt(0);
            d.writeShort(1);
            d.writeByte(1);
            d.writeShort(0);
            d.writeUTF("KFbEqW5oIHZp4buFbik=");
        });
        Phone.waitFor(() -> !GameUpdater.waiting);
        // Two request counts taken 300 ms apart must be equal, which shows the repeats have
        // stopped.
        Thread.sleep(300);
        int sent = Phone.server.requests.size();
        Thread.sleep(300);
        assertEquals(sent, Phone.server.requests.size());
        assertFalse(GameUpdater.waiting);
    }
}
