/*
 * Shows a list of AppInfoEntity items as TextView rows, each with the app label as its text and
 * the app icon drawn above it. The adapter reads whatever list it currently holds. update swaps in
 * a new list and asks the widget to redraw, and getCount, getItem and getView all index into that
 * current list.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AppInfoEntity;

import java.util.List;

/**
 * <p>apk评估适配器</p>
 */
public class EvaluateAdapter extends BaseAdapter {
    private List<AppInfoEntity> entities;
    private Activity activity;
    private LayoutInflater inflater;

    public EvaluateAdapter(Activity activity, List<AppInfoEntity> entities) {
        this.entities = entities;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {

        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. The root of
        // share_item must be a TextView or the cast throws.
        TextView textView = (TextView) inflater.inflate(R.layout.share_item, null);
        AppInfoEntity infoEntity = (AppInfoEntity) getItem(position);
        textView.setText(infoEntity.getAppLabel());
        textView.setCompoundDrawablesWithIntrinsicBounds(null, infoEntity.getAppIcon(), null, null);
        return textView;
    }

    public void update(List<AppInfoEntity> entities) {
        this.entities = entities;
        this.notifyDataSetChanged();
    }
}
