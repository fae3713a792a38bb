/*
 * An abstract thread base for a messaging engine. It holds the queue names, the request and
 * response file paths, the delay times and the loop and stop flags that a subclass's run loop
 * reads, and it reads message bodies from the response directory. getMessageFile moves through the
 * directory listing by one non-directory entry per call, using a saved index. getMessageText (both
 * forms) and getFileBytes read the chosen file as text or as raw bytes. Every status line goes
 * through addToMessagingLog to the one status listener, with its text looked up by id in
 * StatusMessageManager. Most methods call getLogger() and the listener without null checks, so
 * both must be set before use.
 */
package elnovo.programs;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import elnovo.programs.data.DisplayBean;
import elnovo.programs.ui.GUIResources;
import elnovo.programs.util.LogTextListener;
import elnovo.programs.util.LoggerUtil;
import elnovo.programs.util.StatusMessageListener;
import elnovo.programs.util.StatusMessageManager;

/**
 * Covers the raw List and ArrayList used throughout for status message parameters.
 */
@SuppressWarnings("unchecked")
public abstract class MessagingEngine extends Thread implements LogTextListener {
    private String _requestQueueName = null;

    private String _responseQueueName = null;

    private String _responseFilePath = null;

    private String _requestFilePath = null;

    private long _responseDelayTime = 0L;

    private int _requestDelayTime = 4000;

    private boolean _startOnFirstMessage = false;

    /**
     * Static, so it is shared by every engine instance: setDebugFlag on one engine changes what
     * isDebugFlag returns on all of them.
     */
    private static boolean _bDEBUG = false;

    private boolean _bLoopFlag = true;

    /**
     * A count of 0 passed to setLoopCount also clears the loop flag. The default -1 and other
     * values leave that flag as it is.
     */
    private int _iLoopCount = -1;

    /**
     * Set by other threads (a stop from the display) and polled by the run loop, so it is
     * volatile.
     */
    private volatile boolean _bStopThread = false;

    private boolean _bStopApplication = false;

    /**
     * Starts true and goes back to true in restartFlags. Other classes read it through the public
     * isDisconnected.
     */
    private boolean _bDisconnected = true;

    /**
     * Position in the response directory listing, kept between calls so that successive
     * getMessageFile calls return different files. Reset to 0 when the directory is empty, holds
     * only directories, or cannot be accessed.
     */
    private int _iDirectoryIndex = 0;

    /**
     * Only one listener is held, so addStatusMessageListener replaces any earlier one instead of
     * adding to it.
     */
    private StatusMessageListener messageListener = null;

    private MQEngineListener engineListener = null;

    private LoggerUtil logger = null;

    /**
     * Subclasses supply the processing loop. Thread.start runs it on the new thread, and it is
     * expected to poll isStopThread and isLoopFlag.
     */
    public abstract void run();

    protected abstract boolean checkMessagingSettings();

    protected abstract void disconnect();

    public abstract void setDisplay(DisplayBean displayBean);

    public void logText(String text) {
        // Relays logger text into the messaging log, so it has the same precondition as
        // addToMessagingLog.
        addToMessagingLog(text);
    }

    protected String getRequestQueueName() {
        return _requestQueueName;
    }

    protected void setRequestQueueName(String name) {
        _requestQueueName = name;
    }

    protected String getResponseQueueName() {
        return _responseQueueName;
    }

    protected void setResponseQueueName(String name) {
        _responseQueueName = name;
    }

    protected String getResponseFilePath() {
        return _responseFilePath;
    }

    protected String getRequestFilePath() {
        return _requestFilePath;
    }

    protected long getResponseDelayTime() {
        return _responseDelayTime;
    }

    protected int getRequestDelayTime() {
        return _requestDelayTime;
    }

    protected void setRequestFilePath(String path) {
        _requestFilePath = path;
    }

    protected void setResponseDelayTime(long delayTime) {
        _responseDelayTime = delayTime;
    }

    protected void setResponseFilePath(String path) {
        _responseFilePath = path;
    }

    public void setStartOnFirstMessage(boolean startOnFirstMessage) {
        _startOnFirstMessage = startOnFirstMessage;
    }

    protected boolean isStartOnFirstMessage() {
        return _startOnFirstMessage;
    }

    public StatusMessageListener getMessageListener() {
        return messageListener;
    }

    public void addStatusMessageListener(StatusMessageListener listener) {
        messageListener = listener;
    }

    public MQEngineListener getEngineListener() {
        return engineListener;
    }

    public void removeMQEngineListener() {
        engineListener = null;
    }

    public void removeStatusMessageListener() {
        messageListener = null;
    }

    protected void addToMessagingLog(String value) {
        // Precondition: a status listener must be set. After removeStatusMessageListener, or
        // before any listener is added, getMessageListener() returns null and this call throws
        // NullPointerException.
        getMessageListener().onMessage(value);
    }

    public void addMQEngineListener(MQEngineListener listener) {
        engineListener = listener;
    }

    protected LoggerUtil getLogger() {
        return logger;
    }

    protected void setLogger(LoggerUtil loggerUtil) {
        logger = loggerUtil;
    }

    /**
     * Description - Convenience method that calls overloaded method passing in null for the list of parameters
     * 
     * @param id message id
     * @return status message
     * 
     */
    protected String getMessageLogText(String id) {
        return getMessageLogText(id, null);
    }

    protected String getMessageLogText(String id, List params) {
        // params is null when the call comes through the one-argument overload.
        return StatusMessageManager.singleton().getStatusMessage(id, params);
    }

    protected void setLoopCount(int count) {
        _iLoopCount = count;
        // A count of zero stops looping at once by clearing the loop flag. Later calls with other
        // counts do not set the flag back, but restartFlags does.
        if (_iLoopCount == 0) {
          _bLoopFlag = false;
        }
    }

    protected int getLoopCount() {
        return _iLoopCount;
    }

    protected boolean isLoopFlag() {
        return _bLoopFlag;
    }

    protected void setLoopFlag(boolean value) {
        _bLoopFlag = value;
    }

    protected boolean isStopThread() {
        return _bStopThread;
    }

    public boolean isDisconnected() {
        return _bDisconnected;
    }

    protected void setDisconnected(boolean flag) {
        _bDisconnected = flag;
    }

    protected void setDebugFlag(boolean debug) {
        _bDEBUG = debug;
    }

    protected boolean isDebugFlag() {
        return _bDEBUG;
    }

    public void restartFlags() {
        getLogger().assert_("restartFlags", LoggerUtil.LOG_METHOD_BEGIN);
        // Readies a finished engine to run again. Loop count and directory index are left
        // unchanged, so the next run continues from the saved file position.
        _bLoopFlag = true;
        _bStopThread = false;
        _bDisconnected = true;
        getLogger().assert_("restartFlags", LoggerUtil.LOG_METHOD_END);
    }
    public void stopThread() {
        // Only raises the flag. The thread ends when the subclass loop next polls isStopThread.
        _bStopThread = true;
    }

    public void stopApplication() {
        getLogger().assert_("stopApplication", LoggerUtil.LOG_METHOD_BEGIN);
        _bStopApplication = true;
        _bStopThread = true;
        getLogger().assert_("stopApplication", LoggerUtil.LOG_METHOD_END);
    }

    protected String getMessageText() {
        getLogger().assert_("getMessageText", LoggerUtil.LOG_METHOD_BEGIN);
        // Each call takes the next file through getMessageFile and so moves the shared directory
        // index forward.
        File responseFile = getMessageFile();
        String returnData = "";
        StringBuffer messageBody = null;
        List params = null;
        BufferedReader reader = null;
        try {
            if (responseFile == null) {
                addToMessagingLog(getMessageLogText("msg.application.status.blank.message.body"));
            }
            else {
                long fileLength = responseFile.length();
                if (responseFile.canRead()) {
                    reader = new BufferedReader(new FileReader(responseFile));
                    String data = "";
                    // The cast applies to fileLength before the division. The value is only a
                    // starting capacity, because the buffer grows as lines are appended.
                    messageBody = new StringBuffer((int) fileLength / 2);
                    // Each line gets CRLF whatever its original ending, so files with LF or with
                    // CRLF both come out with CRLF separators.
                    while ((data = reader.readLine()) != null) {
                        messageBody.append(data); // add message to the line
                        messageBody.append("\r\n"); // add crlf to the line
                        Thread.yield();
                    }
                    // Removes only the CRLF appended after the last line. For example, file
                    // "a\nb\n" builds "a\r\nb\r\n" and returns "a\r\nb". An empty file builds
                    // nothing, lastIndexOf gives -1, and "" is returned.
                    int crlfIndex = messageBody.toString().lastIndexOf("\r\n");
                    if (crlfIndex != -1)
                      returnData = messageBody.toString().substring(0, crlfIndex);
                    else
                      returnData = messageBody.toString();
                    // The reader is closed again in finally. A second close of a closed
                    // BufferedReader has no effect.
                    reader.close();
                }
                else {
                    // An unreadable file logs its absolute path and a blank-body notice, and the
                    // method returns "".
                    params = new ArrayList(1);
                    params.add(responseFile.getAbsoluteFile());
                    addToMessagingLog(getMessageLogText("msg.application.status.cannot.read.message", params));
                    addToMessagingLog(getMessageLogText("msg.application.status.blank.message.body"));
                }
            }
        }
        catch (FileNotFoundException e) {
            params = new ArrayList(1);
            params.add(e.getMessage());
            addToMessagingLog(getMessageLogText("msg.application.error.file.not.found", params));
            addToMessagingLog(getMessageLogText("msg.application.status.blank.message.body"));
            // After either exception, returnData is still "", so callers get an empty body and
            // never null.
            getLogger().displayException(e);
        }
        catch (IOException e) {
            params = new ArrayList(1);
            params.add(e.getMessage());
            addToMessagingLog(getMessageLogText("msg.application.error.file.read", params));
            addToMessagingLog(getMessageLogText("msg.application.status.blank.message.body"));
            getLogger().displayException(e);
        }
        finally {
            // also closes the reader when a read error ends the loop
            closeReader(reader);
        }
        getLogger().assert_("getMessageText", LoggerUtil.LOG_METHOD_END);
        return returnData;
    }

    /**
     * Unlike the no-argument form, this keeps the trailing CRLF. For example, "a\nb" returns
     * "a\r\nb\r\n". It also reports the blank-response message id rather than the blank-body one.
     */
    protected String getMessageText(byte[] bytes) {
        StringBuffer messageBody = new StringBuffer("");
        BufferedReader reader = null;
        try {
            File messageFile = getMessageFile();
            if (messageFile != null) {
                reader = new BufferedReader(new FileReader(messageFile));
                // ready() is false when no character can be read without blocking. An empty file
                // therefore takes the cannot-read branch even when it is readable.
                if (reader.ready()) {
                    String data = "";
                    while ((data = reader.readLine()) != null) {
                        messageBody.append(data); // add message to the line
                        messageBody.append("\r\n"); // add crlf to the line
                        Thread.yield();
                    }
                    reader.close();
                }
                else {
                    List params = new ArrayList(1);
                    params.add(messageFile.getAbsoluteFile());
                    addToMessagingLog(getMessageLogText("msg.application.status.cannot.read.message", params));
                    addToMessagingLog(getMessageLogText("msg.application.status.blank.response.message"));
                }
            }
            else {
                addToMessagingLog(getMessageLogText("msg.application.status.blank.response.message"));
            }
        }
        catch (IOException e) {
            addToMessagingLog(getMessageLogText("msg.application.error.response.read"));
            // Drops any lines already read, so a read error always yields "".
            messageBody = new StringBuffer("");
            addToMessagingLog(getMessageLogText("msg.application.status.blank.response.message"));
            getLogger().displayException(e);
        }
        finally {
            // also closes the reader of an empty file, or after a read error
            closeReader(reader);
        }
        return messageBody.toString();
    }

    /**
     * Closes a reader of a response file, if one was opened; a failure to close is only shown.
     */
    private void closeReader(BufferedReader reader) {
        try {
            if (reader != null)
                reader.close();
        }
        catch (IOException e) {
            getLogger().displayException(e);
        }
    }

    /**
     * Returns the next non-directory entry in the response directory, starting at the saved index,
     * or null. The scan wraps from the end of the listing to its start and checks each entry once.
     * If every entry is a directory, it returns null and resets the index to 0, so the next call
     * starts from the first entry.
     */
    protected File getMessageFile() {
        File responseFile = null;
        File responseDir = null;
        int entriesChecked = 0;
        List params = null;
        getLogger().assert_("getMessageFile", LoggerUtil.LOG_METHOD_BEGIN);
        try {
            String filePath = getResponseFilePath();
            responseDir = new File(filePath);
            // listFiles returns null when the path is not a directory or cannot be listed, which
            // is handled the same way as an empty directory.
            File[] directoryListing = responseDir.listFiles();
            if (directoryListing != null && directoryListing.length != 0) { 
                do {
                    // The bounds check comes before the index is used, so an index left at the
                    // end, or beyond a listing that has shrunk since the last call, restarts at 0.
                    if (_iDirectoryIndex >= directoryListing.length) _iDirectoryIndex = 0;
                    // Process the next file
                    responseFile = directoryListing[_iDirectoryIndex];
                    _iDirectoryIndex++;
                    entriesChecked++;
                }
                while (responseFile.isDirectory() && entriesChecked < directoryListing.length);
                // The loop only stops on a directory when all entries have been checked, so a
                // directory here means the listing has no files.
                if (responseFile.isDirectory()) {
                    // We have gone through the entire list and cannot find any files
                    params = new ArrayList(1);
                    params.add(filePath);
                    addToMessagingLog(getMessageLogText("msg.application.status.no.response.files", params));
                    _iDirectoryIndex = 0;
                    responseFile = null;
                }
            }
            else {
                params = new ArrayList(1);
                params.add(filePath);
                addToMessagingLog(getMessageLogText("msg.application.status.no.response.files", params));
                _iDirectoryIndex = 0;
                responseFile = null;                
            }
        }
        catch (SecurityException e) {
            params = new ArrayList(1);
            // responseDir is assigned before listFiles, so it is set whenever listFiles raises
            // this exception.
            params.add(responseDir.getAbsolutePath());
            addToMessagingLog(getMessageLogText("msg.security.error.directory.access.problem", params));
            getLogger().displayException(e, true);
            _iDirectoryIndex = 0;
            responseFile = null;
        }
        getLogger().assert_("getMessageFile", LoggerUtil.LOG_METHOD_END);
        return responseFile;
    }

    /**
     * Returns null when there is no file or it cannot be opened. If a read error occurs after the
     * array is allocated, the partly filled array is returned.
     */
    protected byte[] getFileBytes() {
        getLogger().assert_("getFileBytes", LoggerUtil.LOG_METHOD_BEGIN);
        BufferedInputStream bufferedStream = null;
        FileInputStream fileStream = null;
        byte[] fileBytes = null;
        List params = null;
        File msgFile = null;
        try {
            msgFile = getMessageFile();
            if (msgFile != null) {
                long fileLength = msgFile.length();
                if (msgFile.canRead()) {
                    fileStream = new FileInputStream(msgFile);
                    bufferedStream = new BufferedInputStream(fileStream);
                    int numBytes = 0;
                    int offset = 0;
                    // Sized from the length taken at the start. If the file is shorter by the time
                    // it is read, the unread tail stays zero.
                    fileBytes = new byte[(int) fileLength];
                    // Fill the buffer until the whole file has been read
                    while (numBytes != -1 && offset < fileBytes.length) {
                        numBytes = bufferedStream.read(fileBytes, offset, fileBytes.length - offset);
                        if (numBytes > 0)
                            offset += numBytes;
                    }
                }
                else {
                    params = new ArrayList(1);
                    params.add(msgFile.getName());
                    addToMessagingLog(getMessageLogText("msg.application.status.cannot.read.message", params));
                }
            }
        }
        catch (FileNotFoundException e) {
            params = new ArrayList(1);
            // msgFile is set before any stream is opened, so it is non-null in each handler here.
            params.add(msgFile.getName());
            addToMessagingLog(getMessageLogText("msg.application.error.file.not.found", params));
            getLogger().displayException(e);
        }
        catch (IOException e) {
            params = new ArrayList(1);
            params.add(msgFile.getName());
            addToMessagingLog(getMessageLogText("msg.application.error.file.read", params));
            getLogger().displayException(e);
        }
        catch (SecurityException e) {
            params = new ArrayList(1);
            params.add(msgFile.getName());
            addToMessagingLog(getMessageLogText("msg.security.error.response.file.access.problem", params));
            getLogger().displayException(e);
        }
        finally {
            // Each close is attempted on its own, and a failure only logs a warning naming the
            // file. Both fields are nulled afterwards.
            if (bufferedStream != null)
                try {
                    bufferedStream.close();
                }
                catch (IOException e) {
                    params = new ArrayList(1);
                    params.add(msgFile.getName());
                    addToMessagingLog(getMessageLogText("msg.application.status.file.read.warning", params));
                    getLogger().displayException(e);
                }
            if (fileStream != null)
                try {
                    fileStream.close();
                }
                catch (IOException e) {
                    params = new ArrayList(1);
                    params.add(msgFile.getName());
                    addToMessagingLog(getMessageLogText("msg.application.status.file.read.warning", params));
                    getLogger().displayException(e);
                }
            bufferedStream = null;
            fileStream = null;
        }
        getLogger().assert_("getFileBytes", LoggerUtil.LOG_METHOD_END);
        return fileBytes;
    }

    protected String getFilename() {
        getLogger().assert_("getFilename", LoggerUtil.LOG_METHOD_BEGIN);
        StringBuffer filename = new StringBuffer("");
        // A fresh SimpleDateFormat is created on each call, so no formatter is shared between
        // threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        GUIResources resources = new GUIResources();
        try {
            filename.append(resources.getString("filename.prefix"));
            Date today = new Date();
            String pattern = resources.getString("date.format.pattern");
            // A configured pattern overrides the fallback. The fallback yields 12 digits: two each
            // for year, month, day, hour, minute and second.
            if (pattern != null)
                dateFormat.applyPattern(pattern);
            else
                dateFormat.applyPattern("yyMMddHHmmss");
            String formattedDate = dateFormat.format(today);
            filename.append(formattedDate);
            filename.append(resources.getString("filename.extension"));
        }
        catch (NullPointerException e) {
            addToMessagingLog(getMessageLogText("msg.application.error.filename.creation"));
            getLogger().displayException(e);
        }
        catch (IllegalArgumentException e) {
            addToMessagingLog(getMessageLogText("msg.application.error.filename.creation"));
            getLogger().displayException(e);
        }
        getLogger().assert_("getFilename", LoggerUtil.LOG_METHOD_END);
        return filename.toString();
    }

}
