/*
 * List adapter base that keeps items in an ArrayList and serves count, item and id from it.
 * Subclasses supply getView. None of the mutators here call notifyDataSetChanged, so callers or
 * subclasses must refresh the list view after changes.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;
    protected Context context;
    // 保存Adapter的数据
    private ArrayList<T> data = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public BaseListAdapter(Context context, ArrayList<T> entities) {
        this(context);
        // Stores the caller's list itself, so outside changes to it show up in the adapter.
        this.data = entities;
    }

    public void add(T entity) {
        data.add(entity);

    }

    public void addALL(List<T> entiys) {
        // A null or empty list leaves the data unchanged.
        if (entiys == null || entiys.size() == 0) {
            return;
        }
        data.addAll(entiys);
    }

    public void clearAll() {
        data.clear();
    }

    public int getCount() {
        return data.size();
    }

    public ArrayList<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // The id is just the position, so ids change when items shift.
        return position;
    }

    public void removeEntity(T entity) {
        data.remove(entity);
    }
}
