/*
 * Contract for starting a share from share details and receiving forwarded activity results.
 */
package com.dalmevio.rentcustomer.ui.share.inter;

import android.content.Intent;

/**
 *
 * 分享行为接口
 */
public interface IShareAction {

    public void onShare(IShareDetail iShareInfo);


    //实现分享的别的接口回调
    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
