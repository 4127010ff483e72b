/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package com.dalveren.tc01.core.protocol.exception;

public class DecodingException extends Exception {
    public DecodingException(String message) {
        super(message);
    }
}
