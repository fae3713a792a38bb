/*
 * Checks how an engine picks and reads reply bodies from its response folder, using an MQEngine
 * that never connects. Each test builds a temp folder, points the engine at it with a Recorder for
 * messages, and calls the file methods in sequence, since each call moves on to the next file.
 */
package elnovo.programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * How an engine takes its reply bodies from the response folder.
 */
public class MessagingEngineTest {

    private Recorder recorder = new Recorder();

    /**
     * Only the status listener and the response path are set; the file methods need nothing else.
     */
    private MessagingEngine engine(File folder) {
        MQEngine engine = new MQEngine();
        engine.addStatusMessageListener(recorder);
        engine.setResponseFilePath(folder.getPath());
        return engine;
    }

    @Test
    public void responseFilesAreTakenInTurn() throws Exception {
        MessagingEngine engine = engine(TestBroker.folder("one", "two"));
        File first = engine.getMessageFile();
        File second = engine.getMessageFile();
        assertNotEquals(first, second);
        // With two files the calls alternate first, second, first, second.
        assertEquals(first, engine.getMessageFile());
        assertEquals(second, engine.getMessageFile());
    }

    @Test
    public void aSubfolderAtTheEndOfTheListingIsPassedOver() throws Exception {
        File folder = TestBroker.folder("one", "two");
        File[] listing = folder.listFiles();
        // The last entry becomes a subfolder of the same name, which keeps its place in the listing.
        listing[1].delete();
        listing[1].mkdir();
        MessagingEngine engine = engine(folder);
        for (int i = 0; i < 3; i++) {
            // With the last entry a subfolder, every call returns the one real file.
            assertEquals(listing[0], engine.getMessageFile());
        }
    }

    @Test
    public void anEmptyFolderGivesNoFileAndSaysSo() throws Exception {
        File folder = TestBroker.folder();
        MessagingEngine engine = engine(folder);
        assertNull(engine.getMessageFile());
        // An empty folder gives null for both the file and its bytes and logs the folder path.
        assertNull(engine.getFileBytes());
        assertTrue(recorder.text().contains("No response files are in directory " + folder.getPath() + "."));
    }

    @Test
    public void aFileIsReadAsItsBytesOrAsCrlfText() throws Exception {
        MessagingEngine engine = engine(TestBroker.folder("a\nb\n"));
        assertEquals("a\nb\n", new String(engine.getFileBytes(), "UTF-8"));
        // getMessageText turns each LF into CRLF and drops the trailing line end, so "a\nb\n"
        // becomes "a\r\nb".
        assertEquals("a\r\nb", engine.getMessageText());
    }
}
