/*
 * Stand-in for the queue manager client library: not the vendor's code. Written from the calls in
 * 002_programs; the queueing itself is handed on to an ActiveMQ broker (see README).
 */
package com.ibm.mq;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A message: its descriptor fields and a body that is written at the end and read from the start.
 * Character data is UTF-8.
 */
public class MQMessage {

	public byte[] messageId = MQC.MQMI_NONE;

	public byte[] correlationId = MQC.MQCI_NONE;

	public String format = MQC.MQFMT_NONE;

	public int messageType = 0;

	public int persistence = 0;

	private ByteArrayOutputStream body = new ByteArrayOutputStream();

	private int readPosition = 0;

	/**
	 * @return the length of the body in bytes
	 */
	public int getMessageLength() {
		return body.size();
	}

	/**
	 * Reads the next b.length bytes of the body.
	 *
	 * @throws EOFException when fewer bytes are left
	 */
	public void readFully(byte[] b) throws IOException {
		if (readPosition + b.length > body.size()) {
			throw new EOFException("Only " + (body.size() - readPosition) + " bytes left in the message");
		}
		System.arraycopy(body.toByteArray(), readPosition, b, 0, b.length);
		readPosition += b.length;
	}

	/**
	 * Appends len bytes of b, from off, to the body.
	 */
	public void write(byte[] b, int off, int len) throws IOException {
		body.write(b, off, len);
	}

	/**
	 * Appends a string to the body.
	 */
	public void writeString(String s) throws IOException {
		body.write(s.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * @return the whole body
	 */
	byte[] getBody() {
		return body.toByteArray();
	}
}
