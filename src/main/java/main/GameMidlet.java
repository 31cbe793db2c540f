package main;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import unnamed.Display;
import unnamed.GameUpdater;
import unnamed.NetConnection;
import unnamed.PageMenu;
import unnamed.Panel;
import unnamed.Screens;

/**
 * The MIDlet: shows the game canvas, logs in to the game server at the host and port of the
 * settings game.host and game.port, and runs the game's threads.
 */
public class GameMidlet extends MIDlet {
    /** The player: id, position on the map and money. */
    public static class Player {
        public int id;
        public int x, y;
        public int[] scores = new int[3];
    }

    public static GameMidlet instance;
    public static Player player = new Player();
    public static String fontKeyA;
    /** The screen that the canvas enters on its next frame. */
    public Panel nextScreen;

    public GameMidlet() {
        instance = this;
    }

    public static javax.microedition.lcdui.Display display() {
        return javax.microedition.lcdui.Display.getDisplay(instance);
    }

    protected final void startApp() {
        if (Display.instance != null) return;
        Display canvas = new Display();
        display().setCurrent(canvas);
        PageMenu.initStrings();
        Screens.MAIN.enter();
        try {
            NetConnection.connect(System.getProperty("game.host", "localhost"),
                Integer.parseInt(System.getProperty("game.port", "19190")), "player");
        } catch (IOException e) {
            Display.showMessage(e.toString());
        }
        new Thread(GameUpdater.getInstance()).start();
        new Thread(canvas).start();
    }

    protected final void pauseApp() {
    }

    public final void destroyApp(boolean unconditional) {
        if (NetConnection.instance != null) NetConnection.instance.close();
        notifyDestroyed();
    }
}
