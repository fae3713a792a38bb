/*
 * Stand-in for the queue manager client library: not the vendor's code. Written from the calls in
 * 002_programs; the queueing itself is handed on to an ActiveMQ broker (see README).
 */
package com.ibm.mq;

/**
 * The constants the programs use.
 */
public interface MQC {

	/** No message id: 24 zero bytes. */
	public static final byte[] MQMI_NONE = new byte[24];

	/** No correlation id: 24 zero bytes. */
	public static final byte[] MQCI_NONE = new byte[24];

	/** Match no id on a get. */
	public static final int MQMO_NONE = 0;

	/** Message type of a reply. */
	public static final int MQMT_REPLY = 2;

	/** The message survives a restart of the queue manager. */
	public static final int MQPER_PERSISTENT = 1;

	/** Format name of a message whose body is character data. */
	public static final String MQFMT_STRING = "MQSTR   ";

	/** Format name of a message with no format. */
	public static final String MQFMT_NONE = "        ";
}
