package com.dalmevio.rentcustomer.api.network;

/**
 * Receives the upload progress of a multipart request: the bytes of its files sent so far and
 * the size of all its files.
 */
public interface ProgressInterface {

    void onProgress(long uploaded, long total);
}
