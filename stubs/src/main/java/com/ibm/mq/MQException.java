/*
 * Stand-in for the queue manager client library: not the vendor's code. Written from the calls in
 * 002_programs; the queueing itself is handed on to an ActiveMQ broker (see README).
 */
package com.ibm.mq;

import java.io.PrintStream;

/**
 * A failed queue manager call, with its completion and reason codes.
 */
public class MQException extends Exception {

	public static final int MQCC_OK = 0;
	public static final int MQCC_FAILED = 2;
	public static final int MQRC_NO_MSG_AVAILABLE = 2033;
	public static final int MQRC_Q_MGR_NOT_AVAILABLE = 2059;
	public static final int MQRC_FORMAT_ERROR = 2110;

	/** Where each new exception prints its text; null prints nothing. */
	public static PrintStream log = System.err;

	public int completionCode;

	public int reasonCode;

	public MQException(int completionCode, int reasonCode) {
		super("Completion Code " + completionCode + ", Reason " + reasonCode);
		this.completionCode = completionCode;
		this.reasonCode = reasonCode;
		if (log != null) {
			log.println(getMessage());
		}
	}
}
