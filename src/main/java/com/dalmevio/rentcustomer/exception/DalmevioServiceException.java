package com.dalmevio.rentcustomer.exception;

/**
 * The server handled the request but reported a failure; the message is the server's.
 */
public class DalmevioServiceException extends RuntimeException {

    public DalmevioServiceException(String message) {
        super(message);
    }
}
