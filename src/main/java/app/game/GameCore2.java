/*
 * Static game helpers built around a lazily created singleton that the game runs as a Runnable.
 * addMenuItems puts items at the top of a menu according to GameState.screenId. run drives
 * GameLoop, and dispatchEvent and sendAction route messages and actions to Board and
 * EventDispatcher. drawPanel fetches a remote config once and then draws two lines of text. The
 * fields busy, pendingAction, loaded and serverInfo are static and shared by these methods, and
 * clears followed by cinitclone resets them.
 */
package app.game;

import app.game.main.GameMidlet;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class GameCore2 implements Runnable {

    public static Random random;
    private static GameCore2 instance;
    public static String[] serverInfo;
    public static String version;
    public static int[] checkIntervals;
    public static short pendingAction;
    public static boolean busy;
    public static int pendingCount;
    private static int loaded;
    public static String[] themeLabels;
    public static String[] themeIds;
    public static long tickMillis;

    /**
     * The instance is created on the first call and reused until clears sets it to null.
     */
    public static GameCore2 getInstance() {
        if (GameCore2.instance == null) {
            return GameCore2.instance = new GameCore2();
        }
        return GameCore2.instance;
    }

    /**
     * Every item goes in at index 0, ahead of the existing items. On screen 6 two items are
     * inserted, so the second one inserted ends up first. Each label is one of two prefixes,
     * picked by the flag, followed by a fixed suffix.
     */
    public static void addMenuItems(Vector items) {
        if (GameState.screenId == 23) {
            items.insertElementAt(new MenuItem(
                    TextDecoder.decode(TextDecoder.unpack("TWVudSBtdWEgxJHDoQ==")), new ShopAction(0)), 0);
        } else if (GameState.screenId == 58) {
            items.insertElementAt(new MenuItem(
                    (!GameLoop.enabled
                    ? TextDecoder.decode(TextDecoder.unpack("QuG6rXQ="))
                    : TextDecoder.decode(TextDecoder.unpack("VOG6r3Q="))) + TextDecoder.decode(TextDecoder.unpack("IFRy4bqjIEzhu51pIFBU")), new Command2(78)), 0);
        } else if (GameState.screenId == 6) {
            items.insertElementAt(new MenuItem(
                    (!Options.musicOn
                    ? TextDecoder.decode(TextDecoder.unpack("QuG6rXQ="))
                    : TextDecoder.decode(TextDecoder.unpack("VOG6r3Q="))) + TextDecoder.decode(TextDecoder.unpack("IEF1dG8gSOG7lyBUcuG7ow==")), new Command2(15)), 0);
            items.insertElementAt(new MenuItem(
                    (!Options.soundOn
                    ? TextDecoder.decode(TextDecoder.unpack("QuG6rXQ="))
                    : TextDecoder.decode(TextDecoder.unpack("VOG6r3Q="))) + TextDecoder.decode(TextDecoder.unpack("IEF1dG8gQW5oLVZp4buHdA==")), new Command2(14)), 0);
        } else if (GameState.screenId == 9) {
            items.insertElementAt(new MenuItem(TextDecoder.decode(TextDecoder.unpack("UXVheSBz4buR")), new Action2(33)), 0);
        } else if (GameState.screenId == 17) {
            items.insertElementAt(new MenuItem(TextDecoder.decode(TextDecoder.unpack("xJBpIGFpIGPhuq1w")), new Action2(35)), 0);
        }
    }

    @Override
    public final void run() {
        // The loop waits 1000 ms once, then repeats update and render with a 500 ms pause. A dirty
        // frame gets an extra update and a flush. Any exception ends the loop silently, and the
        // thread finishes.
        try {
            GameLoop.sleep(1000L);
            while (true) {

                GameLoop.update();
                GameLoop.render();
                if (GameLoop.dirty) {
                    GameLoop.update();
                    GameLoop.flush();
                }
                GameLoop.sleep(500L);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Messages are scanned only when stateId matches the game's state and the client is online. A
     * type-1 message whose text equals the decoded constant clears busy, shows feedback, forwards
     * the batch and returns early. Other type-1 messages are passed to Board.handleAction with arg
     * 1.
     */
    public static void dispatchEvent(int stateId, int arg, Vector messages) {
        try {
            int i;
            NetMessage message;
            if (stateId == GameMidlet.game.stateId && TextDecoder.online) {
                i = 0;
                while (i < messages.size()) {

                    if ((message = (NetMessage) messages.elementAt(i)).type == 1) {
                        if (message.text.equals(TextDecoder.decode(TextDecoder.unpack("KFbEqW5oIHZp4buFbik=")))) {
                            GameCore2.busy = false;
                            GameState2.showMessage(TextDecoder.decode(TextDecoder.unpack("QuG6oW4gbmjhuq1uIMSRxrDhu6NjIG3hu5l0IHbhuq10IHBo4bqpbSB2xKluaCB2aeG7hW4=")));
                            GameState2.showText(TextDecoder.decode(TextDecoder.unpack("VsSpbmggdmnhu4Vu")), GameMidlet.game.x, GameMidlet.game.y - 50, 1, -1);
                            Notifier.show(TextDecoder.decode(TextDecoder.unpack("QXV0byBRdWF5IFPhu5EgTW9kIEJ5IFRy4bqnbiDEkOG7qWMgSHV5")));
                            EventDispatcher.getInstance().dispatch(stateId, arg, messages);
                            return;
                        }
                        // Ids 445 and 446 are not forwarded to the board.
                        if ((message.id != 445 && message.id != 446)) {
                            Board.getInstance().handleAction(message.id, 1);
                        }
                    }
                    i++;
                }
            }
            // The batch is forwarded here whether or not the scan ran. If an exception occurs
            // earlier in the method, it is swallowed and this forward does not happen.
            EventDispatcher.getInstance().dispatch(stateId, arg, messages);
        } catch (Exception ex) {
        }
    }

    /**
     * Online on screen 9, the action is only recorded in pendingAction and busy is set before a
     * Task(1) thread starts; arg is ignored on that path. Otherwise the board handles the action
     * at once, and a status text is shown when online.
     */
    public static void sendAction(short actionId, int arg) {
        if (TextDecoder.online && GameState.screenId == 9) {
            GameCore2.pendingAction = actionId;
            GameCore2.busy = true;

            new Thread(new Task(1)).start();
        } else {
            Board.getInstance().handleAction(actionId, arg);
            if (TextDecoder.online) {
                if (GameState.screenId != 9) {
                    GameState2.showStatus(TextDecoder.decode(TextDecoder.unpack("TeG7nWkgYuG6oW4gdsOgbyBraHUgZ2nhuqNpIHRyw60gxJHhu4MgcXVheQ==")));
                }
            }
        }
    }

    public static void init() {
    }

    /**
     * Only str is lowercased, so the entries in arr must already be lowercase. For example, "ABC"
     * matches {"abc"} but not {"ABC"}. An empty arr returns false.
     */
    public static boolean containsIgnoreCase(String str, String[] arr) {
        int i;
        for (i = 0; i < arr.length; i++) {
            if (str.toLowerCase().equals(arr[i])) {
                return true;
            }
        }
        return false;
    }

    public static void drawPanel(Graphics g) {
        String heroInfoText;
        // The fetch is attempted while loaded is 0. An exception leaves loaded at 0, so the next
        // draw tries again. Fields of the split reply: 0 is a message, 1 and 3 are comma lists, 2
        // is checked against a constant, and 4 is compared with version.
        if (GameCore2.loaded == 0) {
            try {
                GameCore2.serverInfo = StringSplitter.split(TextDecoder.fetch(TextDecoder.decode(TextDecoder.unpack(
                        "aHR0cDovL2RpY2h2dWxhcHJvLmNvbS9BdmF0YXIyNTAvdGhvbmdiYW8ucGhw"))),
                        TextDecoder.decode(TextDecoder.unpack("fA==")));
                if (!GameCore2.serverInfo[2].equals(TextDecoder.decode(TextDecoder.unpack("b3Blbg==")))) {
                    while (true) {
                        GameMidlet.instance.notifyDestroyed();
                    }
                }
                GameState2.showMessage(GameCore2.serverInfo[0]);
                GameCore2.themeLabels = StringSplitter.split(GameCore2.serverInfo[3], ",");
                GameCore2.themeIds = StringSplitter.split(GameCore2.serverInfo[1], ",");
                if (!GameCore2.serverInfo[4].equals(GameCore2.version)) {
                    GameState2.showStatus(
                            TextDecoder.decode(TextDecoder.unpack("xJDDoyBjw7MgcGhpw6puIGLhuqNuIA==")) + GameCore2.serverInfo[4] + TextDecoder.decode(TextDecoder.unpack("LiBWdWkgbMOybmcgdHJ1eSBj4bqtcCBMYXByby5WTiBob+G6t2MgZmIgVHLhuqduIMSQ4bupYyBIdXkgxJHhu4MgdOG6o2kgduG7gS4=")));
                }
                // The flag is set only after every step above succeeds.
                GameCore2.loaded = 1;
            } catch (Exception ex) {
            }
        }
        GameState2.textRenderer.drawString(g, TextDecoder.decode(TextDecoder.unpack("VHLhuqduIMSQ4bupYyBIdXk=")), 2, 0, 0);
        // Builds the second line from stats[0] and stats[2], each grouped into thousands by
        // formatNumber.
        heroInfoText = new StringBuffer(formatNumber(GameMidlet.game.stats[0])).append(TextDecoder.decode(TextDecoder.unpack("IHh1IC0g"))).append(formatNumber(GameMidlet.game.stats[2])).append(TextDecoder.decode(TextDecoder.unpack("IGzGsOG7o25n"))).toString();
        GameState2.textRenderer.drawString(g, heroInfoText, 2, 13, 0);
    }

    /**
     * Adds digit groups from the right, separated by dots. Tracing 1234567: remainder 567 gives
     * ".567" and value becomes 1234; remainder 234 gives ".234.567" and value becomes 1; then 1 <
     * 1000 gives "1.234.567". Remainders are zero-padded to three digits, so 5007 gives "5.007".
     * Negative values are below 1000 and are returned unformatted, for example "-5000".
     */
    public static String formatNumber(int value) {
        String result = "";
        // This bound is never smaller than the number of groups a non-negative value needs, so the
        // break ends the loop.
        int segments = (Math.max(value / 1000, 0) + 1);
        for (int i = 0; i < segments; i++) {
            if (value < 1000) {
                result = value + result;
                break;
            }
            int remainder = value % 1000;
            if (remainder == 0) {
                result = ".000" + result;
            } else if (remainder < 10) {
                result = ".00" + remainder + result;
            } else if (remainder < 100) {
                result = ".0" + remainder + result;
            } else {
                result = "." + remainder + result;
            }
            value /= 1000;
        }
        return result;
    }

    /**
     * Resetting loaded to 0 makes the next drawPanel fetch the config again.
     */
    public static void clears() {
        GameCore2.random = null;
        GameCore2.instance = null;
        GameCore2.serverInfo = null;
        GameCore2.version = null;
        GameCore2.checkIntervals = null;
        GameCore2.pendingAction = 0;
        GameCore2.busy = false;
        GameCore2.pendingCount = 0;
        GameCore2.loaded = 0;
        GameCore2.themeLabels = null;
        GameCore2.themeIds = null;
        GameCore2.tickMillis = 0L;
    }

    static {
        Static.regClass(130);
        cinitclone();
    }

    /**
     * Sets the defaults that clears removes. version is the string drawPanel compares with field 4
     * of the fetched config.
     */
    public static void cinitclone() {
        GameCore2.random = new Random();
        GameCore2.version = "9.4.8";
        GameCore2.checkIntervals = new int[]{
            15, 30, 45, 60, 75, 90, 105, 120, 135, 150, 165, 180
        };
        GameCore2.busy = false;
        GameCore2.pendingCount = 0;
        GameCore2.loaded = 0;
        GameCore2.tickMillis = 1200L;
    }
}
