/*
 * Checks how MQEngine counts down its iterations against an in-JVM broker that TestBroker starts
 * for each test. engine builds an engine whose poll delay is cut to 200 ms, with two iterations
 * and a bean pointing at the broker's port, and wires a Recorder to hear both status messages and
 * engine events. Tests start the engine as a thread and join it with a time limit, or call run
 * directly, then match the recorded lines in order.
 */
package elnovo.programs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import elnovo.programs.data.MQDisplayBean;

/**
 * How the queue-manager engine counts its iterations, with and without waiting for the first
 * request, against a broker in the test.
 */
public class MQEngineTest {

    private TestBroker broker;

    private Recorder recorder = new Recorder();

    /**
     * A broker per test, so queues and connections never carry over between tests.
     */
    @Before
    public void startBroker() throws Exception {
        broker = new TestBroker();
    }

    @After
    public void stopBroker() throws Exception {
        broker.stop();
    }

    private MQEngine engine(boolean startOnFirstMessage) throws Exception {
        // Polls every 200 ms instead of 4 s, so that the test runs quickly.
        MQEngine engine = new MQEngine() {
            protected int getRequestDelayTime() {
                return 200;
            }
        };
        engine.addStatusMessageListener(recorder);
        engine.addMQEngineListener(recorder);
        MQDisplayBean bean = new MQDisplayBean();
        bean.setQueueManagerName("QM1");
        bean.setRequestQueueName("REQ");
        bean.setResponseQueueName("RESP");
        bean.setHostName("localhost");
        bean.setChannel("CH1");
        bean.setPort(String.valueOf(broker.getPort()));
        bean.setResponseFilePath(TestBroker.folder("reply").getPath());
        // Two iterations keep each run to two polls or transactions.
        bean.setNumberOfIterations(new Integer(2));
        bean.setStartIterationsOnFirstMessage(Boolean.valueOf(startOnFirstMessage));
        engine.setDisplay(bean);
        return engine;
    }

    @Test
    public void emptyPollsCountFromTheStart() throws Exception {
        MQEngine engine = engine(false);
        engine.start();
        // The 10 s limit on join keeps a stuck engine from hanging the test; isAlive then tells
        // whether it finished.
        engine.join(10000);
        assertFalse(engine.isAlive());
        String log = recorder.text();
        // Without waiting for a first message, each empty poll counts down: two polls take the
        // count from 2 to 0.
        assertTrue(log, log.contains("No messages in request queue REQ.\nIteration Countdown: 1\n"
                + "No messages in request queue REQ.\nIteration Countdown: 0\nStopping..."));
        assertTrue(log, log.endsWith("Disconnected from Queue Manager QM1.\nstopped"));
    }

    @Test
    public void countingWaitsForTheFirstRequest() throws Exception {
        MQEngine engine = engine(true);
        engine.start();
        // While waiting for the first request the engine keeps running and logs no countdown.
        Thread.sleep(1000);
        assertTrue(engine.isAlive());
        assertFalse(recorder.text().contains("Iteration Countdown"));

        broker.send("REQ", "request");
        engine.join(10000);
        assertFalse(engine.isAlive());
        String log = recorder.text();
        // The first request starts the count and counts as one iteration; the next empty poll
        // takes it to 0.
        assertTrue(log, log.contains("**Transaction completed**\nIteration Countdown: 1\n"
                + "No messages in request queue REQ.\nIteration Countdown: 0\n"));
        assertNotNull(broker.receive("RESP", 5000));
    }

    @Test
    public void aFailureInTheLoopStillDisconnects() throws Exception {
        MQEngine engine = engine(false);
        // A negative delay makes the sleep before the put throw.
        engine.setResponseDelayTime(-1);
        broker.send("REQ", "request");
        // Runs on the test thread so the failure and the disconnect are logged before the
        // assertions.
        engine.run();
        String log = recorder.text();
        assertTrue(log, log.contains("An unexpected exception occurred while processing transactions: "));
        assertTrue(log, log.contains("Disconnected from Queue Manager QM1."));
        // Even after the failure, the broker must hold only the test's own connection.
        broker.assertOnlyOwnConnection();
    }
}
