package com.dalmevio.rentcustomer.exception;

/**
 * Thrown when the server answers 401: the login is no longer valid.
 */
public class DalmevioCredentialsException extends RuntimeException {

    public DalmevioCredentialsException(String message) {
        super(message);
    }
}
