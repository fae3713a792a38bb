package elnovo.programs;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.swing.AbstractButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

import elnovo.programs.ui.GUIResources;

/**
 * Test support: a broker inside the test JVM, a client of it, and the lookups the job tests use
 * to work a program's window as a user would.
 */
public class TestBroker {

    private BrokerService broker;

    private Connection connection;

    private Session session;

    private File responses;

    private File requests;

    private String id1;

    private String id2;

    public TestBroker() throws Exception {
        broker = new BrokerService();
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.addConnector("tcp://localhost:0");
        broker.start();
        connection = new ActiveMQConnectionFactory(getUrl()).createConnection();
        connection.start();
        session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
    }

    public String getUrl() throws Exception {
        return broker.getTransportConnectors().get(0).getConnectUri().toString();
    }

    public int getPort() throws Exception {
        return broker.getTransportConnectors().get(0).getConnectUri().getPort();
    }

    /** How many client connections the broker holds, this test's own among them. */
    public int connections() {
        return broker.getTransportConnectors().get(0).getConnections().size();
    }

    /** Waits for the connections that a program opened to close, and checks that only the test's own is left. */
    public void assertOnlyOwnConnection() throws Exception {
        await(() -> connections() == 1);
        assertEquals(1, connections());
    }

    /** Sends a text message to the queue and returns its JMS message ID. */
    public String send(String queue, String text) throws Exception {
        TextMessage message = session.createTextMessage(text);
        session.createProducer(session.createQueue(queue)).send(message);
        return message.getJMSMessageID();
    }

    /** Takes the next message from the queue, or null after the wait. */
    public Message receive(String queue, long wait) throws Exception {
        MessageConsumer consumer = session.createConsumer(session.createQueue(queue));
        try {
            return consumer.receive(wait);
        } finally {
            consumer.close();
        }
    }

    /**
     * Makes a response folder holding "first response" and "second response" and an empty request
     * folder, and puts the requests "request one" and "request two" on REQ.
     */
    public void sendRequests() throws Exception {
        responses = folder("first response", "second response");
        requests = Files.createTempDirectory("req").toFile();
        id1 = send("REQ", "request one");
        id2 = send("REQ", "request two");
    }

    public File getResponseFolder() {
        return responses;
    }

    public File getRequestFolder() {
        return requests;
    }

    /**
     * Checks that RESP holds the replies to the requests of sendRequests(), in turn, carrying the
     * two response files, and that the request folder holds the two request texts.
     */
    public void assertAnswered() throws Exception {
        Message reply1 = receive("RESP", 5000);
        Message reply2 = receive("RESP", 5000);
        assertEquals(id1, reply1.getJMSCorrelationID());
        assertEquals(id2, reply2.getJMSCorrelationID());
        assertEquals(new HashSet(Arrays.asList("first response", "second response")),
                new HashSet(Arrays.asList(((TextMessage) reply1).getText(), ((TextMessage) reply2).getText())));
        HashSet saved = new HashSet();
        for (File file : requests.listFiles()) {
            saved.add(new String(Files.readAllBytes(file.toPath()), "UTF-8").trim());
        }
        assertEquals(new HashSet(Arrays.asList("request one", "request two")), saved);
    }

    public void stop() throws Exception {
        connection.close();
        broker.stop();
    }

    /** A new folder holding the given files, named 1.txt, 2.txt, ... */
    public static File folder(String... contents) throws Exception {
        File dir = Files.createTempDirectory("th").toFile();
        for (int i = 0; i < contents.length; i++) {
            Files.write(new File(dir, (i + 1) + ".txt").toPath(), contents[i].getBytes("UTF-8"));
        }
        return dir;
    }

    /** The text field named by the label with this GUIResources key. */
    public static JTextField field(Container window, String labelKey) {
        return (JTextField) find(window, JTextField.class, new GUIResources().getString(labelKey));
    }

    /**
     * Types each value into the field of its label key, presses Start, and waits for the run to end
     * and Start to be enabled again.
     *
     * @return the window's log
     */
    public static String start(Container window, String[][] values) throws Exception {
        onSwing(() -> {
            for (String[] value : values) {
                field(window, value[0]).setText(value[1]);
            }
            button(window, "Start").doClick();
        });
        await(() -> button(window, "Start").isEnabled() && log(window).contains("Disconnected"));
        return log(window);
    }

    /** The button with this text. */
    public static AbstractButton button(Container window, String text) {
        return (AbstractButton) find(window, AbstractButton.class, text);
    }

    /** Text of the first text area in the window. */
    public static String log(Container window) {
        return ((JTextArea) find(window, JTextArea.class, null)).getText();
    }

    /** Waits up to 30 s for the condition to hold. */
    public static void await(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
    }

    /** Runs the action on the Swing thread and waits for it. */
    public static void onSwing(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }

    private static Component find(Container container, Class type, String name) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child) && (name == null || name.equals(child.getAccessibleContext().getAccessibleName()))) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, type, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
