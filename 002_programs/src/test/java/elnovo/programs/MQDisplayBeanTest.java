/*
 * Checks MQDisplayBean.validateFields, including the folder checks that both windows share.
 * validBean builds a bean that passes, pointed at a temp folder holding one response file, and
 * each test then breaks one value and reads the message from the shared Recorder.
 */
package elnovo.programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import elnovo.programs.data.MQDisplayBean;

/**
 * The checks that Start runs on the queue-manager window's values before anything connects,
 * with the path checks that both windows share.
 */
public class MQDisplayBeanTest {

    /**
     * Collects the bean's messages; validation errors arrive prefixed with "validate: ".
     */
    private Recorder recorder = new Recorder();

    /**
     * The smallest set of values that passes: queue manager, both queues, a port, and a response
     * folder holding one file.
     */
    private MQDisplayBean validBean() throws Exception {
        MQDisplayBean bean = new MQDisplayBean();
        bean.addStatusMessageListener(recorder);
        bean.setQueueManagerName("QM1");
        bean.setRequestQueueName("REQ");
        bean.setResponseQueueName("RESP");
        bean.setPort("1414");
        bean.setResponseFilePath(TestBroker.folder("reply").getPath());
        return bean;
    }

    @Test
    public void everyMissingValueIsReportedInOnePass() {
        MQDisplayBean bean = new MQDisplayBean();
        bean.addStatusMessageListener(recorder);
        assertFalse(bean.validateFields());
        String log = recorder.text();
        assertTrue(log.contains("validate: Validation Error: Queue Manager Name is empty."));
        assertTrue(log.contains("Request Queue Name is empty."));
        assertTrue(log.contains("Response Queue Name is empty."));
        assertTrue(log.contains("Port is empty."));
        assertTrue(log.contains("Response File Path is empty."));
        // With both paths empty, the same-folder check must not fire.
        assertFalse(log.contains("cannot be the same"));
    }

    @Test
    public void aCompleteBeanIsValid() throws Exception {
        MQDisplayBean bean = validBean();
        bean.setRequestFilePath(TestBroker.folder().getPath());
        bean.setResponseDelayTime("250");
        assertTrue(recorder.text(), bean.validateFields());
        // A valid bean must log nothing at all.
        assertEquals("", recorder.text());
    }

    @Test
    public void portMustBeAWholeNumberFromZero() throws Exception {
        MQDisplayBean bean = validBean();
        // A negative port is rejected with the same text as a non-numeric one.
        bean.setPort("-1");
        assertFalse(bean.validateFields());
        assertTrue(recorder.text().contains("The port number, -1, is not a valid integer value."));
        bean.setPort("80a");
        assertFalse(bean.validateFields());
        assertTrue(recorder.text().contains("The port number, 80a, is not a valid integer value."));
    }

    @Test
    public void responseFolderMustBeADirectoryHoldingAFile() throws Exception {
        MQDisplayBean bean = validBean();
        bean.setResponseFilePath("/no/such/folder");
        assertFalse(bean.validateFields());
        assertTrue(recorder.text().contains("Directory /no/such/folder is not valid in Response File Path field."));

        // A folder holding only a subfolder counts as having no response files.
        File onlyFolders = TestBroker.folder();
        new File(onlyFolders, "sub").mkdir();
        bean.setResponseFilePath(onlyFolders.getPath());
        assertFalse(bean.validateFields());
        assertTrue(recorder.text().contains("No response files found in directory " + onlyFolders.getPath()));
    }

    @Test
    public void requestFolderMustBeAnotherDirectory() throws Exception {
        MQDisplayBean bean = validBean();
        // Padding and upper case must still be caught as the same folder as the response path.
        bean.setRequestFilePath(" " + bean.getResponseFilePath().toUpperCase() + " ");
        assertFalse(bean.validateFields());
        assertTrue(recorder.text().contains("Request File Path and Response File Path cannot be the same."));

        // A file path is rejected because the request path must be a directory.
        File file = new File(bean.getResponseFilePath(), "1.txt");
        bean.setRequestFilePath(file.getPath());
        assertFalse(bean.validateFields());
        assertTrue(recorder.text().contains("Directory " + file.getPath() + " is not valid in Request File Path field."));
    }

    @Test
    public void responseDelayMustBeAWholeNumberFromZero() throws Exception {
        MQDisplayBean bean = validBean();
        // A negative delay is rejected, as a whole number from zero is required.
        bean.setResponseDelayTime("-5");
        assertFalse(bean.validateFields());
        assertTrue(recorder.text().contains("Invalid value -5 in Response Delay field."));
    }
}
