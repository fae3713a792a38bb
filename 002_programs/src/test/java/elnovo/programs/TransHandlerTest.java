/*
 * Tests the transaction handler program in two ways. The first runs its main in this JVM with a
 * count of 2, fills in and starts the window it shows, then checks the log and that the broker's
 * requests were answered and saved. The second runs it as a separate JVM with a count that is not
 * a number and checks the exact usage text and exit status.
 */
package elnovo.programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;

import org.junit.Test;

import elnovo.programs.ui.MQDisplay;

/**
 * TransHandler's job: started as from the command line, its window's Start button answers the
 * requests on the request queue from the response folder and saves each request body.
 */
public class TransHandlerTest {

    @Test
    public void startButtonAnswersRequestsAndSavesThem() throws Exception {
        TestBroker broker = new TestBroker();
        try {
            // The requests are queued before the handler starts.
            broker.sendRequests();

            // The count of 2 given here is what the window title and the countdown to 0 are
            // checked against.
            TransHandler.main(new String[] {"-iterations", "2"});
            JFrame window = MQDisplay.createDisplay(null);
            assertTrue(window.getTitle().contains("Iteration Count: 2"));
            assertEquals("localhost", TestBroker.field(window, "label.hostname").getText());
            assertEquals("SYSTEM.DEF.SVRCONN", TestBroker.field(window, "label.channel").getText());
            // The port comes from the test broker, so the handler connects to it and not to a
            // fixed port.
            String log = TestBroker.start(window, new String[][] {
                    { "label.queue.manager.name", "QM1" },
                    { "label.request.queue.name", "REQ" },
                    { "label.response.queue.name", "RESP" },
                    { "label.port", String.valueOf(broker.getPort()) },
                    { "label.response.file.path", broker.getResponseFolder().getPath() },
                    { "label.request.file.path", broker.getRequestFolder().getPath() } });
            assertTrue(log, log.contains("A client connection will be made to the queue manager QM1."));
            assertTrue(log, log.contains("Starting up..."));
            assertTrue(log, log.contains("Iteration Countdown: 0"));
            assertTrue(log, log.contains("Disconnected from Queue Manager QM1."));
            // Start being enabled again shows that the run has finished.
            assertTrue(TestBroker.button(window, "Start").isEnabled());

            broker.assertAnswered();
        } finally {
            // Stopping the broker in finally releases it even when an assertion fails.
            broker.stop();
        }
    }

    @Test
    public void aCountThatIsNoNumberPrintsTheUsageAndEnds() throws Exception {
        // Merging the error stream into the output captures the usage text whichever stream it
        // goes to.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "elnovo.programs.TransHandler", "-author", "-iterations", "abc")
                .redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot block on a full pipe.
        String output = new String(process.getInputStream().readAllBytes(), "UTF-8");
        // The invalid count is still expected to exit with status 0.
        assertEquals(0, process.waitFor());
        assertEquals("The Transaction Handler Test Tool was created by Jane Roe, Example Corp, 2007\n"
                + "Please specify a valid integer value: abc\n"
                + "i.e. java TransHandler [-iterations <integer>]\n"
                + "If no value or a non-positive integral value is given then the program will just continually poll for messages in the queue\n",
                output);
    }
}
