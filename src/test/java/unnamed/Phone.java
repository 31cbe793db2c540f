package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

/**
 * Starts main.GameMidlet in MicroEmulator, as the emulator does, logged in to a TestServer, and
 * presses the phone's keys. Each test class runs in a JVM of its own.
 */
final class Phone {
    static TestServer server;

    static void start(int screen) throws Exception {
        server = new TestServer(screen);
        System.setProperty("game.port", String.valueOf(server.socket.getLocalPort()));
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "main.GameMidlet"});
        waitFor(() -> Codec.ready && Selection.board != null && Display.currentPanel == Screens.MAIN);
    }

    /** Presses each key for one frame. */
    static void keys(int... keys) throws InterruptedException {
        for (int key : keys) {
            int frame = Display.currentTime();
            Display.press(key);
            waitFor(() -> Display.currentTime() > frame + 1);
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    static String last() {
        return server.requests.get(server.requests.size() - 1);
    }

    /** Waits for the server's last request to be this one. */
    static void expect(String request) throws InterruptedException {
        waitFor(() -> last().equals(request));
    }
}
