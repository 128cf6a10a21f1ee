package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import contentserver.ContentServer;

/** The program's surroundings in tests: the content server on loopback, reached through the JVM's proxy properties. */
public final class Program {

    /** Held here: the logging framework keeps its loggers only weakly, and a collected one loses its level and handler. */
    private static final Logger HEADERS = Logger.getLogger("org.apache.http.headers");

    private Program() {
    }

    /** Starts the content server (once per class loader) and points HTTP at it. */
    public static void startServer() throws Exception {
        int port = ContentServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Collects the request and status lines and headers that Apache HttpClient logs from now on. */
    public static List<String> requestLines() {
        List<String> sent = new ArrayList<>();
        HEADERS.setLevel(Level.FINE);
        HEADERS.addHandler(new Handler() {
            @Override public void publish(LogRecord r) { sent.add(r.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        });
        return sent;
    }

    /**
     * Runs the main looper (and lets background threads work) until the condition holds or the time is up
     * (three times the given time: a loaded machine runs the server and the app's threads slower).
     */
    public static boolean runUntil(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + 3 * timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (Boolean.TRUE.equals(condition.call())) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
