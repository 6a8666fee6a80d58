package com.dalmevio.rentcustomer.exception;

/**
 * The server answered with JSON that could not be read.
 */
public class DalmevioJSONException extends RuntimeException {

    public DalmevioJSONException(String message) {
        super(message);
    }
}
