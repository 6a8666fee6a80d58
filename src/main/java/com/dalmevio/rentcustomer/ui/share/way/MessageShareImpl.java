/*
 * Shares by text message: adapterShareInfo turns an app or house detail into a ShareInfo whose
 * content carries the link, and share opens an SMS composer prefilled with the content of the
 * inherited shareInfo field. share needs that inherited field to be non-null.
 */
package com.dalmevio.rentcustomer.ui.share.way;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.share.BaseShare;
import com.dalmevio.rentcustomer.ui.share.ShareInfo;
import com.dalmevio.rentcustomer.ui.share.detail.AppShareImpl;
import com.dalmevio.rentcustomer.ui.share.detail.HouseDetailShareImpl;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;
import com.dalmevio.rentcustomer.ui.share.inter.IShareInfo;

public class MessageShareImpl extends BaseShare {
    public MessageShareImpl(Activity activity) {
        super(activity);
    }

    @Override
    public IShareInfo adapterShareInfo(IShareDetail detail) {
        // A detail of neither known type gets back this ShareInfo with no title or content set.
        ShareInfo shareInfo = new ShareInfo();
        if (detail instanceof AppShareImpl) {
            shareInfo.setTitle(activity.getString(R.string.share_app_message_title));
            // The link is appended straight after the resource text, so any separator has to be
            // inside the string resource.
            shareInfo.setContent(activity.getString(R.string.share_app_message_content).concat(detail.getUrl(activity)));

        } else if (detail instanceof HouseDetailShareImpl) {
            shareInfo.setTitle(detail.getShareHouseTitle(activity));
            // The house fields are joined with no separators apart from a full-width comma after
            // the title; the fixed sentence and then the link close the message.
            shareInfo.setContent(detail.getShareHouseTitle(activity)+"，"+detail.getShareHouseRentCommunityName(activity)+detail.getShareHouseRentPrice(activity)+detail.getShareHouseRentDistrict(activity)+detail.getShareHouseType(activity)+detail.getShareHouseRentArea(activity)+detail.getShareHouseRentType(activity)+"带装修，新家电，房租挺便宜。"+detail.getUrl(activity));

        }
        return shareInfo;
    }

    @Override
    public void share(){
        // The first attempt targets the SMS/MMS composer by MIME type; if starting it throws, for
        // instance when no activity handles that type, the catch retries with an smsto: SENDTO
        // intent carrying the same body.
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.putExtra("address", "");
            sendIntent.putExtra("sms_body", shareInfo.getShareContent(
                    activity));
            sendIntent.setType("vnd.android-dir/mms-sms");
            activity.startActivityForResult(sendIntent, 1);
        } catch (Exception e) {
            Uri smsToUri = Uri.parse("smsto:");
            Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            mIntent.putExtra("sms_body", shareInfo.getShareContent(activity));
            activity.startActivityForResult(mIntent, 1);
        }
    }
}
