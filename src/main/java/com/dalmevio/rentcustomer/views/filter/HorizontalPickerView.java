/*
 * Horizontal picker built on a FrameLayout that stacks a horizontally centred indicator image and
 * a full-width Gallery. The gallery is added second, so it is drawn over the indicator. setAdapter
 * must run before fillData, addCondition or getSelectCondition, because those methods use the
 * adapter field directly. The current choice is the adapter item at the gallery's selected
 * position, and addCondition moves the selection onto the entry it appends.
 */
package com.dalmevio.rentcustomer.views.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;

import java.util.List;

public class HorizontalPickerView extends FrameLayout{

    private ImageView indicator;
    private Gallery gallery;
    private BaseListAdapter<IFilterEntitySelections> adapter;

    public HorizontalPickerView(Context context) {
        this(context, null);
    }

    public HorizontalPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the two child views are built exactly once,
     * whichever constructor the inflater or caller uses.
     */
    public HorizontalPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews(){
        indicator = createIndicator();
        gallery = createGallery();

        this.addView(indicator);
        this.addView(gallery);
    }

    private ImageView createIndicator(){
        ImageView imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(layoutParams);
        imageView.setBackgroundResource(R.drawable.shape_round);
        return imageView;
    }

    private Gallery createGallery(){
        Gallery gallery = new Gallery(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Zero spacing keeps gallery items flush against each other.
        gallery.setSpacing(0);
        gallery.setLayoutParams(layoutParams);
        return gallery;
    }

    public <P extends IFilterEntitySelections> void addCondition(P condition) {

        // At least one item must already be in the adapter, since with an empty list count - 1 is
        // -1. Example: [A, B, custom C] plus D gives [A, B, D]; [A, B] plus D gives [A, B, D].
        int count = adapter.getCount();
        // a previously added custom entry is replaced by the new one
        if (adapter.getData().get(count - 1).isCustomEntity()) {
            adapter.getData().remove(count - 1);
        }
        adapter.add(condition);
        adapter.notifyDataSetChanged();
        // After the add, the last position holds the new entry, so the picker jumps to it.
        gallery.setSelection(adapter.getCount() - 1);
    }

    public void fillData(List<IFilterEntitySelections> entityList){
        adapter.addALL(entityList);
        adapter.notifyDataSetChanged();
    }

    public IFilterEntitySelections getSelectCondition() {
        return adapter.getItem(gallery.getSelectedItemPosition());
    }

    public void resetStatus() {
        gallery.setSelection(0);
    }

    public void setAdapter(BaseListAdapter<IFilterEntitySelections> adapter) {
        gallery.setAdapter(adapter);
        this.adapter = adapter;
    }
}
