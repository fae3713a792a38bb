package elnovo.programs.data;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import elnovo.programs.util.StatusMessageListener;
import elnovo.programs.util.StatusMessageManager;

/**
 *
 * Holds data fields used for both MQ and JMS scenarios
 *
 */
public class DisplayBean implements Serializable {

	private String requestQueueName = null;
	private String responseQueueName = null;
	private String responseFilePath = null;
	private String requestFilePath = null;
	private Long responseDelayTime = null;
	private String responseDelayTimeString = null;
	private Integer requestDelayTime = null;
	private String requestDelayTimeString = null;
	private Boolean startIterationsOnFirstMessage = null;
	private Integer numberOfIterations = null;
	private String numberOfIterationsString = null;

	//the listener is not serialized with the bean
	private transient StatusMessageListener messageListener = null;

	/**
	 * Create a new DisplayBean instance
	 */
	public DisplayBean() {

		// Every String field starts as "" and the setters ignore null. That lets isEmpty, trim and
		// new File work on these fields without null checks.
		requestQueueName = "";
		responseQueueName = "";
		responseFilePath = "";
		requestFilePath = "";
		responseDelayTime = new Long(0);
		responseDelayTimeString = "";
		// Each numeric field has a separate String form. The String setters update only the
		// String, and the Integer or Long setters only the number. setNumberOfIterations is the
		// one setter that keeps both in step.
		requestDelayTime = new Integer(4000);
		requestDelayTimeString = "";
		startIterationsOnFirstMessage = new Boolean(false);
		// Stays -1 until setNumberOfIterations is called.
		numberOfIterations = new Integer(-1);
		numberOfIterationsString = "";

	}

	/**
	 * Null, empty and whitespace-only values all count as empty. For example, "  " gives true and
	 * " q " gives false.
	 */
	protected boolean isEmpty(String value) {

		if (value != null && (!value.trim().equals(""))) {
			return false;
		}
		return true;
	}

	/**
	 * Add a StatusMessageListener
	 * @param listener StatusMessageListener
	 */
	public void addStatusMessageListener(StatusMessageListener listener) {

		// The check methods call this field directly without a null test. The listener must be set
		// before validation runs, or the first failure message throws NullPointerException.
		messageListener = listener;
		// The listener is kept here and also registered with the shared StatusMessageManager.
		StatusMessageManager.singleton().addStatusMessageListener(listener);
	}

	/**
	 * @return StatusMessageListener if one has been set; null otherwise
	 */
	public StatusMessageListener getStatusMessageListener() {
		return messageListener;
	}

	/**
	 * Validate field values before continuing; subclasses
	 * send status messages to the listener if validation fails
	 *
	 * @return true if validation succeeds; always false here
	 */
	public boolean validateFields() {

		// The base bean never validates. Each form bean overrides this with its own field checks.
		return false;
	}

	/**
	 * Check that the response file path value points to a directory
	 * that has files in it and is readable by this application;
	 * if it isn't, then an appropriate status message is sent to the
	 * registered StatusMessageListener
	 *
	 * @return true if this appears to be a valid, readable directory
	 */
	protected boolean checkResponseFilePath() {

		File responseFile = null;
		File responseDir = null;
		int dirIndex = 0;
		boolean fileFound = false;

		try {

			String filePath = getResponseFilePath();
			responseDir = new File(filePath);

			// checkDirectoryPath sends its own message when the path is not a directory, so this
			// branch adds none.
			if (checkDirectoryPath(filePath, "Response File Path")) {

				if (!responseDir.canRead()) {
					List params = new ArrayList(1);
					params.add(filePath);
					String messageText =
						StatusMessageManager.singleton().getStatusMessage(
							"msg.security.error.directory.access.problem",
							params);
					this.messageListener.onMessage(messageText);
					this.messageListener.onValidateErrorMessage(messageText);
				}
				else {

					// listFiles returns null when the directory cannot be listed. That case gets
					// the file-access message below.
					File[] directoryListing = responseDir.listFiles();
					if (directoryListing != null) {
						if (directoryListing.length != 0) {
							// Stops at the first regular file. Subdirectories alone do not count,
							// so a directory with only subfolders fails like an empty one.
							while (!fileFound && dirIndex < directoryListing.length) {
								responseFile = directoryListing[dirIndex];
								if (responseFile.isFile()) {
									fileFound = true;
								}
								dirIndex++;
							}

							if (!fileFound) {
								List params = new ArrayList(1);
								params.add(filePath);
								String messageText =
									StatusMessageManager.singleton().getStatusMessage(
										"msg.validation.error.no.response.files",
										params);
								this.messageListener.onMessage(messageText);
								this.messageListener.onValidateErrorMessage(messageText);
							}
						}
						else {
							List params = new ArrayList(1);
							params.add(filePath);
							String messageText =
								StatusMessageManager.singleton().getStatusMessage(
									"msg.validation.error.no.response.files",
									params);
							this.messageListener.onMessage(messageText);
							this.messageListener.onValidateErrorMessage(messageText);
						}
					}

					else {
						List params = new ArrayList(1);
						params.add(filePath);
						String messageText =
							StatusMessageManager.singleton().getStatusMessage(
								"msg.security.error.file.access.problem",
								params);
						this.messageListener.onMessage(messageText);
						this.messageListener.onValidateErrorMessage(messageText);
					}
				}
			}
		}

		catch (SecurityException e) {
			List params = new ArrayList(1);
			params.add(responseDir.getName());
			String messageText =
				StatusMessageManager.singleton().getStatusMessage(
					"msg.security.error.file.access.problem",
					params);
			this.messageListener.onMessage(messageText);
			this.messageListener.onValidateErrorMessage(messageText);
			e.printStackTrace();
		}

		// True only when at least one regular file was found. Every failure path leaves fileFound
		// false.
		return fileFound;
	}

	/**
	 * Check whether filePath is, indeed, a directory rather than
	 * a file name
	 *
	 * @param filePath directory path
	 * @param field descriptor of field for error messages
	 *
	 * @return true if filePath seems to be a directory
	 */
	protected boolean checkDirectoryPath(String filePath, String field) {

		boolean isValid = true;
		File directory = null;

		try {

			directory = new File(filePath);
			// A path that does not exist also fails isDirectory, so it is reported as an invalid
			// directory.
			if (!directory.isDirectory()) {
				isValid = false;
				List params = new ArrayList(2);
				params.add(filePath);
				params.add(field);
				String messageText =
					StatusMessageManager.singleton().getStatusMessage(
						"msg.validation.error.invalid.directory",
						params);
				this.messageListener.onMessage(messageText);
				this.messageListener.onValidateErrorMessage(messageText);
			}
		}

		catch (SecurityException e) {
			isValid = false;
			List params = new ArrayList(1);
			params.add(filePath);
			String messageText =
				StatusMessageManager.singleton().getStatusMessage(
					"msg.security.error.directory.access.problem",
					params);
			this.messageListener.onMessage(messageText);
			this.messageListener.onValidateErrorMessage(messageText);
			e.printStackTrace();
		}

		return isValid;
	}

	/**
	 * Check whether the request file path differs from the response
	 * file path, is a directory and is writable
	 *
	 * @return true if the request file path seems to be a writable
	 * directory distinct from the response file path
	 */
	protected boolean checkRequestFilePath() {

		boolean isValid = true;
		File requestDir = null;

		String filePath = getRequestFilePath();

		try {

			String responseFilePath = getResponseFilePath();
			requestDir = new File(filePath);

			// The comparison trims and ignores case. For example, "/data/Out" and "/data/out "
			// count as the same path and fail here, before any directory check.
			if (responseFilePath.trim().equalsIgnoreCase(filePath.trim())) {
				isValid = false;
				String messageText =
					StatusMessageManager.singleton().getStatusMessage(
						"msg.validation.error.duplicate.file.paths");
				this.messageListener.onMessage(messageText);
				this.messageListener.onValidateErrorMessage(messageText);
			}

			else {

				isValid = checkDirectoryPath(filePath, "Request File Path");
				if (isValid) {
					// Directory and write checks run only when the two paths differ.
					requestDir = new File(filePath);
					if (!requestDir.canWrite()) {
						isValid = false;
						List params = new ArrayList(1);
						params.add(filePath);
						String messageText =
							StatusMessageManager.singleton().getStatusMessage(
								"msg.validation.error.write.access.denied",
								params);
						this.messageListener.onMessage(messageText);
						// On a write failure the access-denied text goes only to onMessage. The
						// validate-error listener receives the instruction text.
						messageText =
							StatusMessageManager.singleton().getStatusMessage(
								"msg.instruction.write.access");
						this.messageListener.onMessage(messageText);
						this.messageListener.onValidateErrorMessage(messageText);
					}
				}
			}
		}

		catch (SecurityException e) {
			isValid = false;
			List params = new ArrayList(1);
			params.add(filePath);
			String messageText =
				StatusMessageManager.singleton().getStatusMessage(
					"msg.validation.error.write.access.denied",
					params);
			this.messageListener.onMessage(messageText);
			this.messageListener.onValidateErrorMessage(messageText);
			messageText =
				StatusMessageManager.singleton().getStatusMessage(
					"msg.instruction.write.access");
			this.messageListener.onMessage(messageText);
		}

		return isValid;
	}

	/**
	 * Check, using the compareTo method, that the response and request
	 * file paths are not the same.
	 *
	 * @return true, if the two paths are not the same; false, otherwise.
	 */
	protected boolean compareFilePaths() {

		boolean isValid = true;
		File requestDir = null;
		File responseDir = null;

		try {
			requestDir = new File(getRequestFilePath());
			responseDir = new File(getResponseFilePath());
			// File.compareTo compares path names without resolving them, so "dir" and "./dir"
			// count as different.
			if (requestDir.compareTo(responseDir) == 0) {
				isValid = false;
				String messageText =
					StatusMessageManager.singleton().getStatusMessage(
						"msg.validation.error.duplicate.file.paths");
				this.messageListener.onMessage(messageText);
				this.messageListener.onValidateErrorMessage(messageText);
			}
		}

		catch (NullPointerException e) {

			isValid = false;
			String messageText =
				StatusMessageManager.singleton().getStatusMessage(
					"msg.application.error.file.paths.validation");
			this.messageListener.onMessage(messageText);
			this.messageListener.onValidateErrorMessage(messageText);

		}

		return isValid;
	}

	/**
	 * Ensure that the response delay time is a numeral >= 0.
	 *
	 * @return true if the responseDelayTimeString is numerical and
	 * is >= 0; false, otherwise and a validation message is sent to
	 * the StatusMessageListener.
	 */
	protected boolean checkResponseDelayTime() {

		boolean result = true;
		String time = getResponseDelayTimeString();

		try {

			// parseLong accepts an optional sign and no spaces. The setter has already trimmed.
			// For example, "0" and "250" pass, while "-5" and "1.5" fail. The parsed value is not
			// stored in responseDelayTime.
			long value = Long.parseLong(time);
			if (value < 0) {
				result = false;

			}
		}

		catch (NumberFormatException e) {

			result = false;
		}

		if (!result) {
			List params = new ArrayList(1);
			// The message shows the raw text as entered.
			params.add(time);
			String messageText =
				StatusMessageManager.singleton().getStatusMessage(
					"msg.validation.error.response.file.path.invalid",
					params);
			this.messageListener.onMessage(messageText);
			this.messageListener.onValidateErrorMessage(messageText);
		}

		return result;
	}

	/**
	 * @return Integer denoting the delay time
	 * which this application should wait before sending a
	 * request message
	 */
	public Integer getRequestDelayTime() {

		return requestDelayTime;
	}

	/**
	 * @return path to the request file directory
	 */
	public String getRequestFilePath() {

		return requestFilePath;
	}

	/**
	 * @return Long denoting the delay time
	 * which this application should wait before sending a
	 * response message
	 */
	public Long getResponseDelayTime() {

		return responseDelayTime;
	}

	/**
	 * @return path to the directory which
	 * contains response files to be used
	 */
	public String getResponseFilePath() {

		return responseFilePath;
	}

	/**
	 * @return Boolean denoting whether iterations should start
	 * on the first message
	 */
	public Boolean isStartIterationsOnFirstMessage() {

		return startIterationsOnFirstMessage;
	}

	/**
	 * @param value Integer denoting the delay time
	 * which this application should wait before sending a
	 * request message
	 */
	public void setRequestDelayTime(Integer value) {

		if (value != null) {
			this.requestDelayTime = value;
		}
	}

	/**
	 * @param value String containing the delay time
	 * which this application should wait before sending a
	 * request message
	 */
	public void setRequestDelayTime(String value) {

		if (value != null) {
			this.requestDelayTimeString = value.trim();
		}
	}

	/**
	 * @return request delay time in the original String format
	 */
	public String getRequestDelayTimeString() {
		return this.requestDelayTimeString;
	}

	/**
	 * @param value path to the request file directory
	 */
	public void setRequestFilePath(String value) {

		if (value != null) {
			this.requestFilePath = value.trim();
		}
	}

	/**
	 * @param value Long denoting the delay time
	 * which this application should wait before sending a
	 * response message
	 */
	public void setResponseDelayTime(Long value) {

		if (value != null) {
			this.responseDelayTime = value;
		}
	}

	/**
	 * @param value String containing the delay time
	 * which this application should wait before sending a
	 * response message
	 */
	public void setResponseDelayTime(String value) {

		if (value != null) {
			this.responseDelayTimeString = value.trim();
		}
	}

	/**
	 * @return response delay time in the original String format
	 */
	public String getResponseDelayTimeString() {
		return this.responseDelayTimeString;
	}

	/**
	 * @param value path to the directory which contains
	 * the response files
	 */
	public void setResponseFilePath(String value) {

		if (value != null) {
			this.responseFilePath = value.trim();
		}
	}

	/**
	 * @param value Boolean indicating whether iterations should
	 * start upon receipt of the first message
	 */
	public void setStartIterationsOnFirstMessage(Boolean value) {

		if (value != null) {
			this.startIterationsOnFirstMessage = value;
		}
	}

	/**
	 * @return request queue name
	 */
	public String getRequestQueueName() {

		return this.requestQueueName;
	}

	/**
	 * @return response queue name
	 */
	public String getResponseQueueName() {

		return this.responseQueueName;
	}

	/**
	 * @param value request queue name
	 */
	public void setRequestQueueName(String value) {

		if (value != null) {
			this.requestQueueName = value.trim();
		}
	}

	/**
	 * @param value response queue name
	 */
	public void setResponseQueueName(String value) {

		if (value != null) {
			this.responseQueueName = value.trim();
		}
	}

	/**
	 * @return number of iterations
	 */
	public Integer getNumberOfIterations() {
		return this.numberOfIterations;
	}

	/**
	 * @return number of iterations as originally entered
	 */
	public String getNumberOfIterationsString() {
		return this.numberOfIterationsString;
	}

	/**
	 * @param value the number of iterations to traverse
	 */
	public void setNumberOfIterations(Integer value) {

		// Null is ignored. Otherwise the String form is rewritten, so "7" follows 7.
		if (value != null) {
			this.numberOfIterations = value;
			this.numberOfIterationsString = value.toString();
		}

	}

	/**
	 * @param value the number of iterations in String format
	 */
	public void setNumberOfIterationsString(String value) {

		if (value != null) {
			// Updates only the String form. numberOfIterations keeps its previous value.
			this.numberOfIterationsString = value.trim();
		}
	}

}
