/*
 * Turns requests into answers of several shapes: raw body text, the envelope's payload as text or
 * as an org.json object, values read by a JSONParser, a raw stream or a downloaded file. Most
 * paths read the body through body(), so network failures arrive as the unchecked
 * DalmevioIOException, and server refusals or bad JSON arrive as the exceptions JSONParser throws.
 */
package com.dalmevio.rentcustomer.api.network;

import android.content.Context;
import android.net.http.AndroidHttpClient;

import com.dalmevio.rentcustomer.api.parser.JSONParser;
import com.dalmevio.rentcustomer.api.parser.TitleStringParser;
import com.dalmevio.rentcustomer.exception.DalmevioIOException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The HTTP API of a signed-in (or anonymous) session; the session's token goes with each address
 * (UrlManager's c_t), and answers are read through JSONParser's envelope.
 */
public class HttpApiWithSession extends AbstractHttpApi {

    public HttpApiWithSession(AndroidHttpClient httpClient, String session, Context context) {
        super(httpClient, context.getPackageName());
    }

    private String body(HttpRequestBase request) {
        try {
            // UTF-8 applies only when the response names no charset; the checked IOException is
            // rethrown unchecked so callers need no throws clause.
            return EntityUtils.toString(executeForEntity(request), "UTF-8");
        } catch (IOException e) {
            throw new DalmevioIOException(e);
        }
    }

    @Override
    public String doHttpRequestWrapString(HttpRequestBase request) {
        Object payload = JSONParser.unwrap(body(request));
        // A null payload, as in {"status": 0, "data": null}, gives null rather than the text
        // "null".
        return payload == null ? null : payload.toString();
    }

    @Override
    public JSONObject doHttpRequestWrapJson(HttpRequestBase request) throws JSONException {
        String data = doHttpRequestWrapString(request);
        if (data == null) {
            throw new JSONException("Response has no data");
        }
        // org.json rejects a payload that is an array or a plain value here with JSONException.
        return new JSONObject(data);
    }

    @Override
    public <T> void doHttpRequestList(HttpRequestBase request, JSONParser<T> jsonParser, Collection<T> objectCollection) {
        // Appends to the caller's collection without clearing it first.
        objectCollection.addAll(jsonParser.parseList(body(request)));
    }

    @Override
    public <T> T doHttpRequestObject(HttpRequestBase request, JSONParser<T> jsonParser) {
        return jsonParser.parse(body(request));
    }

    @Override
    public String doHttpRequestObjectString(HttpRequestBase request, String key) {
        return doHttpRequestObject(request, new TitleStringParser(key));
    }

    @Override
    public String doHttpRequestString(HttpRequestBase request) {
        // Returned as sent, with no envelope or status check.
        return body(request);
    }

    @Override
    public InputStream doHttpRequestInputStream(HttpRequestBase request) {
        return executeForStream(request);
    }

    @Override
    public <T> ArrayList<T> doHttpRequestList(HttpRequestBase request, JSONParser<T> jsonParser) {
        return jsonParser.parseList(body(request));
    }

    @Override
    public String doHttpRequestDownloadFile(HttpRequestBase request, String targetPath, HttpProgressListener progressListener) {
        HttpEntity entity = executeForEntity(request);
        // Negative when the server sends no length, and passed on unchanged as the total.
        long total = entity.getContentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = entity.getContent(); OutputStream out = new FileOutputStream(targetPath)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                progressListener.progress(done, total);
            }
        } catch (IOException e) {
            throw new DalmevioIOException(e);
        }
        // Reached only after a full copy; a failure throws before the listener hears finish.
        progressListener.finish();
        return targetPath;
    }
}
