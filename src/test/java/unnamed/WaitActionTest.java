/*
 * Checks WaitAction's count prompt on one game started on screen 6. A count typed into the TextBox
 * is sent as that many requests and followed by a message, while counts outside 1 to 10 send
 * nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

import main.GameMidlet;

public class WaitActionTest {
    @BeforeClass
    public static void start() throws Exception {
        Phone.start(6);
    }

    @Test
    public void choPromptSendsTheCountThenTellsIt() throws Exception {
        new WaitAction(false).confirm();
        Phone.waitFor(() -> GameMidlet.display().getCurrent() instanceof TextBox);
        TextBox box = (TextBox) GameMidlet.display().getCurrent();
        box.setString("3");
        // The OK command is fired straight at the dialog's listener instead of through a key press
        // in the TextBox.
        Display.inputDialog.commandAction(Display.inputDialog.ok, box);
        int sent = Phone.server.requests.size();
        Phone.waitFor(() -> Display.currentPanel instanceof Menu);
        // A count of 3 gives exactly three new requests, the last being "7 cho", followed by a
        // Menu whose first line shows the count.
        assertEquals(sent + 3, Phone.server.requests.size());
        assertEquals("7 cho", Phone.last());
        assertEquals("\u0110\u00e3 cho 3 l\u1ea7n!", lines()[0]);
    }

    private static String[] lines() {
        return ((Menu) Display.currentPanel).lines;
    }

    @Test
    public void countsOutsideOneToTenSendNothing() throws Exception {
        Screens.MAIN.enter();
        int sent = Phone.server.requests.size();
        // Zero, negative and non-numeric text confirm with no visible change, so MAIN stays shown.
        // "11" instead opens a Menu with a message, and none of the four sends a request, as
        // checked after 300 ms.
        for (String text : new String[] {"0", "-2", "abc"}) {
            Display.inputDialog.textField.text = text;
            new WaitAction(true).confirm();
        }
        assertSame(Screens.MAIN, Display.currentPanel);
        Display.inputDialog.textField.text = "11";
        new WaitAction(true).confirm();
        assertEquals("Cho nhi\u1ec1u th\u1ebf!", lines()[0]);
        Thread.sleep(300);
        assertEquals(sent, Phone.server.requests.size());
    }
}
