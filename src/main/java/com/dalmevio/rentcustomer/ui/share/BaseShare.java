/*
 * Base for one share channel. It holds the activity, a ShareThirdSharePreference obtained through
 * Esperandro, and the share info of the current share. onShare rejects a null detail with a toast,
 * converts the detail through the subclass's adapterShareInfo, and calls share() only when that
 * result is non-null. Subclasses call shareFinish to show the success tip. baseFormatContent
 * tidies share text around the ellipsis and the link marker.
 */
package com.dalmevio.rentcustomer.ui.share;

import android.app.Activity;
import android.content.Intent;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.shareprefrence.ShareThirdSharePreference;
import com.dalmevio.rentcustomer.ui.share.inter.IShareAction;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;
import com.dalmevio.rentcustomer.ui.share.inter.IShareInfo;
import com.dalmevio.rentcustomer.util.TipTool;

import de.devland.esperandro.Esperandro;

public abstract class BaseShare implements IShareAction {
    public Activity activity;
    public ShareThirdSharePreference preference;
    /**
     * Assigned in onShare just before share(), so share() implementations can read it there.
     */
    public IShareInfo shareInfo;

    public BaseShare(Activity activity) {
        this.activity = activity;
        preference = Esperandro.getPreferences(ShareThirdSharePreference.class, activity);
    }


    public abstract IShareInfo adapterShareInfo(IShareDetail shareDetail);

    /**
     * 字符串格式化 链接文字前如果没有省略号，就补上省略号
     *
     * @param content
     * @return
     */
    public String baseFormatContent(String content) {

        String share_item_ellipsis = activity.getString(R.string.share_item_ellipsis);
        String share_item_share_url_empty = activity.getString(R.string.share_item_share_url_empty);
        // First removes a comma or full stop in front of the last ellipsis. Then, if the last link
        // marker is not directly preceded by the ellipsis, the single character before the marker
        // is replaced by the ellipsis. Content without the marker is returned as stripped.
        content = stripPunctuation(content);
        int endIndex = content.lastIndexOf(share_item_share_url_empty);
        if (endIndex >= 0) {
            // Reads the three characters before the marker, so the marker must sit at index 3 or
            // later, or substring throws StringIndexOutOfBoundsException.
            if (!share_item_ellipsis.equals(content.substring(endIndex - 3, endIndex)))
                return content.substring(0, endIndex - 1).concat(share_item_ellipsis) + content.substring(endIndex);
        }

        return content;
    }

    /**
     * 去掉省略号前面的逗号或句号
     *
     * @param content
     * @return
     */
    private String stripPunctuation(String content) {
        // Only the last ellipsis is examined, and at most one full-width comma or full stop
        // directly before it is removed.
        int startIndex = content.lastIndexOf(activity.getString(R.string.share_item_ellipsis));
        if (startIndex >= 0) {
            int spaceIndex = startIndex - 1;
            if (spaceIndex >= 0) {
                char punctuation = content.charAt(spaceIndex);
                if ('，' == punctuation || '。' == punctuation) {
                    content = content.substring(0, spaceIndex) + content.substring(startIndex);
                }
            }
        }
        return content;
    }

    /**
     * 检查是否拿到分享实体类
     */
    public boolean checkShareInfo(IShareDetail shareDetail) {
        if (shareDetail == null) {
            // Shows the no_content toast, and onShare then skips adapting and sharing.
            TipTool.onCreateToastDialog(activity, activity.getString(R.string.no_content));
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does nothing by default; channels that expect a result override it.
        return;
    }

    @Override
    public void onShare(IShareDetail shareDetail) {
        if (this.checkShareInfo(shareDetail)) {
            shareInfo = adapterShareInfo(shareDetail);
            // A null result from adapterShareInfo ends the share with no message.
            if (shareInfo != null)
                share();
        }
    }

    public abstract void share();

    /**
     * 分享完毕，提示分享成功
     */
    public void shareFinish() {
        TipTool.onCreateTip(activity, activity.getString(R.string.msg_suc_share), TipTool.Status.RIGHT);
    }


}
