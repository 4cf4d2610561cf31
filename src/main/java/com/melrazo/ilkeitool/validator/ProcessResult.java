package com.melrazo.ilkeitool.validator;

/**
 * Outcome of a validation: whether it passed, and the message of the check that failed.
 */
public class ProcessResult {
	private boolean result;
	/**
	 * Stays null on success, because ValidationContent sets only the result when every rule
	 * passes.
	 */
	private String message;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
