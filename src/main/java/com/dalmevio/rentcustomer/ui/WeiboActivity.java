/*
 * Lets the user edit the text prepared for sharing and posts it as a form request to an endpoint
 * named in the manifest meta-data. onCreate reads "weibo_data" and wires the send button. post
 * resolves the address on the calling thread, does the HTTP POST on a new thread, then returns to
 * the UI thread to show a toast and close on success. Each tap of send starts a new thread and a
 * new request.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.util.TipTool;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Edits and posts a Weibo status. WeiboShareImpl starts it once authorised; "weibo_data" carries
 * the text ("content") and the token ("token") that sending posts with.
 */
public class WeiboActivity extends BaseActivity<BaseControl> {
    /** The manifest meta-data naming the status endpoint. */
    static final String STATUS_URL_KEY = "WEIBO_STATUS_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_weibo);
        initActionBar(true, R.string.screen_weibo_title);
        // The bundle must be present; the text fills the editor now, while the token is read only
        // when send is tapped.
        final Bundle data = getIntent().getBundleExtra("weibo_data");
        final EditText contentEdit = (EditText) findViewById(R.id.screen_weibo_content);
        contentEdit.setText(data.getString("content"));
        findViewById(R.id.screen_weibo_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edited text is sent, not the original content.
                post(data.getString("token"), contentEdit.getText().toString());
            }
        });
    }

    /**
     * Posts off the main thread, then reports the outcome; the screen closes once posted.
     */
    private void post(final String token, final String status) {
        // Resolved before the thread starts; it is null when the package lookup fails.
        final String statusUrl = statusUrl();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean posted;
                HttpURLConnection connection = null;
                OutputStream out = null;
                try {
                    connection = (HttpURLConnection) new URL(statusUrl).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    out = connection.getOutputStream();
                    // Each value is URL-encoded as UTF-8, so a status "a b&c" goes out as
                    // "a+b%26c" and cannot break the form.
                    out.write(("access_token=" + URLEncoder.encode(token, "UTF-8") + "&status="
                            + URLEncoder.encode(status, "UTF-8")).getBytes("UTF-8"));
                    out.close();
                    // Only HTTP 200 counts as posted; any other code, 201 included, reports
                    // failure.
                    posted = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
                    connection.disconnect();
                } catch (IOException e) {
                    // A null or malformed address throws MalformedURLException, an IOException, so
                    // it also ends here as a failure.
                    posted = false;
                } finally {
                    // The finally block covers the path where an exception skipped the close and
                    // disconnect above.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // The outcome is copied to a final local so the UI runnable can read it.
                final boolean success = posted;
                // The toast and finish touch the screen, so they run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TipTool.onCreateToastDialog(WeiboActivity.this, getString(success ? R.string.msg_suc_share : R.string.share_fail));
                        if (success) {
                            finish();
                        }
                    }
                });
            }
        }).start();
    }

    private String statusUrl() {
        try {
            // Reads the endpoint from the application's meta-data under STATUS_URL_KEY.
            return getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(STATUS_URL_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
