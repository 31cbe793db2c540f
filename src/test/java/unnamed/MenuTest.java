/*
 * Checks how GameUpdater builds menu entries, answers server events and sends commands, on one
 * game started on screen 6. Menu contents are compared by label after addMenuItems fills fresh
 * Vectors. Network effects are checked through TestServer's request lines of the form "2 code
 * type".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import main.GameMidlet;

public class MenuTest {
    @BeforeClass
    public static void start() throws Exception {
        Phone.start(6);
    }

    private static String label(Vector items, int i) {
        return ((MenuItem) items.elementAt(i)).label;
    }

    @Test
    public void mainMenuEntryFlipsItsSettingAndShowsTheOtherWord() throws Exception {
        Vector before = new Vector();
        // Labels are taken before and after the key presses, so only the first entry may change
        // and the second must stay the same.
        GameUpdater.addMenuItems(before);
        boolean sfx = Setting.sfxOn;
        Screens.MAIN.enter();
        Phone.keys(Display.LEFT_SOFT, Display.FIRE);
        assertEquals(!sfx, Setting.sfxOn);
        Vector after = new Vector();
        GameUpdater.addMenuItems(after);
        assertNotEquals(label(before, 0), label(after, 0));
        assertEquals(label(before, 1), label(after, 1));
    }

    @Test
    public void addMenuItemsPutsTheEntriesOfEachScreenFirst() {
        // The screens and added arrays run in parallel: added[i] is how many entries addMenuItems
        // inserts ahead of the existing "x". On screen 6 it adds 2, so "x" lands at index 2 and
        // the size is 3; screen 5 adds none.
        int[] screens = {23, 58, 6, 9, 17, 5};
        int[] added = {1, 1, 2, 1, 1, 0};
        for (int i = 0; i < screens.length; i++) {
            Game.screen = screens[i];
            Vector items = new Vector();
            items.addElement(new MenuItem("x", 0));
            GameUpdater.addMenuItems(items);
            assertEquals(added[i] + 1, items.size());
            assertEquals("x", label(items, added[i]));
        }
        Game.screen = 58;
        Vector items = new Vector();
        GameUpdater.addMenuItems(items);
        // Confirming command 78 on screen 58 turns Updater.enabled on and changes that screen's
        // first label. The last lines put enabled and the screen back for the other tests.
        new CommandId(78).confirm();
        Vector flipped = new Vector();
        GameUpdater.addMenuItems(flipped);
        assertTrue(Updater.enabled);
        assertNotEquals(label(items, 0), label(flipped, 0));
        Updater.enabled = false;
        Game.screen = 6;
    }

    private static Vector events(int... codes) {
        Vector v = new Vector();
        for (int code : codes) {
            Event e = new Event();
            e.type = 1;
            e.code = (short) code;
            // Code-0 events carry a fixed text; every other code gets "e" plus the code.
            e.text = code == 0 ? "KFbEqW5oIHZp4buFbik=" : "e" + code;
            v.addElement(e);
        }
        return v;
    }

    @Test
    public void dispatchEventAnswersAllButTheSkippedCodesAndStopsAtTheMatch() throws Exception {
        // Of the codes 445, 446, 501, 0 and 502, only 501 is answered. Codes 445 and 446 are
        // skipped, and dispatch stops at code 0, so 502 gets no answer and waiting ends false.
        GameUpdater.dispatchEvent(GameMidlet.player.id, 0, events(445, 446, 501, 0, 502));
        Phone.expect("2 501 1");
        Thread.sleep(200);
        assertEquals("2 501 1", Phone.last());
        assertFalse(Phone.server.requests.contains("2 445 1") || Phone.server.requests.contains("2 446 1"));
        assertFalse(GameUpdater.waiting);

        // Events for a different player id get no answer, so the last request stays "2 501 1".
        GameUpdater.dispatchEvent(GameMidlet.player.id + 1, 0, events(503));
        Thread.sleep(200);
        assertEquals("2 501 1", Phone.last());
    }

    @Test
    public void sendCommandOffScreenNineSendsAtOnce() throws Exception {
        GameUpdater.sendCommand((short) 40, 2);
        Phone.expect("2 40 2");
        assertFalse(GameUpdater.waiting);
    }

    @Test
    public void equalsAnyLowerLowersOnlyTheFirstString() {
        // Only the first argument is lowered: "AbC" matches "abc", "abc" does not match "ABC", and
        // an empty array gives false.
        assertTrue(GameUpdater.equalsAnyLower("AbC", new String[] {"x", "abc"}));
        assertFalse(GameUpdater.equalsAnyLower("abc", new String[] {"ABC"}));
        assertFalse(GameUpdater.equalsAnyLower("abc", new String[0]));
    }
}
