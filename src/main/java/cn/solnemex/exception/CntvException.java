/*
 * A checked exception that always carries a message and the underlying cause.
 */
package cn.solnemex.exception;

/**
 * Thrown when a request to the server or the parsing of its reply fails.
 */
public class CntvException extends Exception {

	private static final long serialVersionUID = 1L;

	public CntvException(String message, Throwable cause) {
		super(message, cause);
	}
}
