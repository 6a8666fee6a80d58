package com.dalmevio.rentcustomer.exception;

/**
 * Thrown before a request is made when the device has no network connection.
 */
public class DalmevioNetworkDisableException extends RuntimeException {

    public DalmevioNetworkDisableException() {
        super("network is not connected");
    }
}
