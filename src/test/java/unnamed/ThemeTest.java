/*
 * Starts a fresh game on screen 6 and checks that choosing avatar theme 0 gives the expected sixth
 * theme colour and leaves a Menu with the exit entry selected. It then checks that after choosing
 * theme 1, clearing and calling cinitclone, the colour is still the same.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ThemeTest {
    @Test
    public void themeChoiceIsSavedShownWithTheExitEntryAndReadBackAfterTheExit() throws Exception {
        Phone.start(6);
        new AvatarTheme(0).confirm();
        Phone.keys(Display.DOWN, Display.FIRE);
        assertEquals(16770662, AvatarTheme.getThemeColor6());
        assertTrue(Display.currentPanel instanceof Menu);
        assertEquals("Tho\u00e1t game", Display.currentPanel.selectedItem.label);

        new AvatarTheme(1).confirm();
        AvatarTheme.clears();
        AvatarTheme.cinitclone();
        assertEquals(16770662, AvatarTheme.getThemeColor6());
    }
}
