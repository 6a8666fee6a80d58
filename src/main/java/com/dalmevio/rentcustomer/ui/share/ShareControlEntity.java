/*
 * Binds a title and an icon resource id to a share action for one share menu entry. execute and
 * onActivityResult forward to that action and do nothing when it is null; execute also skips a
 * null detail, so BaseShare's no_content toast is never shown from here.
 */
package com.dalmevio.rentcustomer.ui.share;

import android.content.Intent;

import com.dalmevio.rentcustomer.ui.share.inter.IShareAction;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;

public class ShareControlEntity {
    private int resTitle;
    private int resIcon;
    private IShareAction action;

    public ShareControlEntity(int resTitle, int resIcon, IShareAction action) {
        this.resTitle = resTitle;
        this.resIcon = resIcon;
        this.action = action;
    }

    public void execute(IShareDetail shareDetail) {
        if (action != null && shareDetail != null) {
            action.onShare(shareDetail);
        }
    }

    public IShareAction getAction() {
        return action;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getResTitle() {
        return resTitle;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards unchanged; with BaseShare's default this does nothing unless the channel
        // overrides it.
        if (action != null)
            action.onActivityResult(requestCode, resultCode, data);
    }

    public void setAction(IShareAction action) {
        this.action = action;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setResTitle(int resTitle) {
        this.resTitle = resTitle;
    }

}
