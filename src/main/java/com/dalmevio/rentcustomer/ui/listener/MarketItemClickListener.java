package com.dalmevio.rentcustomer.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalmevio.rentcustomer.entity.AppInfoEntity;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;
import com.dalmevio.rentcustomer.ui.share.view.BottomGirdActionView;
import com.dalmevio.rentcustomer.util.AppInfoUtil;

/**
 * 应用市场点击监听
 */
public class MarketItemClickListener implements BottomGirdActionView.OnClickBottomActionViewItem {

    private Context context;

    public MarketItemClickListener(Context context) {

        this.context = context;
    }

    @Override
    public void onClickItem(Object o, IShareDetail detail) {
        // The clicked item must be an AppInfoEntity, or the cast throws ClassCastException.
        AppInfoEntity appInfoEntity = (AppInfoEntity) o;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + AppInfoUtil.getCurrentPackageName(context)));
        // setPackage pins the intent to the chosen store app; if no activity there can handle it,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage(appInfoEntity.getPkgName());
        context.startActivity(intent);
    }
}
