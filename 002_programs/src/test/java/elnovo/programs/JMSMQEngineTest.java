/*
 * Checks the two gates before a JMS run: the engine's JNDI lookups and the bean's field checks.
 * The first test wires a Recorder as both status and engine listener and runs the engine on the
 * test thread, so the whole log is complete when run returns. The second calls validateFields on
 * an empty bean and reads the validate-prefixed lines.
 */
package elnovo.programs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import elnovo.programs.data.JMSDisplayBean;

/**
 * The JNDI checks that the JMS engine runs before it connects, and the checks that Start runs on
 * the JMS window's values.
 */
public class JMSMQEngineTest {

    /**
     * One recorder per test, since JUnit creates a new test instance for each test method.
     */
    private Recorder recorder = new Recorder();

    @Test
    public void wrongJndiValuesStopTheRunBeforeItConnects() {
        JMSDisplayBean bean = new JMSDisplayBean();
        // The values are deliberately crossed: the request queue names a connection factory, the
        // request factory names nothing, and the response factory names a queue.
        bean.setInitialContextFactory("org.apache.activemq.jndi.ActiveMQInitialContextFactory");
        bean.setProviderURL("tcp://localhost:1");
        bean.setRequestQueueName("QueueConnectionFactory");
        bean.setRequestConnectionFactory("noSuchFactory");
        bean.setResponseQueueName("dynamicQueues/RESP");
        bean.setResponseConnectionFactory("dynamicQueues/RESP");
        JMSMQEngine engine = new JMSMQEngine();
        engine.addStatusMessageListener(recorder);
        engine.addMQEngineListener(recorder);
        engine.setDisplay(bean);
        // run is called directly, not as a thread, so the log is complete when it returns.
        engine.run();

        String log = recorder.text();
        assertTrue(log, log.startsWith("Note: Using property file values for initial context environment\n"));
        assertTrue(log, log.contains("The value entered for the Request Queue Name field is not a Queue object"));
        assertTrue(log, log.contains("An error occurred in looking up the JNDI value for Request Connection Factory"));
        assertTrue(log, log.contains("The value entered for the Response Connection Factory field is not a Queue Connection Factory object"));
        // The response queue value is a real queue, so it alone draws no message.
        assertFalse(log, log.contains("Response Queue Name"));
        // A failed lookup must stop the run before it announces start-up.
        assertFalse(log, log.contains("Starting up..."));
        // The ending order is fixed: the Stopping message, the disconnected event, the
        // disconnected message, then the stopped event.
        assertTrue(log, log.endsWith("Stopping...\ndisconnected\nDisconnected from Messaging Server.\nstopped"));
    }

    @Test
    public void emptyValuesAreReportedBeforeAnythingConnects() {
        JMSDisplayBean bean = new JMSDisplayBean();
        bean.addStatusMessageListener(recorder);
        // An empty bean fails and reports all five empty fields in one pass, not just the first.
        assertFalse(bean.validateFields());
        String log = recorder.text();
        assertTrue(log, log.contains("validate: Validation Error: Request Queue Name is empty."));
        assertTrue(log, log.contains("Request Queue Connection Factory is empty."));
        assertTrue(log, log.contains("Response Queue Name is empty."));
        assertTrue(log, log.contains("Response Queue Connection Factory is empty."));
        assertTrue(log, log.contains("Response File Path is empty."));
    }
}
