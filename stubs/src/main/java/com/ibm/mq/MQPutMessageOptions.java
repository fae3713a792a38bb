/*
 * Stand-in for the queue manager client library: not the vendor's code. Written from the calls in
 * 002_programs; the queueing itself is handed on to an ActiveMQ broker (see README).
 */
package com.ibm.mq;

/**
 * Options of a put. A put always goes outside the unit of work of the gets.
 */
public class MQPutMessageOptions {

	public int options = 0;
}
