/*
 * Filter row showing a title, a horizontal picker of options and an optional custom-title link.
 * The title comes from the first attribute of the MoreConditionItemView styleable and is applied
 * once the layout is inflated and bound. setType stores the filter type and reveals the custom
 * title when the type supplies one. fillData installs the adapter and options, then derives a tick
 * count from the last option's value and the type's range; custom-title clicks go to the
 * registered listener with this view and its type.
 */
package com.dalmevio.rentcustomer.views.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;

import java.util.List;

public class MoreConditionItemView extends LinearLayout {

    HorizontalPickerView pickView;
    TextView titleView;
    TextView customTitleView;

    private int tickCount = 0;
    private String title = "";
    private EFilterType type;
    private OnCustomClickListener customClickListener;

    public MoreConditionItemView(Context context) {
        this(context, null);
    }

    public MoreConditionItemView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MoreConditionItemView(Context context, AttributeSet attrs, int defAttrSet) {
        super(context, attrs, defAttrSet);
        // Attributes are read before initView, so the styled title is already in the field when
        // the bound title view is filled.
        setAttributeSet(attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_horizontal_pick, this);
        // Binds pickView, titleView and customTitleView and wires the custom-title click; these
        // fields are null until this call.
        ButterKnife.inject(this, view);
        titleView.setText(title);
    }

    private void updateTickCount(IFilterEntitySelections entitySelections) {
        // Only SelectionEntity values are parsed; other entries leave tickCount unchanged. The
        // value is split on ':' and its second part divided by the type's range, so "0:3000" with
        // a range of 500 gives 6. The range check avoids division by zero, and a non-digit second
        // part keeps the old count.
        if (entitySelections instanceof SelectionEntity){
            SelectionEntity selectionEntity = (SelectionEntity) entitySelections;
            String[] arrange = selectionEntity.getValue().split(":");
            if (arrange.length >=2 && TextUtils.isDigitsOnly(arrange[1]) && type.getRange() > 0) {
                tickCount = Integer.valueOf(arrange[1]) / type.getRange();
            }
        }
    }

    private void showCustomTitle() {
        if (!TextUtils.isEmpty(type.getCustomTitle())) {
            setCustomTitle(type.getCustomTitle());
        }
    }

    private void setAttributeSet(AttributeSet attributeSet){
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.MoreConditionItemView);

        try {
            // Index 0 is the first attribute of the styleable; when the attribute is absent the
            // title is null.
            title = a.getString(0);
        } finally {
            a.recycle();
        }
    }

    private void setCustomTitle(String customTitle) {
        customTitleView.setVisibility(VISIBLE);
        customTitleView.setText(customTitle);
    }

    public <P extends IFilterEntitySelections> void addCondition(P condition) {
        pickView.addCondition(condition);
    }

    public void fillData(BaseListAdapter<IFilterEntitySelections> adapter, List<IFilterEntitySelections> entitySelections) {
        pickView.setAdapter(adapter);
        pickView.fillData(entitySelections);
        // The list must hold at least one entry, and setType must have run first, because
        // updateTickCount reads the type's range.
        updateTickCount(entitySelections.get(entitySelections.size() - 1));
    }

    public SelectionEntity[] getSelectFilterEntity() {
        return pickView.getSelectCondition().warpEntity();
    }

    public int getTickCount() {
        // Floors the count at 2: the initial 0 or a derived 1 is reported as 2, while a derived 6
        // stays 6.
        return tickCount < 2 ? 2 : tickCount;
    }

    public String getTitle() {
        return title;
    }

    public EFilterType getType() {
        return type;
    }

    public void onClickCustom() {
        if (customClickListener != null) {
            // Does nothing when no listener has been registered.
            customClickListener.onClickCustom(this,type);
        }
    }

    public void resetSelect() {
        pickView.resetStatus();
    }

    public void setCustomActionListener(OnCustomClickListener listener) {
        customClickListener = listener;
    }

    public void setTitle(String title) {
        // Keeping the field in step with the view lets getTitle return what is shown.
        titleView.setText(title);
        this.title = title;
    }

    public void setType(EFilterType type) {
        this.type = type;
        showCustomTitle();
    }

    public static interface OnCustomClickListener {
        public void onClickCustom(MoreConditionItemView itemView, EFilterType type);
    }


}
