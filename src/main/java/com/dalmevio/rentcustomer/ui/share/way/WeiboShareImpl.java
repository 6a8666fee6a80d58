/*
 * Posts to Sina Weibo. share stores the content and, if the token read at construction is still
 * valid, opens WeiboActivity with token, content and link; otherwise it first runs authorization,
 * and the listener saves the new token and then opens the same activity. SSO authorization results
 * arrive through onActivityResult, which passes them to the stored SsoHandler.
 */
package com.dalmevio.rentcustomer.ui.share.way;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.WeiboActivity;
import com.dalmevio.rentcustomer.ui.share.BaseShare;
import com.dalmevio.rentcustomer.ui.share.ShareInfo;
import com.dalmevio.rentcustomer.ui.share.detail.AppShareImpl;
import com.dalmevio.rentcustomer.ui.share.detail.HouseDetailShareImpl;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;
import com.dalmevio.rentcustomer.ui.share.inter.IShareInfo;
import com.dalmevio.rentcustomer.util.AccessTokenKeeper;
import com.dalmevio.rentcustomer.util.TipTool;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboShareImpl extends BaseShare {
    private WeiboAuth weiboAuth;
    private Oauth2AccessToken accessToken;
    private SsoHandler ssoHandler;
    /**
     * Holds the text between shareToSinaWeibo and startWeiboActivity, because when authorization
     * is needed the activity is started later from the listener.
     */
    private String shareContent;

    public WeiboShareImpl(Activity activity) {
        super(activity);
        weiboAuth = new WeiboAuth(activity, "YOUR_WEIBO_APP_KEY", "http://www.homeshare.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        accessToken = AccessTokenKeeper.readAccessToken(activity);
    }

    private void startWeiboActivity() {
        Intent intent = new Intent(activity, WeiboActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("share_from", "sina");
        bundle.putString("open_id", "");
        // The token is read again from AccessTokenKeeper rather than from the accessToken field,
        // so a newly granted token must be saved before this method runs.
        bundle.putString("token", AccessTokenKeeper.readAccessToken(activity).getToken());
        bundle.putString("content", shareContent);
        bundle.putString("url", shareInfo.getShareUrl(activity));
        intent.putExtra("weibo_data", bundle);
        activity.startActivity(intent);
    }


    /**
     * SSO is tried first; if creating the handler or starting it throws, the web authorization of
     * weiboAuth is used with the same listener. The handler is kept so onActivityResult can pass
     * results to it.
     */
    private void authorize(WeiboAuthListener listener) {
        try {
            ssoHandler = new SsoHandler(activity, weiboAuth);
            ssoHandler.authorize(listener);
        } catch (Exception e) {
            weiboAuth.anthorize(listener);
        }
    }

    @Override
    public IShareInfo adapterShareInfo(IShareDetail iShareDetail) {
        ShareInfo shareInfo = new ShareInfo();
        if (iShareDetail instanceof AppShareImpl) {
            shareInfo.setTitle(activity.getString(R.string.share_app_sina_title));
            shareInfo.setContent(String.format(activity.getString(R.string.share_app_sina_content), iShareDetail.getUrl(activity)));
        } else if (iShareDetail instanceof HouseDetailShareImpl) {
            shareInfo.setTitle(iShareDetail.getShareHouseTitle(activity));
            // The house text ends with the link and a fixed mention, so the post carries the link
            // inside its body as well as in the separate share URL.
            shareInfo.setContent(iShareDetail.getShareHouseRentCommunityName(activity) + iShareDetail.getShareHouseRentPrice(activity) + iShareDetail
                    .getShareHouseRentDistrict(activity) + iShareDetail.getShareHouseType(activity) + iShareDetail
                    .getShareHouseRentType(activity) + iShareDetail.getShareHouseRentArea(activity) + iShareDetail.getUrl(activity) + "@示例APP");
        }
        shareInfo.setShareUrl(iShareDetail.getUrl(activity));
        shareInfo.setImgUrl(iShareDetail.getImgUrl());

        return shareInfo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ssoHandler stays null until authorize has run, so results arriving before any
        // authorization are ignored.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void share() {
        shareToSinaWeibo(shareInfo.getShareContent(activity));
    }

    // 发布一条微博帖子
    public void shareToSinaWeibo(String content) {
        shareContent = content;
        if (accessToken.isSessionValid()) {
            startWeiboActivity();
        } else {
            authorize(new AuthDialogListener());
        }
    }

    private class AuthDialogListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            String token = values.getString("access_token");
            String expires_in = values.getString("expires_in");
            accessToken = new Oauth2AccessToken(token, expires_in);
            // A token that is not valid is dropped silently: nothing is saved and no activity
            // opens.
            if (accessToken.isSessionValid()) {
                /**保存用户的授权信息**/
                AccessTokenKeeper.keepAccessToken(activity, accessToken);
                startWeiboActivity();
                TipTool.onCreateToastDialog(activity, "授权成功");
            }
        }


        /**
         * Cancelling authorization does nothing; the content stays in shareContent until the next
         * share.
         */
        @Override
        public void onCancel() {

        }

        @Override
        public void onWeiboException(WeiboException e) {
            TipTool.onCreateToastDialog(activity, "授权失败");
        }
    }
}
