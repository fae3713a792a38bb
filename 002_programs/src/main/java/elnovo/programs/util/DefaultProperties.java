/*
 * Holds only string constants: lookup keys for settings, each starting with "trans.handler.",
 * grouped into queue manager, queues, client connection, file-based handling and JMS handling,
 * plus two base file names. With no state or methods, callers read these values straight from the
 * class.
 */
package elnovo.programs.util;

public class DefaultProperties
{
    //
    //	QUEUE. MANAGER
    //

    public static final String PROPERTY_QUEUE_MANAGER_NAME = "trans.handler.queue.manager.name";

    //
    //	DESTINATION
    //

    public static final String PROPERTY_REQUEST_QUEUE_NAME = "trans.handler.request.queue.name";
    /**
     * Requests and responses have separate keys, so the two directions can be given different
     * queue names.
     */
    public static final String PROPERTY_RESPONSE_QUEUE_NAME = "trans.handler.response.queue.name";

    //
    //	CLIENT CONNECTION
    //

    public static final String PROPERTY_CHANNEL = "trans.handler.channel";
    public static final String PROPERTY_HOSTNAME = "trans.handler.hostname";
    public static final String PROPERTY_PORT = "trans.handler.port";

    //
    //	FILE TRANS. HANDLER
    //

    public static final String PROPERTY_RESPONSE_FILE_PATH = "trans.handler.response.file.path";
    public static final String PROPERTY_REQUEST_FILE_PATH = "trans.handler.request.file.path";
    public static final String PROPERTY_RESPONSE_DELAY_TIME = "trans.handler.response.delay.time";
    public static final String PROPERTY_ITERATIONS = "trans.handler.iterations";

    //
    //	JMS TRANS. HANDLER
    //

    public static final String PROPERTY_REQUEST_CONNECTION_FACTORY = "trans.handler.request.connection.factory";
    /**
     * Each direction gets its own connection factory key, mirroring the separate request and
     * response queue keys.
     */
    public static final String PROPERTY_RESPONSE_CONNECTION_FACTORY = "trans.handler.response.connection.factory";
    public static final String PROPERTY_INITIAL_CONTEXT_FACTORY = "trans.handler.initial.context.factory";
    public static final String PROPERTY_PROVIDER_URL = "trans.handler.provider.url";

    //
    //	FILE NAMES
    //

    public static final String FILE_JMS_TRANS_HANDLER = "jms_trans_handler";
    /**
     * These file names use underscores and lack the dotted "trans.handler." prefix shared by every
     * property key.
     */
    public static final String FILE_TRANS_HANDLER = "trans_handler";
}
