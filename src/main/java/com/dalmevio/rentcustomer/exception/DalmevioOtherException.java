package com.dalmevio.rentcustomer.exception;

/**
 * A failed HTTP status other than 401 (404, 500 and the rest).
 */
public class DalmevioOtherException extends RuntimeException {

    public DalmevioOtherException(String message) {
        super(message);
    }
}
