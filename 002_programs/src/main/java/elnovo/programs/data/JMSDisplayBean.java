package elnovo.programs.data;

import elnovo.programs.util.StatusMessageManager;

/**
 *
 * Contains all the data elements which are submitted
 * from the JMS display form.
 *
 */
public class JMSDisplayBean extends DisplayBean {

	private String requestConnectionFactory = null;
	private String responseConnectionFactory = null;
	private String initialContextFactory = null;
	private String providerURL = null;

	public JMSDisplayBean() {

		requestConnectionFactory = "";
		responseConnectionFactory = "";
		initialContextFactory = "";
		providerURL = "";

	}

	/**
	 * @return name of the queue connection factory used
	 * for request messages
	 */
	public String getRequestConnectionFactory() {

		return this.requestConnectionFactory;
	}

	/**
	 * @return name of the queue connection factory used
	 * for response messages
	 */
	public String getResponseConnectionFactory() {

		return this.responseConnectionFactory;
	}

	/**
	 * @param value connection factory name for request messages
	 */
	public void setRequestConnectionFactory(String value) {

		if (value != null) {
			this.requestConnectionFactory = value.trim();
		}
	}

	/**
	 * @param value connection factory name for response messages
	 */
	public void setResponseConnectionFactory(String value) {

		if (value != null) {
			this.responseConnectionFactory = value.trim();
		}
	}

	/**
	 * Each check runs even after an earlier one fails, so the listener gets one message per
	 * problem. The same check order as in MQDisplayBean keeps messages in a fixed order.
	 */
	public boolean validateFields() {

		boolean validFields = true;

		if (isEmpty(getRequestQueueName())) {
			validFields = false;
			String messageText =
				StatusMessageManager.singleton().getStatusMessage(
					"msg.validation.error.request.queue");
			getStatusMessageListener().onMessage(messageText);
			getStatusMessageListener().onValidateErrorMessage(messageText);
		}

		if (isEmpty(getRequestConnectionFactory())) {
			validFields = false;
			String messageText =
				StatusMessageManager.singleton().getStatusMessage(
					"msg.validation.error.request.queue.conn.factory");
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

		if (isEmpty(getResponseConnectionFactory())) {
			validFields = false;
			String messageText =
				StatusMessageManager.singleton().getStatusMessage(
					"msg.validation.error.response.queue.conn.factory");
			getStatusMessageListener().onMessage(messageText);
			getStatusMessageListener().onValidateErrorMessage(messageText);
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
			// Runs only for a non-empty path, which the directory and file checks need.
			if (!checkResponseFilePath()) {
				validFields = false;
			}
		}

		//the request file path is optional
		if (!isEmpty(getRequestFilePath())) {
			// Runs only when a request path was entered. It also rejects a request path equal to
			// the response path, ignoring case.
			if (!checkRequestFilePath()) {
				validFields = false;
			}
		}

		//if there are no missing fields, see whether the response and request file paths are the same
		if (validFields) {
			// Skipped when any earlier check failed, so a duplicate-path message never appears
			// alongside other errors. With no request path, this compares "" against the response
			// path.
			if (!compareFilePaths()) {
				validFields = false;
			}
		}

		// The delay is optional and is checked whatever the outcome of the earlier checks.
		if (!isEmpty(getResponseDelayTimeString())) {
			if (!checkResponseDelayTime()) {
				validFields = false;
			}
		}

		return validFields;
	}

	public String toString() {

		// Shows the String forms as entered, not the parsed numeric values.
		return new StringBuffer("JMSDisplayBean:::\n").append(
			"Request Queue Name: ").append(getRequestQueueName()).append("\n").append(
			"Request Connection Factory : ").append(
			getRequestConnectionFactory()).append(
			"\n").append("Response Queue Name: ").append(getResponseQueueName()).append(
			"\n").append("Response Connection Factory: ").append(
			getResponseConnectionFactory()).append(
			"\n").append("Response File Path: ").append(this.getResponseFilePath()).append(
			"\n").append("Request File Path: ").append(getRequestFilePath()).append(
			"\n").append("Response Delay Time: ").append(
			getResponseDelayTimeString()).append(
			"\n").append("Number of Iterations: ").append(this.getNumberOfIterationsString()).append(
			"\n").append("Start iterations on first request message: ").append(
			this.isStartIterationsOnFirstMessage()).append(
			"\n").append(
			"Initial Context Factory: ").append(this.getInitialContextFactory()).append(
			"\n").append("Provider URL: ").append(this.getProviderURL()).append(
			"\n").toString();
	}

	/**
	 * @return class name of the initial context factory
	 */
	public String getInitialContextFactory() {
		return this.initialContextFactory;
	}

	/**
	 * @return provider URL
	 */
	public String getProviderURL() {
		return this.providerURL;
	}

	/**
	 * @param value class name of the initial context factory
	 */
	public void setInitialContextFactory(String value) {
		// Unlike the other setters, this stores the value as given, untrimmed, and accepts null.
		this.initialContextFactory = value;
	}

	/**
	 * @param value provider URL
	 */
	public void setProviderURL(String value) {
		// Stored as given, untrimmed, with null accepted.
		this.providerURL = value;
	}

}
