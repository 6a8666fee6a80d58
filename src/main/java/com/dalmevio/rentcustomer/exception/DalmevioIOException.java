package com.dalmevio.rentcustomer.exception;

/**
 * A network or stream failure while talking to the server.
 */
public class DalmevioIOException extends RuntimeException {

    public DalmevioIOException(String message) {
        super(message);
    }

    public DalmevioIOException(Throwable cause) {
        super(cause);
    }
}
