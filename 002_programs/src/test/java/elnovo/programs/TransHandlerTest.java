package elnovo.programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import javax.jms.Message;
import javax.jms.TextMessage;
import javax.swing.JFrame;

import org.junit.Test;

import elnovo.programs.ui.GUIResources;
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
            File responses = TestBroker.folder("first response", "second response");
            File requests = Files.createTempDirectory("req").toFile();
            String id1 = broker.send("REQ", "request one");
            String id2 = broker.send("REQ", "request two");

            TransHandler.main(new String[] {"-iterations", "2"});
            final JFrame window = MQDisplay.createDisplay(null);
            final GUIResources text = new GUIResources();
            assertTrue(window.getTitle().contains("Iteration Count: 2"));
            assertEquals("localhost", TestBroker.field(window, text.getString("label.hostname")).getText());
            assertEquals("SYSTEM.DEF.SVRCONN", TestBroker.field(window, text.getString("label.channel")).getText());
            final String port = String.valueOf(broker.getPort());
            TestBroker.onSwing(() -> {
                TestBroker.field(window, text.getString("label.queue.manager.name")).setText("QM1");
                TestBroker.field(window, text.getString("label.request.queue.name")).setText("REQ");
                TestBroker.field(window, text.getString("label.response.queue.name")).setText("RESP");
                TestBroker.field(window, text.getString("label.port")).setText(port);
                TestBroker.field(window, text.getString("label.response.file.path")).setText(responses.getPath());
                TestBroker.field(window, text.getString("label.request.file.path")).setText(requests.getPath());
                TestBroker.button(window, "Start").doClick();
            });
            TestBroker.await(() -> TestBroker.button(window, "Start").isEnabled()
                    && TestBroker.log(window).contains("Disconnected"));

            String log = TestBroker.log(window);
            assertTrue(log, log.contains("A client connection will be made to the queue manager QM1."));
            assertTrue(log, log.contains("Starting up..."));
            assertTrue(log, log.contains("Iteration Countdown: 0"));
            assertTrue(log, log.contains("Disconnected from Queue Manager QM1."));
            assertTrue(TestBroker.button(window, "Start").isEnabled());

            Message reply1 = broker.receive("RESP", 5000);
            Message reply2 = broker.receive("RESP", 5000);
            assertEquals(id1, reply1.getJMSCorrelationID());
            assertEquals(id2, reply2.getJMSCorrelationID());
            assertEquals(new HashSet(Arrays.asList("first response", "second response")),
                    new HashSet(Arrays.asList(((TextMessage) reply1).getText(), ((TextMessage) reply2).getText())));

            HashSet saved = new HashSet();
            for (File file : requests.listFiles()) {
                saved.add(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
            }
            assertEquals(new HashSet(Arrays.asList("request one", "request two")), saved);
        } finally {
            broker.stop();
        }
    }

    @Test
    public void aCountThatIsNoNumberPrintsTheUsageAndEnds() throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "elnovo.programs.TransHandler", "-author", "-iterations", "abc")
                .redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), "UTF-8");
        assertEquals(0, process.waitFor());
        assertEquals("The Transaction Handler Test Tool was created by Jane Roe, Example Corp, 2007\n"
                + "Please specify a valid integer value: abc\n"
                + "i.e. java TransHandler [-iterations <integer>]\n"
                + "If no value or a non-positive integral value is given then the program will just continually poll for messages in the queue\n",
                output);
    }
}
