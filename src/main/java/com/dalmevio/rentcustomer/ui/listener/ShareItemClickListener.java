/*
 * Grid click handler that casts the clicked item to ShareControlEntity and runs its execute with
 * the given share detail; any other item type throws ClassCastException.
 */
package com.dalmevio.rentcustomer.ui.listener;

import com.dalmevio.rentcustomer.ui.share.ShareControlEntity;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;
import com.dalmevio.rentcustomer.ui.share.view.BottomGirdActionView;

public class ShareItemClickListener implements BottomGirdActionView.OnClickBottomActionViewItem {
    @Override
    public void onClickItem(Object o, IShareDetail iShareDetail) {
        ShareControlEntity shareControlEntity = (ShareControlEntity) o;
         shareControlEntity.execute(iShareDetail);
    }
}
