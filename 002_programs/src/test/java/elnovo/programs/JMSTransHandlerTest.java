package elnovo.programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import elnovo.programs.ui.JMSDisplay;

/**
 * JMSTransHandler's job: started as from the command line, its window's Start button finds the
 * queues and factories through JNDI, answers the requests from the response folder and saves
 * each request body.
 */
public class JMSTransHandlerTest {

    @Test
    public void startButtonAnswersRequestsAndSavesThem() throws Exception {
        TestBroker broker = new TestBroker();
        try {
            broker.sendRequests();

            JMSTransHandler.main(new String[] {"-iterations", "2"});
            JMSDisplay window = (JMSDisplay) JMSDisplay.createDisplay(null);
            assertTrue(window.getTitle().contains("Iteration Count: 2"));
            assertEquals("org.apache.activemq.jndi.ActiveMQInitialContextFactory", window.getInitialContextFactory());
            // The properties file names the broker of the README; this test's broker has a port of its own.
            window.setProviderURL(broker.getUrl());
            String log = TestBroker.start(window, new String[][] {
                    { "label.request.queue.name", "dynamicQueues/REQ" },
                    { "label.request.conn.factory", "QueueConnectionFactory" },
                    { "label.response.queue.name", "dynamicQueues/RESP" },
                    { "label.response.conn.factory", "QueueConnectionFactory" },
                    { "label.response.file.path", broker.getResponseFolder().getPath() },
                    { "label.request.file.path", broker.getRequestFolder().getPath() } });
            assertTrue(log, log.contains("Note: Using property file values for initial context environment"));
            assertTrue(log, log.contains("Starting up..."));
            assertTrue(log, log.contains("Iteration Countdown: 0"));
            assertTrue(log, log.contains("Disconnected from Messaging Server."));
            assertTrue(TestBroker.button(window, "Start").isEnabled());

            broker.assertAnswered();
            // One response connection served both replies, and the run closed it with the request connection.
            broker.assertOnlyOwnConnection();
        } finally {
            broker.stop();
        }
    }
}
