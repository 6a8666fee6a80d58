package com.dalmevio.rentcustomer.api.network;

import com.dalmevio.rentcustomer.api.parser.JSONParser;
import com.dalmevio.rentcustomer.exception.DalmevioJSONException;
import com.dalmevio.rentcustomer.exception.DalmevioServiceException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface for HTTP based API calls to the server. Defines a set of helper
 * interface that un-wrap the JSON result from each API call. Also provides helpful methods for
 * creating HTTP requests.
 */
public interface HttpApi {

    /**
     * Create a new {@link HttpGet} request, defaulting {@link HttpGet#setURI(URI)} to the
     * given value.
     */
    HttpGet createHttpGet(String url, NameValuePair... params);

    /**
     * Create a new {@link HttpPost} request, defaulting {@link HttpPost#setEntity(HttpEntity)} to
     * the given parameters value pairs.
     */
    HttpPost createHttpPost(String url, NameValuePair... params);

    /**
     * create Http Post with file
     */
    HttpPost createHttpPostWithFile(String url, NameValuePair[] fileParams, ProgressInterface progressInterface, NameValuePair... params);

    /**
     * Same as the overload above but with no progress reporting. In AbstractHttpApi, non-amr files
     * are compressed first, and files that fail compression are left out.
     */
    HttpPost createHttpPostWithFile(String url, NameValuePair[] fileParams, NameValuePair... params);

    /**
     * Helper method for making an API request, where we only care about the
     * wrapped result. Handles extracting the wrapped result.
     */
    String doHttpRequestWrapString(HttpRequestBase request);

    /**
     * Helper method for making an API request, where we only care about the
     * wrapped result. Handles extracting the wrapped result.
     */
    JSONObject doHttpRequestWrapJson(HttpRequestBase request) throws JSONException;

    /**
     * Helper method for making an API request that returns a list of objects.
     */
      <T> void doHttpRequestList(HttpRequestBase request, JSONParser<T> jsonParser,
                                        Collection<T> objectCollection) throws DalmevioJSONException, DalmevioServiceException;

    /**
     * Helper method for making an API request that returns a single object.
     * Handles extracting the wrapped result.
     */
      <T> T doHttpRequestObject(HttpRequestBase request, JSONParser<T> jsonParser);

    /**
     * Helper method for making an API request that returns a single string.
     * Handled extracting the wrapped result.
     */
    String doHttpRequestObjectString(HttpRequestBase request, String key);

    /**
     * Helper method for making an API request that returns the response as a string.
     */
    String doHttpRequestString(HttpRequestBase request);

    /**
     * Helper method for making an API request that returns an {@link InputStream}
     * of content from the given {@link HttpRequestBase}.
     */
    InputStream doHttpRequestInputStream(HttpRequestBase request);

    /**
     * Helper method for making an API request that returns an ArrayList of
     * objects
     */
    <T> ArrayList<T> doHttpRequestList(HttpRequestBase httpGet, JSONParser<T> jsonParser);

    /**
     * return download file path.
     */
    String doHttpRequestDownloadFile(HttpRequestBase request, String targetPath, HttpProgressListener progressListener);
    /**
     * Listener for transfer progress.
     */
    interface HttpProgressListener{
        /**
         * As called from FileWithProgressBody: the bytes written so far and the content length of
         * the whole file.
         */
        void progress(long currentProgress, long totalProgress);
        void finish();
    }
}
