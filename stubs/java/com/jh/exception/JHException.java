package com.jh.exception;

/**
 * Replacement: the library's unchecked failure of a request or task.
 */
public class JHException extends RuntimeException {

	public JHException() {
		super();
	}

	public JHException(String message) {
		super(message);
	}
}
