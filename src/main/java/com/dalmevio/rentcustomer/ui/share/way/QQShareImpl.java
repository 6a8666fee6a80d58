/*
 * Shares to QQ or Qzone through the Tencent SDK. The constructor fixes the target with shareType,
 * adapterShareInfo builds title, summary, image and link from a detail, and share reads the
 * inherited shareInfo and routes to shareToQQ or shareToQzeon. Both send a Bundle through the SDK
 * and give feedback only on error, as a toast. Results from the screens the SDK opens come back
 * through onActivityResult, which passes them to the Tencent instance.
 */
package com.dalmevio.rentcustomer.ui.share.way;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.share.BaseShare;
import com.dalmevio.rentcustomer.ui.share.ShareInfo;
import com.dalmevio.rentcustomer.ui.share.detail.AppShareImpl;
import com.dalmevio.rentcustomer.ui.share.detail.HouseDetailShareImpl;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;
import com.dalmevio.rentcustomer.ui.share.inter.IShareInfo;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.TipTool;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class QQShareImpl extends BaseShare {
    private Tencent tencent;
    /**
     * Chooses the target in share: 4 sends to QQ, 5 to Qzone, and any other value makes share do
     * nothing.
     */
    private int shareType;

    public QQShareImpl(Activity activity, int shareType) {
        super(activity);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        this.shareType = shareType;
    }

    @Override
    public IShareInfo adapterShareInfo(IShareDetail iShareDetail) {
        ShareInfo shareInfo = new ShareInfo();
        if (iShareDetail instanceof AppShareImpl) {
            shareInfo.setTitle(activity.getString(R.string.share_app_qq_title));
            shareInfo.setContent(activity.getString(R.string.share_app_qq_content));

        } else if (iShareDetail instanceof HouseDetailShareImpl) {
            shareInfo.setTitle(iShareDetail.getShareHouseTitle(activity));
            // The house fields are concatenated with no separators, and this text carries no link;
            // the link travels separately as the share URL.
            shareInfo.setContent(iShareDetail.getShareHouseRentCommunityName(activity) + iShareDetail.getShareHouseRentPrice(activity) + iShareDetail
                    .getShareHouseRentDistrict(activity) + iShareDetail.getShareHouseType(activity) + iShareDetail
                    .getShareHouseRentType(activity) + iShareDetail.getShareHouseRentArea(activity));
        }
        // Image and link are set after the branches, so even a detail of neither known type yields
        // a ShareInfo with these two fields.
        shareInfo.setImgUrl(iShareDetail.getImgUrl());
        shareInfo.setShareUrl(iShareDetail.getUrl(activity));
        return shareInfo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result on so the SDK can finish the share it started and call the listener
        // given with it.
        if (tencent != null) {
            tencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void share() {
        switch (shareType) {
            case 4:
                shareToQQ(shareInfo.getShareTitle(activity), shareInfo.getShareContent(activity), shareInfo
                        .getShareUrl
                                (activity), shareInfo.getShareImgUrl(activity));
                break;
            case 5:
                shareToQzeon(shareInfo.getShareTitle(activity), shareInfo.getShareContent(activity), shareInfo
                        .getShareUrl
                                (activity), shareInfo.getShareImgUrl(activity));
                break;
        }
    }

    public void shareToQQ(String title, String content, String targetUrl, String imageUrl) {
        Bundle params = new Bundle();
        //分享类型
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("targetUrl", targetUrl);
        params.putString("summary", content);
        params.putString("appName", "homeshare");
        // A null or empty image URL falls back to a fixed app image URL, so the share always
        // carries a picture.
        if (!IsNullOrEmpty.isEmpty(imageUrl)) {
            params.putString("imageUrl", imageUrl);
        } else {
            params.putString("imageUrl", "http://cdn.example/customer.png");
        }
        // Completion and cancel are ignored; only onError gives the user feedback, a toast with
        // the failure text followed by a field of the error.
        tencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {
                TipTool.onCreateToastDialog(activity, activity.getString(R.string.share_fail) + " " + uiError.b);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void shareToQzeon(String title, String content, String targetUrl, String imageUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("targetUrl", targetUrl);
        params.putString("summary", content);
        params.putString("appName", "homeshare");
        // Qzone takes the image under the same key but as a list; here it always holds exactly one
        // URL, the given one or the same fallback used for QQ.
        ArrayList<String> image = new ArrayList<String>();
        if (!IsNullOrEmpty.isEmpty(imageUrl)) {
            image.add(imageUrl);
        } else {
            image.add("http://cdn.example/customer.png");
        }
        params.putStringArrayList("imageUrl", image);
        // Same listener shape as for QQ: only errors show a toast.
        tencent.shareToQzone(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {
                TipTool.onCreateToastDialog(activity, activity.getString(R.string.share_fail) + " " + uiError.b);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
