/*
 * Maps message ID strings to English text for validation errors, security errors, user
 * instructions, application errors and status notes. Each public constant holds one ID, and the
 * contents table pairs each of those IDs with its text. ListResourceBundle reads that table
 * through getContents and answers getString lookups by ID. StatusMessageManager keeps one
 * instance. When a caller passes parameters, it runs the text through MessageFormat, so {0}, {1}
 * and so on are filled from the caller's list in order. Text with no parameters is returned
 * exactly as stored here.
 */
package elnovo.programs.util;

import java.util.ListResourceBundle;

/** All message IDs and values used in this application are added to this property file resources.
 * Application Error message IDs begin with "msg.application.error."
 * Application Status message IDs begin with "msg.application.status."
 * Application Instructions message IDs begin with "msg.instruction."
 * Validation Error messages begin with "msg.validation.error"
 * Security Error messages begin with "msg.security.error"
 */
public class MessageResources extends ListResourceBundle {
    
	//***Start of ValidationError constants***//
	//***IDs of validation error messages***//	
	public static final String MSG_VALIDATION_ERROR_QMGR = "msg.validation.error.queue.manager";
	/**
	 * Has no placeholder, so callers pass no parameters. The same empty-field pattern is used for
	 * the response queue, port, response file path and both connection factory IDs.
	 */
	public static final String MSG_VALIDATION_ERROR_REQUESTQ = "msg.validation.error.request.queue";
	public static final String MSG_VALIDATION_ERROR_RESPONSEQ = "msg.validation.error.response.queue";
	/**
	 * Used when the port is empty. A non-numeric port uses the next ID instead, which takes the
	 * rejected value as {0}: "80a" gives "The port number, 80a, is not a valid integer value."
	 */
	public static final String MSG_VALIDATION_ERROR_PORT = "msg.validation.error.port";
	public static final String MSG_VALIDATION_ERROR_PORT_INVALID = "msg.validation.error.port.invalid";
	public static final String MSG_VALIDATION_ERROR_RESPONSE_FILE_PATH = "msg.validation.error.response.file.path";		
    /**
     * The text refers to the Response Delay field and takes the rejected value as {0}. For "-5" it
     * reads "Invalid value -5 in Response Delay field."
     */
    public static final String MSG_VALIDATION_ERROR_RESPONSE_DELAY_INVALID = "msg.validation.error.response.file.path.invalid";
    /**
     * Like the queue name checks above, the two connection factory texts have no placeholders.
     */
    public static final String MSG_VALIDATION_ERROR_REQUESTQCF = "msg.validation.error.request.queue.conn.factory";
    public static final String MSG_VALIDATION_ERROR_RESPONSEQCF = "msg.validation.error.response.queue.conn.factory";
    /**
     * {0} is the directory that was scanned; the text says that at least one file must be there.
     */
    public static final String MSG_VALIDATION_ERROR_NO_RESPONSE_FILES = "msg.validation.error.no.response.files";
    /**
     * Takes two parameters in order: {0} is the directory value and {1} is the field it came from.
     * For example, ["/tmp/x", "Response File Path"].
     */
    public static final String MSG_VALIDATION_ERROR_INVALID_DIRECTORY = "msg.validation.error.invalid.directory";
    /**
     * Has no placeholders. It asks the user to change the request path or the response path when
     * both hold the same value.
     */
    public static final String MSG_VALIDATION_ERROR_DUPLICATE_FILE_PATHS = "msg.validation.error.duplicate.file.paths";
    /**
     * {0} is the request file path that could not be written. The text allows leaving the field
     * blank, and MSG_INSTRUCTION_WRITE_ACCESS holds a follow-up hint.
     */
    public static final String MSG_VALIDATION_ERROR_WRITE_ACCESS_DENIED = "msg.validation.error.write.access.denied";
    /**
     * The text ties Channel to Hostname: Channel is required only when Hostname is given.
     * CHANNEL_IGNORED and HOSTNAME_SET_TO_LOCAL below word the cases where Hostname is empty.
     */
    public static final String MSG_VALIDATION_ERROR_CHANNEL_REQUIRED = "msg.validation.error.channel.required";
    /**
     * {0} names the field whose looked-up value is not a Queue. The next ID says the same for a
     * Queue Connection Factory.
     */
    public static final String MSG_VALIDATION_ERROR_INVALID_QUEUE = "msg.validation.error.invalid.queue";
    public static final String MSG_VALIDATION_ERROR_INVALID_QCF = "msg.validation.error.invalid.qcf";
    /**
     * {0} appears twice in this text. MessageFormat fills both with the first list element, so one
     * parameter is enough: ["Request Queue"] fills both spots.
     */
    public static final String MSG_VALIDATION_ERROR_JNDI_VALUE = "msg.validation.error.jndi.value";
    /**
     * {0} is the JMS object whose lookup returned an unexpected type. The text points the user to
     * the JNDI value or the class path.
     */
    public static final String MSG_VALIDATION_ERROR_INVALID_JMS_TYPE = "msg.validation.error.invalid.jms.type";
    /**
     * Has no placeholder; it asks for a positive integer in the Number of Iterations field.
     */
    public static final String MSG_VALIDATION_ERROR_ITERATION_COUNT = "msg.validation.error.iteration.count";
	//***Start of SecurityError constants***// 
    public static final String MSG_SECURITY_ERROR_FILE_ACCESS = "msg.security.error.file.access.problem";
    /**
     * Security texts name a location in {0}: a single file here, and a directory for the file
     * access and directory access IDs. The cannot-write text takes no parameter.
     */
    public static final String MSG_SECURITY_ERROR_RESPONSE_FILE_ACCESS = "msg.security.error.response.file.access.problem";
    public static final String MSG_SECURITY_ERROR_DIRECTORY_ACCESS = "msg.security.error.directory.access.problem";
    public static final String MSG_SECURITY_ERROR_CANNOT_WRITE_FILE = "msg.security.error.cannot.write.file";     
	//***Start of Instruction constants***// 
	public static final String MSG_INSTRUCTION_WRITE_ACCESS = "msg.instruction.write.access";
	/**
	 * These are plain hints. ENTER_VALID_INTEGER is the only one that takes a parameter, the
	 * rejected value as {0}.
	 */
	public static final String MSG_INSTRUCTION_SYSTEM_OUT_REFERENCE = "msg.instruction.system.out.reference";
	public static final String MSG_INSTRUCTION_ENTER_VALID_INTEGER  = "msg.instruction.enter.valid.integer";
	public static final String MSG_INSTRUCTION_ENTER_INTEGER_VALUE  = "msg.instruction.enter.integer.value";
	/**
	 * The two usage lines differ only in the program name. Both show an optional -iterations
	 * integer argument.
	 */
	public static final String MSG_INSTRUCTION_TRANS_HANDLER_COMMAND  = "msg.instruction.trans.handler.command";
	public static final String MSG_INSTRUCTION_JMS_TRANS_HANDLER_COMMAND  = "msg.instruction.jms.trans.handler.command";
	/**
	 * Says that giving no value, or a non-positive value, for iterations means polling the queue
	 * without end.
	 */
	public static final String MSG_INSTRUCTION_ITERATION_DESCRIPTION  = "msg.instruction.iteration.description";
	/**
	 * Holds a credit line with no placeholder.
	 */
	public static final String MSG_INSTRUCTION_APPLICATION_AUTHOR  = "msg.instruction.application.author";
	//***Start of ApplicationError constants***// 
	public static final String MSG_APPLICATION_ERROR_FILE_PATHS_VALIDATION  = "msg.application.error.file.paths.validation";
	/**
	 * The EOF and I/O request texts each take two parameters, {0} and {1}, printed side by side
	 * after the colon.
	 */
	public static final String MSG_APPLICATION_ERROR_REQUEST_MSG_EOF_ERROR = "msg.application.error.request.msg.eof.error";
	public static final String MSG_APPLICATION_ERROR_REQUEST_MSG_IO_ERROR = "msg.application.error.request.msg.io.error";
	/**
	 * Contains an embedded newline, so it prints as two lines; the escaped quotes keep the -mx
	 * option quoted in the output.
	 */
	public static final String MSG_APPLICATION_ERROR_OUT_OF_MEMORY = "msg.application.error.out.of.memory";
	/**
	 * The open and close queue texts take four parameters in order: request queue name, response
	 * queue name, completion code, reason code.
	 */
	public static final String MSG_APPLICATION_ERROR_CANNOT_OPEN_QUEUE = "msg.application.error.cannot.open.queue";
	public static final String MSG_APPLICATION_ERROR_CANNOT_CLOSE_QUEUE = "msg.application.error.cannot.close.queue";
	/**
	 * The get and put texts take three parameters: queue name, completion code and reason code.
	 * MessageFormat formats an Integer with grouping, so 2500 prints as "2,500" in an English
	 * locale.
	 */
	public static final String MSG_APPLICATION_ERROR_CANNOT_GET_MESSAGE = "msg.application.error.cannot.get.message";
	public static final String MSG_APPLICATION_ERROR_CANNOT_PUT_MESSAGE = "msg.application.error.cannot.put.message";
	/**
	 * The commit and back-out texts take no parameters.
	 */
	public static final String MSG_APPLICATION_ERROR_CANNOT_COMMIT_MESSAGE = "msg.application.error.cannot.commit.message";
	public static final String MSG_APPLICATION_ERROR_CANNOT_BACKOUT_MESSAGE = "msg.application.error.cannot.backout.message";
	/**
	 * The connect and disconnect texts take the queue manager name, completion code and reason
	 * code as {0}, {1} and {2}.
	 */
	public static final String MSG_APPLICATION_ERROR_CANNOT_CONNECT_QMGR = "msg.application.error.cannot.connect.queue.manager";
	public static final String MSG_APPLICATION_ERROR_CANNOT_DISCONNECT_QMGR = "msg.application.error.cannot.disconnect.queue.manager";
	/**
	 * The initial context text and the generic lookup text have no placeholders. The specific
	 * lookup text names the JNDI value in {0}.
	 */
	public static final String MSG_APPLICATION_ERROR_INITIAL_CONTEXT = "msg.application.error.initial.context";
	public static final String MSG_APPLICATION_ERROR_JNDI_LOOKUP = "msg.application.error.jndi.lookup";
	public static final String MSG_APPLICATION_ERROR_GENERIC_JNDI_LOOKUP = "msg.application.error.generic.jndi.lookup";
	/**
	 * The newline and tab put the detail passed as {0} on its own indented line.
	 */
	public static final String MSG_APPLICATION_ERROR_JMS_DISCONNECT = "msg.application.error.jms.disconnect";
	public static final String MSG_APPLICATION_ERROR_JMS_PROCESS_REQUEST = "msg.application.error.jms.process.request";
	/**
	 * {0} is the unexpected message type; the text says the message cannot be written to file.
	 */
	public static final String MSG_APPLICATION_ERROR_INVALID_MESSAGE_TYPE = "msg.application.error.invalid.message.type";
	/**
	 * Ends with a colon and has no placeholder, so any detail has to be output separately.
	 */
	public static final String MSG_APPLICATION_ERROR_JMS_PROCESSING = "msg.application.error.jms.processing";
	public static final String MSG_APPLICATION_ERROR_JMS_PUT_MESSAGE = "msg.application.error.jms.put.message";
	/**
	 * {0} is the message file that could not be found.
	 */
	public static final String MSG_APPLICATION_ERROR_FILE_NOT_FOUND = "msg.application.error.file.not.found";
	public static final String MSG_APPLICATION_ERROR_REQUEST_MESSAGE_WRITE = "msg.application.error.request.message.write";
	/**
	 * Lookups use the key string, which here is msg.application.error.file.read and not a form of
	 * the constant name. Always pass the constant, never a hand-typed ID. {0} is the response
	 * file.
	 */
	public static final String MSG_APPLICATION_ERROR_RESPONSE_MSG_IO_ERROR = "msg.application.error.file.read";
	public static final String MSG_APPLICATION_ERROR_FILENAME_CREATION = "msg.application.error.filename.creation";
	public static final String MSG_APPLICATION_ERROR_RESPONSE_READ = "msg.application.error.response.read";
	/**
	 * Ends with a colon and a trailing space and has no placeholder.
	 */
	public static final String MSG_APPLICATION_ERROR_UNEXPECTED_ERROR = "msg.application.error.unexpected.error";
	/**
	 * {0} is the base name of a properties file, both here and in the non-string property text.
	 */
	public static final String MSG_APPLICATION_ERROR_PROPERTY_FILE_ERROR = "msg.application.error.property.file.error";
	public static final String MSG_APPLICATION_ERROR_NON_STRING_PROPERTY = "msg.application.error.non.string.property";
	/**
	 * Wraps whatever detail string is passed as {0} after "Error Detail: ".
	 */
	public static final String MSG_APPLICATION_ERROR_ERROR_INFO = "msg.application.error.error.info";
	public static final String MSG_APPLICATION_ERROR_SYSTEM_OUT_LOG = "msg.application.error.system.out.log";
	public static final String MSG_APPLICATION_ERROR_ABNORMAL_ERROR = "msg.application.error.abnormal.error";
	/**
	 * Takes two parameters: {0} is the request queue and {1} is the connection factory.
	 */
	public static final String MSG_APPLICATION_ERROR_REQUEST_QUEUE_CONNECT = "msg.application.error.request.queue.connect";
	//***Start of ApplicationStatus constants***// 
	public static final String MSG_APPLICATION_STATUS_TRANSACTION_COMPLETE = "msg.application.status.transaction.complete";
	/**
	 * {0} is the remaining count. An Integer 1500 is grouped by MessageFormat and prints as
	 * "Iteration Countdown: 1,500".
	 */
	public static final String MSG_APPLICATION_STATUS_ITERATION_COUNT = "msg.application.status.iteration.count";
	/**
	 * The newline and tab put the message ID passed as {0} on its own indented line.
	 */
	public static final String MSG_APPLICATION_STATUS_REQUEST_MSG_ID = "msg.application.status.request.message.id";
	/**
	 * The blank response and blank body texts are warnings with no placeholders.
	 */
	public static final String MSG_APPLICATION_STATUS_BLANK_RESPONSE_MSG  = "msg.application.status.blank.response.message";
	public static final String MSG_APPLICATION_STATUS_BLANK_MESSAGE_BODY  = "msg.application.status.blank.message.body";
	/**
	 * {0} is the path the message was written to. The next two IDs report write and read failures
	 * for the file passed as {0}.
	 */
	public static final String MSG_APPLICATION_STATUS_FILE_CREATED  = "msg.application.status.file.created";
	public static final String MSG_APPLICATION_STATUS_CANNOT_WRITE_MESSAGE  = "msg.application.status.cannot.write.message";
	public static final String MSG_APPLICATION_STATUS_CANNOT_READ_MESSAGE  = "msg.application.status.cannot.read.message";
	public static final String MSG_APPLICATION_STATUS_CHANNEL_IGNORED  = "msg.application.status.channel.ignored";
	/**
	 * The bindings mode and client mode texts each name the queue manager in {0}.
	 * HOSTNAME_SET_TO_LOCAL takes the channel value as {0}.
	 */
	public static final String MSG_APPLICATION_STATUS_BINDINGS_MODE = "msg.application.status.bindings.mode";
	public static final String MSG_APPLICATION_STATUS_DISCONNECT_QMGR = "msg.application.status.disconnect.queue.manager";
	public static final String MSG_APPLICATION_STATUS_NO_REQUEST_MESSAGES = "msg.application.status.no.request.messages";
	/**
	 * The default and supplied context texts say where the initial context settings come from;
	 * neither takes parameters.
	 */
	public static final String MSG_APPLICATION_STATUS_DEFAULT_CONTEXT_ENV = "msg.application.status.default.context.environment";
	public static final String MSG_APPLICATION_STATUS_SUPPLIED_CONTEXT_ENV = "msg.application.status.supplied.context.environment";
	public static final String MSG_APPLICATION_STATUS_STARTING_UP = "msg.application.status.starting.up";
	public static final String MSG_APPLICATION_STATUS_FILE_READ_WARNING = "msg.application.status.file.read.warning";
	public static final String MSG_APPLICATION_STATUS_NO_RESPONSE_FILES= "msg.application.status.no.response.files";
	/**
	 * The text appends ".properties" itself, so {0} should be the base name: "app" gives
	 * "app.properties".
	 */
	public static final String MSG_APPLICATION_STATUS_NO_PROPERTY_FILE= "msg.application.status.no.property.file";
	/**
	 * The starting, stopping and disconnect notices take no parameters, except DISCONNECT_QMGR,
	 * which takes the queue manager name.
	 */
	public static final String MSG_APPLICATION_STATUS_DISCONNECTING= "msg.application.status.disconnecting";
	public static final String MSG_APPLICATION_STATUS_USER_DISCONNECT = "msg.application.status.user.disconnect";
	public static final String MSG_APPLICATION_STATUS_DISCONNECT_MSG_SERVER = "msg.application.status.disconnect.msg.server";
	public static final String MSG_APPLICATION_STATUS_HOSTNAME_SET_TO_LOCAL = "msg.application.status.hostname.set.to.local";
	public static final String MSG_APPLICATION_STATUS_CLIENT_MODE = "msg.application.status.client.mode";
	/**
	 * {0} is the refresh rate as passed by the caller.
	 */
	public static final String MSG_APPLICATION_STATUS_REFRESH_RATE = "msg.application.status.refresh.rate";
	
    /**
     * ListResourceBundle calls this to build its lookup table. It returns the one static array, so
     * every instance answers from the same rows.
     */
    protected Object[][] getContents(){
    	return contents;
    }
    
    /**
     * Each row is {ID, text}, and each ID constant above has exactly one row. Texts are passed
     * through MessageFormat when parameters are given, so a literal apostrophe or brace added to
     * such a text would need MessageFormat quoting.
     */
    protected static final Object[][] contents = {      	
        	//*** All error and message resources ***//
	   	 	{MSG_VALIDATION_ERROR_QMGR, "Validation Error: Queue Manager Name is empty. The Queue Manager Name MUST be specified."},
	   	 	{MSG_VALIDATION_ERROR_REQUESTQ, "Validation Error: Request Queue Name is empty. The Request Queue Name MUST be specified."},
	   	 	{MSG_VALIDATION_ERROR_RESPONSEQ, "Validation Error: Response Queue Name is empty. The Response Queue Name MUST be specified."},
	   	 	{MSG_VALIDATION_ERROR_PORT, "Validation Error: Port is empty. The Port field MUST be specified."},
	   	 	{MSG_VALIDATION_ERROR_PORT_INVALID, "Validation Error: The port number, {0}, is not a valid integer value. Please enter a valid port number."},
	   	 	{MSG_VALIDATION_ERROR_RESPONSE_FILE_PATH, "Validation Error: Response File Path is empty. The Response File Path MUST be specified."},	   	 	
	   	 	{MSG_VALIDATION_ERROR_RESPONSE_DELAY_INVALID, "Validation Error: Invalid value {0} in Response Delay field. Positive integer value required in Response Delay field"},
	   	 	{MSG_VALIDATION_ERROR_REQUESTQCF, "Validation Error: Request Queue Connection Factory is empty. The Request Queue Connection Factory MUST be specified."},
	   	 	{MSG_VALIDATION_ERROR_RESPONSEQCF, "Validation Error: Response Queue Connection Factory is empty. The Response Queue Connection Factory MUST be specified."},	   	 	
	   	 	{MSG_VALIDATION_ERROR_NO_RESPONSE_FILES, "Validation Error: No response files found in directory {0}. This directory must have at least one file."},
	   	 	{MSG_VALIDATION_ERROR_INVALID_DIRECTORY, "Validation Error: Directory {0} is not valid in {1} field. Please enter a valid file path."},
	   	 	{MSG_VALIDATION_ERROR_DUPLICATE_FILE_PATHS, "Validation Error: Request File Path and Response File Path cannot be the same. Please change one of these values."},
	   	 	{MSG_VALIDATION_ERROR_WRITE_ACCESS_DENIED, "Validation Error: Write access is denied for Request File Path: {0}. Please enter an accessible file path or leave blank."},
	   	 	{MSG_VALIDATION_ERROR_CHANNEL_REQUIRED, "Validation Error: The value for Channel is empty.  The Channel MUST be specified if Hostname is specified."},
	   	 	{MSG_VALIDATION_ERROR_INVALID_QUEUE, "Validation Error: The value entered for the {0} field is not a Queue object"},
	   	 	{MSG_VALIDATION_ERROR_INVALID_QCF, "Validation Error: The value entered for the {0} field is not a Queue Connection Factory object"},
	   	 	{MSG_VALIDATION_ERROR_JNDI_VALUE, "Validation Error: The JNDI value for {0} is empty.  The {0} MUST be specified."},
	   	 	{MSG_VALIDATION_ERROR_INVALID_JMS_TYPE, "Validation Error: Unexpected type returned when looking up JMS object {0}. Please verify the JNDI value, or verify the class path."},
	   	 	{MSG_VALIDATION_ERROR_ITERATION_COUNT, "Validation Error: Positive integer value required for Number of Iterations field"},
	   	 	{MSG_SECURITY_ERROR_FILE_ACCESS, "Security Error: Problems with accessing files in directory {0}."},
	   	 	{MSG_SECURITY_ERROR_RESPONSE_FILE_ACCESS, "Security Error: A problem when trying to access file {0}"},
	   	 	{MSG_SECURITY_ERROR_DIRECTORY_ACCESS, "Security Error: The directory {0} could not be accessed."},
	   	 	{MSG_SECURITY_ERROR_CANNOT_WRITE_FILE, "Security Error: A problem occurred while trying to write message text to file."}, 
	   	 	{MSG_INSTRUCTION_WRITE_ACCESS, "Please modify access rights to file path or enter a valid file path for the Request File Path field."},
	   	 	{MSG_INSTRUCTION_SYSTEM_OUT_REFERENCE, "Please refer to System Out log for more details"},
	   	 	{MSG_INSTRUCTION_ENTER_VALID_INTEGER, "Please specify a valid integer value: {0}"},
	   	 	{MSG_INSTRUCTION_ENTER_INTEGER_VALUE, "Please specify a valid integer value for the -iterations argument"},
	   	 	{MSG_INSTRUCTION_TRANS_HANDLER_COMMAND, "i.e. java TransHandler [-iterations <integer>]"},
	   	 	{MSG_INSTRUCTION_JMS_TRANS_HANDLER_COMMAND, "i.e. java JMSTransHandler [-iterations <integer>]"},
	   	 	{MSG_INSTRUCTION_ITERATION_DESCRIPTION, "If no value or a non-positive integral value is given then the program will just continually poll for messages in the queue"},
	   	 	{MSG_INSTRUCTION_APPLICATION_AUTHOR, "The Transaction Handler Test Tool was created by Jane Roe, Example Corp, 2007"},
	   	 	{MSG_APPLICATION_ERROR_FILE_PATHS_VALIDATION, "Error occurred in validating Request and Response File Path fields"},
	   	 	{MSG_APPLICATION_ERROR_REQUEST_MSG_EOF_ERROR, "An End-Of-File error occurred while trying to process request message : {0} {1}."},
	   	 	{MSG_APPLICATION_ERROR_REQUEST_MSG_IO_ERROR, "A File Input/Output error occurred while trying to process request message : {0} {1}. "},
	   	 	{MSG_APPLICATION_ERROR_OUT_OF_MEMORY, "Error: TransHandler application is out of memory.\nError: Restart the application and increase memory using the \"-mx\" option."},
	   	 	{MSG_APPLICATION_ERROR_CANNOT_OPEN_QUEUE, "An MQ error occurred while trying to open queues {0} or {1} : Completion Code {2} Reason Code {3}"},
	   	 	{MSG_APPLICATION_ERROR_CANNOT_CLOSE_QUEUE, "An MQ error occurred while trying to close queues {0} or {1} : Completion Code {2} Reason Code {3}"},
	   	 	{MSG_APPLICATION_ERROR_CANNOT_GET_MESSAGE, "An MQ error occurred while trying to get a message onto queue {0} : Completion Code {1} Reason Code {2}."},
	   	 	{MSG_APPLICATION_ERROR_CANNOT_PUT_MESSAGE, "An MQ error occurred while trying to put a message onto queue {0} : Completion Code {1} Reason Code {2}."},
	   	 	{MSG_APPLICATION_ERROR_CANNOT_COMMIT_MESSAGE, "An MQ error occurred while trying to commit message within a unit of work."},
	   	 	{MSG_APPLICATION_ERROR_CANNOT_BACKOUT_MESSAGE, "An MQ error occurred while trying to back out message within a unit of work."},
	   	 	{MSG_APPLICATION_ERROR_CANNOT_CONNECT_QMGR, "An MQ error occurred while trying to connect to the Queue Manager {0} : Completion Code {1} Reason Code {2}."},
	   	 	{MSG_APPLICATION_ERROR_CANNOT_DISCONNECT_QMGR, "An MQ error occurred while trying to disconnect from the Queue Manager {0} : Completion Code {1} Reason Code {2}."},
	   	 	{MSG_APPLICATION_ERROR_INITIAL_CONTEXT, "A problem occurred in constructing the initial context for JNDI lookups"},
	   	 	{MSG_APPLICATION_ERROR_JNDI_LOOKUP, "An error occurred in looking up the JNDI value for {0}"},
	   	 	{MSG_APPLICATION_ERROR_GENERIC_JNDI_LOOKUP, "An error occurred while trying to look up JNDI values"},
	   	 	{MSG_APPLICATION_ERROR_JMS_DISCONNECT, "A JMS error occurred while disconnecting from Messaging Engine\n\t{0}"},
	   	 	{MSG_APPLICATION_ERROR_JMS_PROCESS_REQUEST, "A JMS error occurred while trying to process request message : {0}"},
	   	 	{MSG_APPLICATION_ERROR_INVALID_MESSAGE_TYPE, "Unexpected message type: {0}. Unable to write message to file."},
	   	 	{MSG_APPLICATION_ERROR_JMS_PROCESSING, "A JMS error occurred while processing message transactions:"},
	   	 	{MSG_APPLICATION_ERROR_JMS_PUT_MESSAGE, "A JMS error occurred while trying to put a message onto queue {0}"},
	   	 	{MSG_APPLICATION_ERROR_FILE_NOT_FOUND, "File Input/Ouput Error: The message file could not be found, {0}"},
	   	 	{MSG_APPLICATION_ERROR_REQUEST_MESSAGE_WRITE, "An error occurred while writing request message to file."},
	   	 	{MSG_APPLICATION_ERROR_RESPONSE_MSG_IO_ERROR, "A File Input/Output error occurred while trying to read the response file : {0}"},
	   	 	{MSG_APPLICATION_ERROR_FILENAME_CREATION, "An error occurred in creating file to store request message body"},
	   	 	{MSG_APPLICATION_ERROR_RESPONSE_READ, "An exception occurred while reading in content of message body"},
	   	 	{MSG_APPLICATION_ERROR_UNEXPECTED_ERROR, "An unexpected exception occurred while processing transactions: "},
	   	 	{MSG_APPLICATION_ERROR_PROPERTY_FILE_ERROR, "Error occurred in getting value from {0} properties file."},
	   	 	{MSG_APPLICATION_ERROR_NON_STRING_PROPERTY, "Error: Non-String value in {0} properties file."},
	   	 	{MSG_APPLICATION_ERROR_ERROR_INFO, "Error Detail: {0}"},
	   	 	{MSG_APPLICATION_ERROR_SYSTEM_OUT_LOG, "See details in System.out log"},
	   	 	{MSG_APPLICATION_ERROR_ABNORMAL_ERROR, "Abnormal application error occurred."},
	   	 	{MSG_APPLICATION_ERROR_REQUEST_QUEUE_CONNECT, "An error occurred while trying to connect to Request Queue {0} with Connection Factory {1}."},
	   	 	{MSG_APPLICATION_STATUS_TRANSACTION_COMPLETE, "**Transaction completed**"},
	   	 	{MSG_APPLICATION_STATUS_ITERATION_COUNT, "Iteration Countdown: {0}"},
	   	 	{MSG_APPLICATION_STATUS_REQUEST_MSG_ID, "The following request message id is being processed: \n\t{0}"},
	   	 	{MSG_APPLICATION_STATUS_BLANK_RESPONSE_MSG, "Warning: A blank Response Message will be sent instead."},
	   	 	{MSG_APPLICATION_STATUS_BLANK_MESSAGE_BODY, "Warning: The message body will be empty"},
	   	 	{MSG_APPLICATION_STATUS_FILE_CREATED, "Message written to file: {0}"},
	   	 	{MSG_APPLICATION_STATUS_CANNOT_WRITE_MESSAGE, "Application cannot write message to file: {0}"},
	   	 	{MSG_APPLICATION_STATUS_CANNOT_READ_MESSAGE, "Application cannot read from file in order to create response message body: {0}"},
	   	 	{MSG_APPLICATION_STATUS_CHANNEL_IGNORED, "Note: Hostname value is empty. Therefore, the Channel field will be ignored."},
	   	 	{MSG_APPLICATION_STATUS_BINDINGS_MODE, "A direct connection will be made to the queue manager {0} via Bindings Mode."},
	   	 	{MSG_APPLICATION_STATUS_DISCONNECT_QMGR, "Disconnected from Queue Manager {0}."},
	   	 	{MSG_APPLICATION_STATUS_NO_REQUEST_MESSAGES, "No messages in request queue {0}."},
	   	 	{MSG_APPLICATION_STATUS_DEFAULT_CONTEXT_ENV, "Note: Using default values for initial context environment"},
	   	 	{MSG_APPLICATION_STATUS_SUPPLIED_CONTEXT_ENV, "Note: Using property file values for initial context environment"},
	   	 	{MSG_APPLICATION_STATUS_STARTING_UP, "Starting up..."},
	   	 	{MSG_APPLICATION_STATUS_FILE_READ_WARNING, "Warning: A problem occurred while reading the response message file {0}"},
	   	 	{MSG_APPLICATION_STATUS_NO_RESPONSE_FILES, "No response files are in directory {0}."},
	   	 	{MSG_APPLICATION_STATUS_NO_PROPERTY_FILE, "NOTE: The property file {0}.properties does not exist."},
	   	 	{MSG_APPLICATION_STATUS_DISCONNECTING, "Stopping..."},
	   	 	{MSG_APPLICATION_STATUS_USER_DISCONNECT, "User-initiated disconnect."},
	   	 	{MSG_APPLICATION_STATUS_DISCONNECT_MSG_SERVER, "Disconnected from Messaging Server."},
	   	 	{MSG_APPLICATION_STATUS_HOSTNAME_SET_TO_LOCAL, "Hostname is empty but Channel is {0}. Hostname will be set to localhost."},
	   	 	{MSG_APPLICATION_STATUS_CLIENT_MODE, "A client connection will be made to the queue manager {0}."},
	   	 	{MSG_APPLICATION_STATUS_REFRESH_RATE, "Refresh Rate set to {0}."}
			}; 
}
