package com.dalmevio.rentcustomer.ui.share;

import android.app.Activity;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.share.inter.IShareAction;
import com.dalmevio.rentcustomer.ui.share.way.MessageShareImpl;
import com.dalmevio.rentcustomer.ui.share.way.QQShareImpl;
import com.dalmevio.rentcustomer.ui.share.way.WeiboShareImpl;
import com.dalmevio.rentcustomer.ui.share.way.WeixinShareImpl;

import java.util.ArrayList;
import java.util.List;

public class ShareManager {
    public Activity activity;

    public ShareManager(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Builds six menu entries in a fixed order, where platform code n becomes entry n - 1. Each
     * call creates new action instances, so lists from separate calls share no channel state.
     */
    public List<ShareControlEntity> fillData() {
        List<ShareControlEntity> list = new ArrayList<ShareControlEntity>();
        list.add(new ShareControlEntity(R.string.title_share_weixin, R.drawable.share_weixin, getShareAction(1, activity)));
        list.add(new ShareControlEntity(R.string.title_share_momment, R.drawable.share_momment, getShareAction(2, activity)));
        list.add(new ShareControlEntity(R.string.title_share_sina, R.drawable.share_sina, getShareAction(3, activity)));
        list.add(new ShareControlEntity(R.string.title_share_qq, R.drawable.share_qq, getShareAction(4, activity)));
        list.add(new ShareControlEntity(R.string.title_share_qzeon, R.drawable.share_qzeon, getShareAction(5, activity)));
        list.add(new ShareControlEntity(R.string.title_share_message, R.drawable.share_message, getShareAction(6, activity)));
        return list;
    }

    /**
     * Codes 1 and 2 both give WeixinShareImpl, and 4 and 5 both give QQShareImpl, with the code
     * passed on to the constructor. Codes 3 and 6 take only the activity. Any other code returns
     * null, which ShareControlEntity then ignores.
     */
    public IShareAction getShareAction(int platform, Activity activity) {
        IShareAction action = null;
        switch (platform) {
            case 1:
                action = new WeixinShareImpl(activity, platform);
                break;
            case 2:
                action = new WeixinShareImpl(activity, platform);
                break;
            case 3:
                action = new WeiboShareImpl(activity);
                break;
            case 4:
                action = new QQShareImpl(activity, platform);
                break;
            case 5:
                action = new QQShareImpl(activity, platform);
                break;
            case 6:
                action = new MessageShareImpl(activity);
                break;
            default:
                break;
        }
        return action;
    }

}
