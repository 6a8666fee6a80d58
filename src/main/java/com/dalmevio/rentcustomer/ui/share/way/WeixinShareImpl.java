/*
 * Shares a link as a WeChat webpage message, to a chat or, when shareType is 2, to the timeline.
 * share first checks that WeChat is installed and supports the API, showing a toast otherwise.
 * shareToWeixin builds the message on the UI thread, loads the thumbnail off it with
 * stripPunctuation, and sends from onPostExecute once the bitmap is attached.
 */
package com.dalmevio.rentcustomer.ui.share.way;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.utils.KFPictureUtil;
import com.dalmevio.rentcustomer.ui.share.BaseShare;
import com.dalmevio.rentcustomer.ui.share.ShareInfo;
import com.dalmevio.rentcustomer.ui.share.detail.AppShareImpl;
import com.dalmevio.rentcustomer.ui.share.detail.HouseDetailShareImpl;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;
import com.dalmevio.rentcustomer.ui.share.inter.IShareInfo;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.TipTool;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;

import java.io.InputStream;
import java.net.URL;

public class WeixinShareImpl extends BaseShare {
    private IWXAPI wxApi;
    private int shareType;

    public WeixinShareImpl(Activity activity, int shareType) {
        super(activity);
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        this.shareType = shareType;
    }

    // 缩略图
    private Bitmap stripPunctuation(String imageUrl) {
        // Gets the thumbnail: an empty URL uses the app drawable compressed by KFPictureUtil,
        // otherwise the image is downloaded and scaled to 150 by 150. It does network I/O, so it
        // runs only from doInBackground.
        Bitmap endBitmap = null;
        if (IsNullOrEmpty.isEmpty(imageUrl)) {
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_luncher_chow_share);
            endBitmap = KFPictureUtil.compressImage(bmp, 32);
        } else {
            try {
                // 获取资源图片
                URL myFileUrl = new URL(imageUrl);
                InputStream is = myFileUrl.openStream();
                try {
                    Bitmap bmp = BitmapFactory.decodeStream(is);
                    endBitmap = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                } finally {
                    is.close();
                }
            } catch (Exception e) {
                // Any failure opening, decoding or scaling is printed and leaves endBitmap null,
                // which the check below turns into the default image.
                e.printStackTrace();
            }
        }
        if (endBitmap == null) {
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_img);
            return bmp;
        }
        return endBitmap;
    }

    /**
     * 取出多于1024字节的部分舍入舍弃
     */
    private String trimToByteLength(String string, int length) {
        // Bytes use the platform default charset. Two characters are cut per pass until the
        // encoding is shorter than length; e.g. 1030 bytes of single-byte text goes 1028, 1026,
        // 1024, 1022 and stops after four passes, so the result is never equal to the limit.
        byte[] bytes = string.getBytes();
        while (bytes.length >= length) {
            string = string.substring(0, string.length() - 2);
            bytes = string.getBytes();
        }
        return new String(bytes);
    }

    /**
     * 构造一个唯一的标识
     */
    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds, e.g. "webpage" at time 123 gives "webpage123",
        // so requests in different milliseconds get different ids.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public IShareInfo adapterShareInfo(IShareDetail detail) {
        ShareInfo shareInfo = new ShareInfo();
        if (detail instanceof AppShareImpl) {
            shareInfo.setTitle(activity.getString(R.string.share_app_wechat_title));
            shareInfo.setContent(activity.getString(R.string.share_app_wechat_content));

        } else if (detail instanceof HouseDetailShareImpl) {
            shareInfo.setTitle(detail.getShareHouseTitle(activity));
            shareInfo.setContent(detail.getShareHouseRentCommunityName(activity) + detail.getShareHouseRentPrice(activity) + detail
                    .getShareHouseRentDistrict(activity) + detail.getShareHouseType(activity) + detail
                    .getShareHouseRentType(activity) + detail.getShareHouseRentArea(activity));
        }
        // Image and link are set for every detail, including one of neither known type, which has
        // no title or content.
        shareInfo.setImgUrl(detail.getImgUrl());
        shareInfo.setShareUrl(detail.getUrl(activity));
        return shareInfo;
    }

    @Override
    public void share() {
        if (!wxApi.isWXAppInstalled()) {
            TipTool.onCreateToastDialog(activity, activity.getString(R.string.share_weixin_not_install));
        } else if (!wxApi.isWXAppSupportAPI()) {
            TipTool.onCreateToastDialog(activity, activity.getString(R.string.share_weixin_not_support));
        } else {
            // isTimeline is true only for shareType 2; every other value sends to a chat.
            shareToWeixin(shareInfo.getShareTitle(activity), shareInfo.getShareContent(activity), shareInfo.getShareImgUrl(activity), shareType == 2, shareInfo.getShareUrl(activity));
        }
    }

    public void shareToWeixin(String title, String content, String imgUrl, boolean isTimeline, String shareUrl) {
        new AsyncTask<String, Void, Bitmap>() {
            WXMediaMessage msg;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The message is built in onPreExecute on the UI thread, before the download
                // starts; the content is trimmed below 1024 bytes each time it is used.
                WXWebpageObject webpageObject = new WXWebpageObject();
                msg = new WXMediaMessage(webpageObject);
                msg.e = webpageObject;
                webpageObject.a = shareUrl;
                msg.c = trimToByteLength(content, 1024);

                /**分享到朋友圈显示的文本内容**/
                if (isTimeline) {
                    // The timeline text joins title and trimmed content with a full-width comma
                    // and a space; otherwise only the title is used.
                    msg.b = title + "，" + " " + trimToByteLength(content, 1024);
                } else {
                    msg.b = title;
                }
            }

            @Override
            protected Bitmap doInBackground(String... params) {
                // params[0] is the imgUrl passed to execute below.
                return stripPunctuation(params[0]);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                sendMessage(bitmap);
            }

            protected void sendMessage(Bitmap param) {
                // Sending happens only here, after the thumbnail is ready; the request takes the
                // transaction id, the message and a flag from isTimeline.
                msg.d = Util.bmpToByteArray(param, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.a = buildTransaction("webpage");
                req.b = msg;
                req.c = isTimeline ? 1 : 0;
                wxApi.sendReq(req);
            }
        }.execute(imgUrl);
    }
}
