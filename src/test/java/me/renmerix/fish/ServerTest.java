package me.renmerix.fish;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Runs the plug-in on the stand-in server of stubs/, loaded from target/classes as a server loads
 * its jar, and reads what the server prints.
 */
abstract class ServerTest {
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    static Server server;

    static void start(File folder) throws Exception {
        server = new Server(folder, new PrintStream(printed, true, "UTF-8"));
        server.load(new File("target/classes"));
        take();
    }

    /** Types the lines at the console; returns what was printed since the last look. */
    static String type(String... lines) {
        for (String line : lines) {
            server.line(line);
        }
        return take();
    }

    static String take() {
        synchronized (printed) {
            String text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
            printed.reset();
            return text;
        }
    }

    /** Waits up to the seconds given for the text; returns all printed since the last look. */
    static String await(String text, int seconds) throws InterruptedException {
        StringBuilder seen = new StringBuilder(take());
        for (int i = 0; i < seconds * 10 && seen.indexOf(text) < 0; i++) {
            Thread.sleep(100);
            seen.append(take());
        }
        assertTrue(seen.indexOf(text) >= 0, "not printed: " + text);
        return seen.toString();
    }

    static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.getScheduler().tick();
        }
    }

    static Player player(String name) {
        return server.getOnlinePlayers().stream().filter(p -> p.getName().equals(name)).findFirst().get();
    }
}
