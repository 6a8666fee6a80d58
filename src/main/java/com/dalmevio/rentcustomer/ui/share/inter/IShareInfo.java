/*
 * Contract supplying a share's link, image link, title and content, each resolved through a
 * Context.
 */
package com.dalmevio.rentcustomer.ui.share.inter;

import android.content.Context;

public interface IShareInfo {

    //获取分享url
    String getShareUrl(Context context);

    //获取分享的圖片url
    String  getShareImgUrl(Context context);

    //獲得分享的標題
    String getShareTitle(Context context);

    //獲得分享的內容
    String getShareContent(Context context);

}
