/*
 * Checked exception holding just a message; any method throwing it must declare it.
 */
package com.dalveren.tc01.core.protocol.exception;

public class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
