/*
 * Stand-in for the queue manager client library: not the vendor's code. Written from the calls in
 * 002_programs; the queueing itself is handed on to an ActiveMQ broker (see README).
 */
package com.ibm.mq;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * A connection to the broker at MQEnvironment.hostname and port. Gets run in one unit of work
 * that commit() and backout() settle; puts run outside it.
 */
public class MQQueueManager {

	private Connection connection;

	private Session getSession;

	private Session putSession;

	/**
	 * Connects to the broker named by MQEnvironment; an empty hostname means this machine.
	 *
	 * @param queueManagerName the queue manager name
	 * @throws MQException 2/2059 when no broker answers there
	 */
	public MQQueueManager(String queueManagerName) throws MQException {
		String host = MQEnvironment.hostname.equals("") ? "localhost" : MQEnvironment.hostname;
		String url = "tcp://" + host + ":" + MQEnvironment.port;
		MQEnvironment.trace("connect " + queueManagerName + " at " + url);
		try {
			connection = new ActiveMQConnectionFactory(url).createConnection();
			connection.start();
			getSession = connection.createSession(true, Session.SESSION_TRANSACTED);
			putSession = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		} catch (JMSException e) {
			disconnect();
			throw new MQException(MQException.MQCC_FAILED, MQException.MQRC_Q_MGR_NOT_AVAILABLE);
		}
	}

	/**
	 * Opens the named queue; the open options are not checked.
	 */
	public MQQueue accessQueue(String queueName, int openOptions, String queueManagerName,
			String dynamicQueueName, String alternateUserId) throws MQException {
		MQEnvironment.trace("open " + queueName);
		return new MQQueue(queueName, getSession, putSession);
	}

	/**
	 * Makes the gets since the last commit or backout final.
	 */
	public void commit() throws MQException {
		try {
			getSession.commit();
		} catch (JMSException e) {
			throw new MQException(MQException.MQCC_FAILED, MQException.MQRC_Q_MGR_NOT_AVAILABLE);
		}
	}

	/**
	 * Returns the messages got since the last commit or backout to their queues.
	 */
	public void backout() throws MQException {
		try {
			getSession.rollback();
		} catch (JMSException e) {
			throw new MQException(MQException.MQCC_FAILED, MQException.MQRC_Q_MGR_NOT_AVAILABLE);
		}
	}

	public boolean isConnected() {
		return connection != null;
	}

	/**
	 * Closes the connection; gets not committed go back to their queues.
	 */
	public void disconnect() throws MQException {
		MQEnvironment.trace("disconnect");
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (JMSException e) {
			throw new MQException(MQException.MQCC_FAILED, MQException.MQRC_Q_MGR_NOT_AVAILABLE);
		} finally {
			connection = null;
		}
	}
}
