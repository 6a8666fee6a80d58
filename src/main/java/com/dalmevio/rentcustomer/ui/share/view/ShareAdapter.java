/*
 * Backs the share grid: each item is a ShareControlEntity whose title and icon resource ids are
 * rendered as a text label with its icon above. The adapter can also carry the IShareDetail that
 * BottomGirdActionView hands to the click listener. It forwards activity results to every item.
 */
package com.dalmevio.rentcustomer.ui.share.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.share.ShareControlEntity;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;

import java.util.List;

public class ShareAdapter<E> extends BaseAdapter {

    private Activity activity;

    private List<E> items;

    private LayoutInflater inflater;

    /**
     * Null when the adapter is built with the two-argument constructor.
     */
    private IShareDetail shareInfo;

    public ShareAdapter(Activity activity, List<E> items) {
        this.items = items;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public ShareAdapter(Activity activity, List<E> items, IShareDetail shareInfo) {
        this(activity, items);
        this.shareInfo = shareInfo;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public E getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public IShareDetail getShareInfo() {
        return shareInfo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh view on every call without reusing convertView, and casts each item to
        // ShareControlEntity, so E must be that type or a ClassCastException occurs here.
        TextView view = (TextView) inflater.inflate(R.layout.share_item, null);
        ShareControlEntity shareControlEntity = (ShareControlEntity) getItem(position);
        String title = activity.getString(shareControlEntity.getResTitle());
        Drawable icon = activity.getResources().getDrawable(shareControlEntity.getResIcon());


        view.setText(title);
        // Null left, right and bottom drawables put the icon above the title text.
        view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        return view;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int count = items.size();
        // Forwards the same result to every item in list order; as in getView, the items must be
        // ShareControlEntity.
        for (int i = 0; i < count; i++) {
            ShareControlEntity shareControlEntity = (ShareControlEntity) getItem(i);
            shareControlEntity.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void update(List<E> items) {
        // Replaces the list reference and notifies the grid so that getCount and getView read the
        // new items.
        this.items = items;
        notifyDataSetChanged();
    }
}
