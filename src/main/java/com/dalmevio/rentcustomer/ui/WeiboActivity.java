package com.dalmevio.rentcustomer.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.util.AccessTokenKeeper;
import com.dalmevio.rentcustomer.util.TipTool;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Edits and posts a Weibo status. "weibo_data" carries the text ("content"); sending posts it with
 * the token stored by AccessTokenKeeper, authorizing first (and storing the new token) when the
 * stored one is no longer valid.
 */
public class WeiboActivity extends BaseActivity<BaseControl> {
    static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    static final String REDIRECT_URL = "http://www.homeshare.example";
    static final String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
    /** The manifest meta-data naming the status endpoint. */
    static final String STATUS_URL_KEY = "WEIBO_STATUS_URL";

    private EditText contentEdit;
    private SsoHandler ssoHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_weibo);
        initActionBar(true, R.string.screen_weibo_title);
        Bundle data = getIntent().getBundleExtra("weibo_data");
        contentEdit = (EditText) findViewById(R.id.screen_weibo_content);
        if (data != null) {
            contentEdit.setText(data.getString("content"));
        }
        findViewById(R.id.screen_weibo_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        Oauth2AccessToken token = AccessTokenKeeper.readAccessToken(this);
        if (token.isSessionValid()) {
            post(token.getToken(), contentEdit.getText().toString());
            return;
        }
        WeiboAuthListener listener = new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                Oauth2AccessToken newToken = new Oauth2AccessToken(values.getString("access_token"), values.getString("expires_in"));
                if (newToken.isSessionValid()) {
                    AccessTokenKeeper.keepAccessToken(WeiboActivity.this, newToken);
                    post(newToken.getToken(), contentEdit.getText().toString());
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onWeiboException(WeiboException e) {
                TipTool.onCreateToastDialog(WeiboActivity.this, "授权失败");
            }
        };
        WeiboAuth weiboAuth = new WeiboAuth(this, APP_KEY, REDIRECT_URL, SCOPE);
        try {
            ssoHandler = new SsoHandler(this, weiboAuth);
            ssoHandler.authorize(listener);
        } catch (Exception e) {
            weiboAuth.anthorize(listener);
        }
    }

    /**
     * Posts off the main thread, then reports the outcome; the screen closes once posted.
     */
    private void post(final String token, final String status) {
        final String statusUrl = statusUrl();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean posted;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(statusUrl).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    out.write(("access_token=" + URLEncoder.encode(token, "UTF-8") + "&status="
                            + URLEncoder.encode(status, "UTF-8")).getBytes("UTF-8"));
                    out.close();
                    posted = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
                    connection.disconnect();
                } catch (IOException e) {
                    posted = false;
                }
                final boolean success = posted;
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
            return getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(STATUS_URL_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
