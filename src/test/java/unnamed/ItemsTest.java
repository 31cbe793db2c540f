/*
 * Drives the emulated game through key presses and direct calls to check the inventory view, a
 * sprite-based count icon and the outgoing command queue. The checks rest on the request lines
 * that TestServer records. All tests share one game started on screen 6 in @BeforeClass, so the
 * panel, inventory slots and connection fields one test leaves behind are what the next test
 * starts from.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ItemsTest {
    @BeforeClass
    public static void start() throws Exception {
        Phone.start(6);
    }

    @Test
    public void ownedItemsAreUsedPlacedAndSelected() throws Exception {
        Screens.MAIN.enter();
        Phone.keys(Display.LEFT_SOFT, Display.DOWN, Display.DOWN, Display.FIRE);
        InventoryView view = (InventoryView) Display.currentPanel;
        Phone.keys(Display.FIRE, Display.FIRE);
        Phone.expect("5 11");
        assertNull(Popup.text);
        assertSame(view, Display.currentPanel);

        // The object in slot 1 is captured before the drag so the later asserts can follow that
        // same object to slot 5.
        Item held = InventoryView.slots[1];
        // Picking up slot 1 and moving the cursor sends nothing, so the last request is still the
        // earlier "5 11".
        Phone.keys(Display.RIGHT, Display.FIRE, Display.DOWN, Display.FIRE, Display.LEFT, Display.FIRE);
        assertTrue(InventoryView.dragging);
        assertEquals(1, view.heldIndex);
        assertEquals("5 11", Phone.last());

        // Dropping one row down sends a single command-6 request and moves the same object, not a
        // copy, leaving slot 1 empty.
        Phone.keys(Display.DOWN, Display.FIRE);
        Phone.expect("6 0 1 0 0 1 12");
        assertEquals(false, InventoryView.dragging);
        assertSame(held, InventoryView.slots[5]);
        assertNull(InventoryView.slots[1]);
        assertEquals(4, held.quantity);

        Phone.keys(Display.FIRE, Display.DOWN, Display.DOWN, Display.FIRE);
        Phone.expect("4 5");
    }

    @Test
    public void countIconDrawsItsNumberOverALoadedSprite() {
        // A freshly built Sprite has frame -1, while one fetched through Resources has frame 0.
        assertEquals(-1, new Sprite().frame);
        Sprite sprite = Resources.getSprite((short) 871);
        assertEquals(0, sprite.frame);
        Image image = Image.createImage(40, 40);
        // Every pixel of the 40x40 image (1600 values) is compared before and after draw, and any
        // difference counts as drawing.
        int[] before = new int[1600], after = new int[1600];
        image.getRGB(before, 0, 40, 0, 0, 40, 40);
        image.getGraphics().setColor(0xFF0000);
        new CountIcon(20, 20, 8, 0).draw(image.getGraphics());
        image.getRGB(after, 0, 40, 0, 0, 40, 40);
        int changed = 0;
        for (int i = 0; i < 1600; i++) if (before[i] != after[i]) changed++;
        assertNotEquals(0, changed);
    }

    @Test
    public void outboxWaitsWhileNotReadyThenSendsInOrder() throws Exception {
        // While ready is false both sends must stay queued, and the 200 ms sleep gives the sender
        // time to show it sends nothing.
        NetConnection.instance.ready = false;
        int sent = Phone.server.requests.size();
        Commands.getInstance().send("a");
        Commands.getInstance().send("b");
        Thread.sleep(200);
        assertEquals(sent, Phone.server.requests.size());
        NetConnection.instance.ready = true;
        // Once ready is true, both go out in send order: "7 a" at index sent, then "7 b" last.
        Phone.expect("7 b");
        assertEquals("7 a", Phone.server.requests.get(sent));
    }

    @Test
    public void outboxKeepsAPacketWhoseSendFailsAndSendsItOnTheNextPass() throws Exception {
        // Reflection swaps the private out stream for a wrapper whose first byte write throws and
        // whose later writes go to the real stream; the original stream is not put back
        // afterwards.
        Field field = NetConnection.class.getDeclaredField("out");
        field.setAccessible(true);
        DataOutputStream out = (DataOutputStream) field.get(NetConnection.instance);
        boolean[] failed = {false};
        field.set(NetConnection.instance, new DataOutputStream(new OutputStream() {
            public void write(int b) throws IOException {
                if (!failed[0]) {
                    failed[0] = true;
                    throw new IOException("send failed");
                }
                out.write(b);
            }

            public void flush() throws IOException {
                out.flush();
            }
        }));
        Commands.getInstance().send("c");
        Commands.getInstance().send("d");
        Phone.expect("7 d");
        assertTrue(failed[0]);
        // The failed "c" is sent again on the next pass and arrives just before "d", so it is
        // second to last.
        assertEquals("7 c", Phone.server.requests.get(Phone.server.requests.size() - 2));
    }
}
