/*
 * Stand-in for the queue manager client library: not the vendor's code. Written from the calls in
 * 002_programs; the queueing itself is handed on to an ActiveMQ broker (see README).
 */
package com.ibm.mq;

/**
 * Options of a get. Only waitInterval changes what this stand-in does.
 */
public class MQGetMessageOptions {

	public int options = 0;

	/** Milliseconds to wait for a message; 0 or less does not wait. */
	public int waitInterval = 0;

	public int matchOptions = 0;
}
