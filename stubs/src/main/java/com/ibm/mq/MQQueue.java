/*
 * Stand-in for the queue manager client library: not the vendor's code. Written from the calls in
 * 002_programs; the queueing itself is handed on to an ActiveMQ broker (see README).
 */
package com.ibm.mq;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.jms.BytesMessage;
import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

/**
 * A broker queue opened through MQQueueManager.accessQueue. The receiver and sender are made on
 * first use, so a queue opened only for puts takes no messages from it.
 */
public class MQQueue {

	private String name;

	private Session getSession;

	private Session putSession;

	private MessageConsumer consumer;

	private MessageProducer producer;

	MQQueue(String name, Session getSession, Session putSession) {
		this.name = name;
		this.getSession = getSession;
		this.putSession = putSession;
	}

	/**
	 * Takes the next message, under the queue manager's unit of work, into message: its id (the
	 * bytes of the JMS message id), its format and its body.
	 *
	 * @throws MQException 2/2033 when none comes within options.waitInterval
	 */
	public void get(MQMessage message, MQGetMessageOptions options) throws MQException {
		try {
			if (consumer == null) {
				consumer = getSession.createConsumer(getSession.createQueue(name));
			}
			Message received = options.waitInterval > 0 ? consumer.receive(options.waitInterval)
					: consumer.receiveNoWait();
			if (received == null) {
				throw new MQException(MQException.MQCC_FAILED, MQException.MQRC_NO_MSG_AVAILABLE);
			}
			MQEnvironment.trace("get " + received.getJMSMessageID() + " from " + name);
			message.messageId = received.getJMSMessageID().getBytes(StandardCharsets.UTF_8);
			if (received instanceof TextMessage) {
				message.format = MQC.MQFMT_STRING;
				message.writeString(((TextMessage) received).getText());
			} else if (received instanceof BytesMessage) {
				byte[] body = new byte[(int) ((BytesMessage) received).getBodyLength()];
				((BytesMessage) received).readBytes(body);
				message.write(body, 0, body.length);
			}
		} catch (JMSException | IOException e) {
			throw new MQException(MQException.MQCC_FAILED, MQException.MQRC_Q_MGR_NOT_AVAILABLE);
		}
	}

	/**
	 * Sends message at once, outside the unit of work of the gets: a text message when its format
	 * is MQFMT_STRING, else a bytes message, with its correlation id as the JMS correlation id.
	 */
	public void put(MQMessage message, MQPutMessageOptions options) throws MQException {
		try {
			if (producer == null) {
				producer = putSession.createProducer(putSession.createQueue(name));
			}
			Message sent;
			if (MQC.MQFMT_STRING.equals(message.format)) {
				sent = putSession.createTextMessage(new String(message.getBody(), StandardCharsets.UTF_8));
			} else {
				BytesMessage bytes = putSession.createBytesMessage();
				bytes.writeBytes(message.getBody());
				sent = bytes;
			}
			if (!Arrays.equals(message.correlationId, MQC.MQCI_NONE)) {
				sent.setJMSCorrelationID(new String(message.correlationId, StandardCharsets.UTF_8));
			}
			int deliveryMode = message.persistence == MQC.MQPER_PERSISTENT ? DeliveryMode.PERSISTENT
					: DeliveryMode.NON_PERSISTENT;
			producer.send(sent, deliveryMode, Message.DEFAULT_PRIORITY, Message.DEFAULT_TIME_TO_LIVE);
			MQEnvironment.trace("put " + sent.getJMSMessageID() + " to " + name);
		} catch (JMSException e) {
			throw new MQException(MQException.MQCC_FAILED, MQException.MQRC_Q_MGR_NOT_AVAILABLE);
		}
	}

	/**
	 * Closes the receiver and sender made for this queue.
	 */
	public void close() throws MQException {
		try {
			if (consumer != null) {
				consumer.close();
			}
			if (producer != null) {
				producer.close();
			}
		} catch (JMSException e) {
			throw new MQException(MQException.MQCC_FAILED, MQException.MQRC_Q_MGR_NOT_AVAILABLE);
		}
	}
}
