/*
 * Stand-in for the queue manager client library: not the vendor's code. Written from the calls in
 * 002_programs; the queueing itself is handed on to an ActiveMQ broker (see README).
 */
package com.ibm.mq;

/**
 * Connection settings read when an MQQueueManager is built. An empty hostname (bindings mode)
 * means this machine.
 */
public class MQEnvironment {

	public static String hostname = "";

	public static String channel = "";

	public static int port = 1414;

	private static int traceLevel = 0;

	/**
	 * Turns on tracing of connections, gets and puts to standard error.
	 *
	 * @param level trace level; above 0 traces
	 */
	public static void enableTracing(int level) {
		traceLevel = level;
	}

	/**
	 * Writes one trace line when tracing is on.
	 */
	static void trace(String text) {
		if (traceLevel > 0) {
			System.err.println("MQ trace: " + text);
		}
	}
}
