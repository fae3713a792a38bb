package elnovo.programs.data;

import java.util.ArrayList;
import java.util.List;

import elnovo.programs.util.StatusMessageManager;

/**
 *
 * Contains all the data elements which are submitted
 * from the MQ display form.
 *
 */
public class MQDisplayBean extends DisplayBean {

	private String queueManagerName = null;
	private String hostName = null;
	private String channel = null;
	private Integer port = null;
	private String portString = null;

	/**
	 * Create a new MQDisplayBean.
	 */
	public MQDisplayBean() {

		queueManagerName = "";
		hostName = "";
		channel = "";
		// portString is not initialised and stays null until a String port is set. isEmpty treats
		// null as empty, so validateFields reports the port as missing.
		port = new Integer(-1);

	}

	/**
	 * Queue manager, both queue names, port and response file path are required. Channel and host
	 * name are never checked. Every check runs and reports its own message.
	 */
	public boolean validateFields() {

		boolean validFields = true;

		if (isEmpty(getQueueManagerName())) {
			validFields = false;
			String messageText =
				StatusMessageManager.singleton().getStatusMessage(
					"msg.validation.error.queue.manager");
			getStatusMessageListener().onMessage(messageText);
			getStatusMessageListener().onValidateErrorMessage(messageText);
		}

		if (isEmpty(getRequestQueueName())) {
			validFields = false;
			String messageText =
				StatusMessageManager.singleton().getStatusMessage(
					"msg.validation.error.request.queue");
			getStatusMessageListener().onMessage(messageText);
			getStatusMessageListener().onValidateErrorMessage(messageText);
		}

		if (isEmpty(getResponseQueueName())) {
			validFields = false;
			String messageText =
				StatusMessageManager.singleton().getStatusMessage(
					"msg.validation.error.response.queue");
			getStatusMessageListener().onMessage(messageText);
			getStatusMessageListener().onValidateErrorMessage(messageText);
		}

		if (isEmpty(getPortString())) {
			validFields = false;
			String messageText =
				StatusMessageManager.singleton().getStatusMessage(
					"msg.validation.error.port");
			getStatusMessageListener().onMessage(messageText);
			getStatusMessageListener().onValidateErrorMessage(messageText);
		} else {
			// Runs only on a non-empty port string, so parseInt never sees null.
			if (!checkPort()) {
				validFields = false;
			}
		}

		if (isEmpty(getResponseFilePath())) {
			validFields = false;
			String messageText =
				StatusMessageManager.singleton().getStatusMessage(
					"msg.validation.error.response.file.path");
			getStatusMessageListener().onMessage(messageText);
			getStatusMessageListener().onValidateErrorMessage(messageText);
		}

		//check that the response file path is a readable directory containing files
		else {
			if (!checkResponseFilePath()) {
				validFields = false;
			}
		}

		//the request file path is optional
		if (!isEmpty(getRequestFilePath())) {
			if (!checkRequestFilePath()) {
				validFields = false;
			}
		}

		//if there are no missing fields, see whether the response and request file paths are the same
		if (validFields) {
			// Skipped when any earlier check failed, including the port, so a duplicate-path
			// message appears only when nothing else is wrong.
			if (!compareFilePaths()) {
				validFields = false;
			}
		}

		if (!isEmpty(getResponseDelayTimeString())) {
			if (!checkResponseDelayTime()) {
				validFields = false;
			}
		}

		return validFields;
	}

	protected boolean checkPort() {

		boolean result = true;
		String value = getPortString();

		try {

			// Any whole number from 0 to 65535, the highest TCP port, passes.
			// For example, "8080" and "0" pass, while "-1", "80a" and "65536" fail. The
			// parsed value is not stored in port.
			int number = Integer.parseInt(value);
			if (number < 0 || number > 65535) {
				result = false;

			}
		}

		catch (NumberFormatException e) {

			result = false;
		}

		if (!result) {
			List params = new ArrayList(1);
			params.add(value);
			String messageText =
				StatusMessageManager.singleton().getStatusMessage(
					"msg.validation.error.port.invalid",
					params);
			this.getStatusMessageListener().onMessage(messageText);
			this.getStatusMessageListener().onValidateErrorMessage(messageText);
		}

		return result;
	}

	/**
	 * @return the channel name
	 */
	public String getChannel() {

		return this.channel;

	}

	/**
	 * @return the host name
	 */
	public String getHostName() {

		return this.hostName;

	}

	/**
	 * @return port number as an Integer
	 */
	public Integer getPort() {

		return this.port;

	}

	/**
	 * @return the queue manager name
	 */
	public String getQueueManagerName() {

		return this.queueManagerName;

	}

	/**
	 * @param value String value to set as the channel name
	 */
	public void setChannel(String value) {

		if (value != null) {
			this.channel = value.trim();
		}

	}

	/**
	 * @param value String value to set as the hostname
	 */
	public void setHostName(String value) {

		if (value != null) {
			this.hostName = value.trim();
		}

	}

	/**
	 * @param value the port value as an Integer
	 */
	public void setPort(Integer value) {

		if (value != null) {
			// Updates only the Integer. portString, which validation and toString read, is left
			// unchanged.
			this.port = value;
		}

	}

	/**
	 * @param value the port value as a String
	 */
	public void setPort(String value) {

		if (value != null) {
			// Same effect as setPortString: only the String form changes, not port.
			this.portString = value.trim();
		}
	}

	/**
	 * @return the port value as the original String
	 */
	public String getPortString() {
		return this.portString;
	}

	/**
	 * @param value String value to set as the queue manager name
	 */
	public void setQueueManagerName(String value) {

		if (value != null) {
			this.queueManagerName = value.trim();
		}

	}

	/**
	 * @param value String value to set as the port number
	 */
	public void setPortString(String value) {

		if (value != null) {
			this.portString = value.trim();
		}
	}

	public String toString() {
		return new StringBuffer("MQDisplayBean:::\n").append(
			"Queue Manager: ").append(getQueueManagerName()).append("\n").append(
			"Request Queue Name: ").append(getRequestQueueName()).append(
			"\n").append("Response Queue Name: ").append(
			getResponseQueueName()).append(
			"\n").append("Channel: ").append(getChannel()).append("\n").append(
			"Hostname: ").append(getHostName()).append("\n").append(
			"Port: ").append(getPortString()).append("\n").append(
			"Response File Path: ").append(this.getResponseFilePath()).append(
			"\n").append("Request File Path: ").append(
			getRequestFilePath()).append(
			"\n").append("Response Delay Time: ").append(
			getResponseDelayTimeString()).append(
			"\n").append("Number of Iterations: ").append(this.getNumberOfIterationsString()).append(
			"\n").append("Start iterations on first request message: ").append(
			this.isStartIterationsOnFirstMessage()).append(
			"\n").toString();
	}

}
