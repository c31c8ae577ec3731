/*
 * Unchecked exception with a message, so callers need not declare it.
 */
package br.com.calronix.servico.exception;

public class EmailException extends RuntimeException {

    public EmailException(String message) {
        super(message);
    }
}
