/*
 * Records status messages and engine events as lines of text, so tests can match them in order
 * with contains and endsWith. Validation errors are marked with a "validate: " prefix, and each
 * engine event becomes one word.
 */
package elnovo.programs;

import java.util.ArrayList;
import java.util.List;

import elnovo.programs.util.StatusMessageListener;

/**
 * Test support: keeps the status messages and engine events that it hears, one a line.
 */
public class Recorder implements StatusMessageListener, MQEngineListener {

    /**
     * Filled by engine or Swing threads while the test thread reads it, which is why every method
     * locks this object.
     */
    private List lines = new ArrayList();

    public synchronized String text() {
        // Joins the lines with single newlines, with no trailing one, so endsWith can match the
        // last line exactly.
        return String.join("\n", lines);
    }

    public synchronized void onMessage(String message) {
        lines.add(message);
    }

    public synchronized void onValidateErrorMessage(String message) {
        lines.add("validate: " + message);
    }

    public synchronized void mqStarted() {
        lines.add("started");
    }

    public synchronized void mqStopped() {
        lines.add("stopped");
    }

    public synchronized void mqDisconnected() {
        lines.add("disconnected");
    }

    public synchronized void mqShutDown() {
        lines.add("shut down");
    }
}
