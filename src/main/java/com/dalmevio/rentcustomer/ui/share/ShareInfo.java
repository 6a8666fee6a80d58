/*
 * Plain holder for the four share fields. The IShareInfo getters ignore their Context argument and
 * return the same fields as the plain getters, so whatever a setter stored is what every share
 * channel reads. Fields never set stay null.
 */
package com.dalmevio.rentcustomer.ui.share;

import android.content.Context;

import com.dalmevio.rentcustomer.ui.share.inter.IShareInfo;

public class ShareInfo implements IShareInfo {

    private String content;
    private String imgUrl;
    private String shareUrl;
    private String title;

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public String getShareContent(Context context) {
        return content;
    }

    @Override
    public String getShareImgUrl(Context context) {
        return imgUrl;
    }

    @Override
    public String getShareTitle(Context context) {

        return title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public String getShareUrl(Context contex) {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
