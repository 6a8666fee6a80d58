/*
 * Builds Apache HTTP GET, form POST and multipart POST requests and executes them on one shared
 * AndroidHttpClient. Transport errors and non-200 statuses are turned into the app's Dalmevio
 * exceptions. Each request builder adds a User-Rent header carrying the configured agent and logs
 * the URL. executeRequest closes expired connections before each call and aborts the request on
 * IOException. executeForEntity then returns the body only for status 200, and the subclasses
 * implement the remaining HttpApi methods on top of these helpers.
 */
package com.dalmevio.rentcustomer.api.network;

import android.net.http.AndroidHttpClient;

import com.dalmevio.rentcustomer.exception.DalmevioCredentialsException;
import com.dalmevio.rentcustomer.exception.DalmevioIOException;
import com.dalmevio.rentcustomer.exception.DalmevioOtherException;
import com.dalmevio.rentcustomer.im.utils.KFImageUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

/**
 * Base implementation of {@link HttpApi} that builds and executes HTTP requests.
 */
public abstract class AbstractHttpApi implements HttpApi {

    /**
     * This class never closes the client, so the caller owns its lifetime.
     */
    private final AndroidHttpClient httpClient;
    private final String userAgent;

    /**
     * A null userAgent falls back to the package name string; the value is sent as the User-Rent
     * header on every request built here.
     */
    protected AbstractHttpApi(AndroidHttpClient httpClient, String userAgent) {
        this.httpClient = httpClient;

        if (userAgent != null) {
            this.userAgent = userAgent;
        } else {
            // Default user agent
            this.userAgent = "com.dalmevio.rentcustomer";
        }
    }

    /**
     * Drops null pairs and pairs whose value is null, keeping order, so optional parameters can be
     * passed as null; example: (a=1, null, b=null) keeps only a=1.
     */
    private List<NameValuePair> filterNonNullPairs(NameValuePair... params) {
        List<NameValuePair> filterParisList = new ArrayList<NameValuePair>();
        for (NameValuePair param : params) {
            if (param != null && param.getValue() != null) {
                filterParisList.add(param);
            }
        }
        return filterParisList;
    }

    /**
     * Create an {@link AndroidHttpClient} that follows redirects. After
     * {@link AndroidHttpClient#close() close()} is called, any further
     * operations using the client are invalid.
     */
    public static AndroidHttpClient createHttpClient() {
        final AndroidHttpClient httpClient = AndroidHttpClient.newInstance("User-Rent");
        final HttpParams params = httpClient.getParams();
        // Turns on redirect following through the raw HttpClient parameter name.
        params.setParameter("http.protocol.handle-redirects", true);
        return httpClient;
    }

    /**
     * Execute the given {@link HttpRequestBase} and return the response as an
     * {@link InputStream}.
     */
    protected InputStream executeForStream(HttpRequestBase request) {
        try {
            // A failure in getContent becomes DalmevioIOException; status errors have already been
            // thrown by executeForEntity.
            return executeForEntity(request).getContent();
        } catch (IOException e) {
            throw new DalmevioIOException(e);
        }
    }

    protected HttpEntity executeForEntity(HttpRequestBase request) {
        // Only status 200 returns; every other status throws, so callers never see an error body.
        HttpResponse response = this.executeRequest(request);
        int status = response.getStatusLine().getStatusCode();
        switch (status) {
            case HttpStatus.SC_OK:
                try {
                    return response.getEntity();
                } catch (Exception e) {
                    throw new DalmevioIOException(e);
                }
            // Every non-200 branch consumes the body before throwing, so the pooled connection is
            // released. If consuming fails, an DalmevioIOException is thrown instead.
            case HttpStatus.SC_NOT_FOUND:
                try {
                    response.getEntity().consumeContent();
                } catch (Exception e) {
                    throw new DalmevioIOException(e);
                }
                throw new DalmevioOtherException("statusCode: " + status + "  statusLine:" + response.getStatusLine().toString());
            // A 401 maps to DalmevioCredentialsException, separate from the other failures, so
            // callers can react to lost credentials.
            case HttpStatus.SC_UNAUTHORIZED:
                try {
                    response.getEntity().consumeContent();
                } catch (Exception e) {
                    throw new DalmevioIOException(e);
                }
                throw new DalmevioCredentialsException("statusCode:" + status + "  statusLine:" + response.getStatusLine().toString());
            case HttpStatus.SC_INTERNAL_SERVER_ERROR:
                try {
                    response.getEntity().consumeContent();
                } catch (Exception e) {
                    throw new DalmevioIOException(e);
                }
                throw new DalmevioOtherException("statusCode:" + status + "  statusLine:" + response.getStatusLine().toString());
            // Any status other than 200, 401, 404 and 500 ends here, including other 2xx codes.
            default:
                try {
                    response.getEntity().consumeContent();
                } catch (Exception e) {
                    throw new DalmevioIOException(e);
                }
                throw new DalmevioOtherException("Error connecting to Library Server: " + status + ". Try again later.");
        }
    }

    /**
     * Runs synchronously on the caller's thread; on IOException the request is aborted to release
     * its connection before the wrapped exception is thrown.
     */
    protected HttpResponse executeRequest(HttpRequestBase request) {
        try {
            // Close expired connections
            httpClient.getConnectionManager().closeExpiredConnections();
            // Execute the method.
            return httpClient.execute(request);
        } catch (IOException e) {
            request.abort();
            throw new DalmevioIOException(e);
        }
    }

    @Override
    public HttpGet createHttpGet(String url, NameValuePair... params) {
        // Parameters are filtered and UTF-8 encoded, then joined with & when the URL already has a
        // query; example: a UrlManager URL ending in "?c_t=abc&..." plus page=2 becomes
        // "...&page=2".
        String query = URLEncodedUtils.format(filterNonNullPairs(params), HTTP.UTF_8);
        HttpGet httpGet;
        if (query != null) {
            if (url.contains("?")) {
                httpGet = new HttpGet(url + "&" + query);
            } else {
                httpGet = new HttpGet(url + "?" + query);
            }
        } else {
            httpGet = new HttpGet(url);
        }
        Logger.i("url", httpGet.getURI().toString());

        httpGet.addHeader("User-Rent", userAgent);

        return httpGet;
    }

    @Override
    public HttpPost createHttpPost(String url, NameValuePair... params) {
        final HttpPost httpPost = new HttpPost(url);

        Logger.i("url", httpPost.getURI().toString());
        httpPost.addHeader("User-Rent", userAgent);
        try {
            // Parameters go into a UTF-8 form body rather than the URL, so the logged URI shows
            // only the query already in url.
            httpPost.setEntity(new UrlEncodedFormEntity(filterNonNullPairs(params), HTTP.UTF_8));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available, so this is not expected to happen
            throw new DalmevioIOException("Unable to encode http parameters.");
        }
        return httpPost;
    }

    /**
     * Each file part is built by ProgressHelper, and text parameters are added unfiltered. Any
     * failure while building is rethrown as DalmevioIOException.
     */
    @Override
    public HttpPost createHttpPostWithFile(String url, NameValuePair[] files, ProgressInterface progressInterface, NameValuePair... params) {
        final HttpPost httpPost = new HttpPost(url);

        Logger.i("url", httpPost.getURI().toString());
        httpPost.addHeader("User-Rent", userAgent);
        MultipartEntityBuilder multipartEntityBuilder;
        try {
            multipartEntityBuilder = MultipartEntityBuilder.create();
            // BROWSER_COMPATIBLE mode is used by both multipart builders.
            multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            ProgressHelper progressHelper = new ProgressHelper(progressInterface);
            // files must not be null; each file pair is handed to ProgressHelper.builderPart
            // together with the shared builder.
            for (NameValuePair pair : files) {
                progressHelper.builderPart(multipartEntityBuilder, pair);
            }
            for (NameValuePair param : params) {
                multipartEntityBuilder.addTextBody(param.getName(), param.getValue());
            }

            HttpEntity reqEntity = multipartEntityBuilder.build();

            httpPost.setEntity(reqEntity);
        } catch (Exception e) {
            throw new DalmevioIOException("Unable to encode http parameters.");
        }
        return httpPost;
    }

    @Override
    public HttpPost createHttpPostWithFile(String url, NameValuePair[] files, NameValuePair... params) {
        final HttpPost httpPost = new HttpPost(url);
        Logger.i("url", httpPost.getURI().toString());
        httpPost.addHeader("User-Rent", userAgent);
        MultipartEntityBuilder multipartEntityBuilder;
        try {
            multipartEntityBuilder = MultipartEntityBuilder.create();
            multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

            for (NameValuePair pair : files) {
                String file = pair.getValue();
                // Paths ending in amr are attached unchanged; any other file is first passed
                // through KFImageUtils.compressImage, and the path it returns is attached.
                // Example: voice.amr goes straight in, while photo.jpg is sent as its compressed
                // copy.
                if (file.endsWith("amr")) {
                    multipartEntityBuilder.addBinaryBody(pair.getName(), new File(file));
                } else {
                    try {
                        file = KFImageUtils.compressImage(file, 400);
                        multipartEntityBuilder.addBinaryBody(pair.getName(), new File(file));
                    } catch (Exception e) {
                        // images that cannot be compressed are skipped
                    }
                }
            }
            // As in the other overload, text parameters are not filtered; a null pair fails inside
            // the try and is rethrown as DalmevioIOException.
            for (NameValuePair param : params) {
                multipartEntityBuilder.addTextBody(param.getName(), param.getValue());
            }

            HttpEntity reqEntity = multipartEntityBuilder.build();
            httpPost.setEntity(reqEntity);
        } catch (Exception e) {
            throw new DalmevioIOException("Unable to encode http parameters.");
        }
        return httpPost;
    }

}
