/*
 * A labelled choice row: a title, a hint/value text, and a single-row GridView of options inside a
 * horizontal scroller, with an optional bottom note. init reads styled attributes over the field
 * defaults, inflates the layout into this view, binds the views, applies the values and optionally
 * makes the hint toggle the grid. setAdapter must run before any selection method, because adapter
 * stays null until then. It sizes the grid, installs the item handler and selects item 0. The
 * adapter holds the current selection. originalSelection remembers the last clicked item whose
 * title lacks 其他, so setOriginalSelection can restore it.
 */
package com.dalmevio.rentcustomer.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.HListViewEntity;
import com.dalmevio.rentcustomer.ui.adapter.HListViewAdapter;
import com.dalmevio.rentcustomer.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class HListViewLayout extends LinearLayout {
    private Context context;

    TextView tvLeftTitle;
    TextView etRightHint;
    GridView gvGridview;
    TextView tvBottomContent;
    LinearLayout llRootView;
    HorizontalScrollView hsvLayout;


    private HListViewAdapter adapter;

    /**
     * These defaults survive only when the matching attribute is absent, since readStyleAttributes
     * overwrites just the attributes that are present.
     */
    private String leftTitleText = "left title";
    private int leftTitleColor = getResources().getColor(2131296328);
    /**
     * Field initializers run after the LinearLayout constructor, so getResources() is available.
     * With COMPLEX_UNIT_SP the value is converted from sp to pixels.
     */
    private int leftTitleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());

    private String rightHintText = "right hint";
    private int rightHintColor = getResources().getColor(2131296331);
    private int rightHintSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());

    private String bottomContentText = "bottom content";
    private int bottomContentColor = getResources().getColor(2131296331);
    private int bottomContentSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());


    /**
     * Decides whether the bottom note appears each time the grid is shown.
     */
    private boolean bottomVisible = false;

    /**
     * When true, both a hint click and an item click toggle the grid.
     */
    private boolean clickToggles = false;
    /**
     * When false, the grid and bottom note start hidden.
     */
    private boolean expandable = true;
    private boolean rightHintFocusable = false;
    /**
     * When false, a visible grid is never collapsed by toggling; toggling can only expand it.
     */
    private boolean collapseOnSelect = true;

    /**
     * Index restored by setOriginalSelection; it starts at the first item.
     */
    private int originalSelection = 0;


    private OnHLVItemClickListener onItemClickListener;
    /**
     * Called after the widget has updated its own selection and visibility, so getSelection
     * already returns the clicked position.
     */
    public interface OnHLVItemClickListener {
        abstract public void onHLVItemClick(AdapterView<?> parent, View view,
                                            int position, long id);
    }

    public void setOnHLVItemClickListener(OnHLVItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * There is no context-only constructor, so instances need an AttributeSet.
     */
    public HListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HListViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    /**
     * Sizes are applied in pixels because the fields already hold pixel values.
     */
    private void applyViewValues() {

        tvLeftTitle.setText(leftTitleText);
        tvLeftTitle.setTextColor(leftTitleColor);
        tvLeftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTitleSize);

        etRightHint.setHint(rightHintText);
        etRightHint.setHintTextColor(rightHintColor);
        etRightHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightHintSize);
        etRightHint.setFocusable(rightHintFocusable);

        tvBottomContent.setText(bottomContentText);
        tvBottomContent.setTextColor(bottomContentColor);
        tvBottomContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomContentSize);

        // Sets the initial state. The bottom note is visible only when the grid is visible and
        // bottomVisible is set.
        if (expandable) {
            hsvLayout.setVisibility(View.VISIBLE);
            tvBottomContent.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
        } else {
            hsvLayout.setVisibility(View.GONE);
            tvBottomContent.setVisibility(View.GONE);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        readStyleAttributes(context, attrs);

        // Inflation follows attribute reading so that applyViewValues sees the final values.
        LayoutInflater.from(context).inflate(R.layout.widget_hlistview_layout, this);

        // Binding must follow inflation because the ids are looked up in the inflated children.
        ButterKnife.inject(this);

        applyViewValues();

        bindToggleClick();
    }

    private void bindToggleClick() {
        if (clickToggles) {
            etRightHint.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the grid is visible and collapseOnSelect is set, both grid and note are
                    // hidden; without collapseOnSelect nothing changes. If the grid is hidden, it
                    // is shown and the note follows bottomVisible.
                    if (hsvLayout.getVisibility() == View.VISIBLE) {
                        if (collapseOnSelect) {
                            hsvLayout.setVisibility(View.GONE);
                            tvBottomContent.setVisibility(View.GONE);
                        }
                    } else {
                        hsvLayout.setVisibility(View.VISIBLE);
                        tvBottomContent.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HListViewLayoutStyle);

        // getIndexCount covers only attributes actually set, so absent ones keep their field
        // defaults.
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);

            // The case values are positions inside the HListViewLayoutStyle styleable.
            switch (attr) {
                case 0:
                    leftTitleText = typedArray.getString(attr);
                    break;
                case 1:
                    leftTitleColor = typedArray.getColor(attr, 2131296328);
                    break;
                case 2:
                    // The fallback is 16 raw pixels, with no scaling, and is used only when the
                    // present value is not a dimension.
                    leftTitleSize = (int) typedArray.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                    break;

                case 3:
                    rightHintText = typedArray.getString(attr);
                    break;
                case 4:
                    rightHintColor = typedArray.getColor(attr, 2131296331);
                    break;
                case 5:
                    rightHintSize = (int) typedArray.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                    break;

                case 6:
                    bottomContentText = typedArray.getString(attr);
                    break;
                case 7:
                    bottomContentColor = typedArray.getColor(attr, 2131296331);
                    break;
                case 8:
                    bottomContentSize = (int) typedArray.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12, getResources().getDisplayMetrics()));
                    break;
                case 9:
                    bottomVisible = typedArray.getBoolean(attr, false);
                    break;

                case 10:
                    clickToggles = typedArray.getBoolean(attr, false);
                    break;

                case 11:
                    expandable = typedArray.getBoolean(attr, true);
                    break;

                // The fallback true applies only to a present attribute; an absent one keeps the
                // field's false.
                case 12:
                    rightHintFocusable = typedArray.getBoolean(attr, true);
                    break;

                case 13:
                    collapseOnSelect = typedArray.getBoolean(attr, true);
                    break;
            }
        }

        // Recycling returns the array to the framework's pool; it must not be used afterwards.
        typedArray.recycle();
    }




    /**
     * Counts items in the grid's adapter, which is 0 before an adapter is set.
     */
    public int getDataCount() {
        return gvGridview.getCount();
    }

    /**
     * Reads the displayed text, not the hint, trimmed. setHintText writes this text.
     */
    public String getHintText() {
        return etRightHint.getText().toString().trim();
    }


    /**
     * Relies on adapter, which is null until setAdapter has run.
     */
    public int getSelection() {
        return adapter.getSelection();
    }

    public HListViewEntity getSelectionEntity() {
        return (HListViewEntity) adapter.getItem(getSelection());
    }

    /**
     * Builds one entity per array string, using its array index as the second constructor
     * argument.
     */
    public void setAdapter(Activity context, int dataArrayResId) {
        String[] cityStrArray = getResources().getStringArray(dataArrayResId);
        List<String> cityList = Arrays.asList(cityStrArray);
        ArrayList<HListViewEntity> hListViewEntities = new ArrayList<HListViewEntity>();
        for (int i = 0; i < cityList.size(); i++) {
            hListViewEntities.add(new HListViewEntity(cityList.get(i), i));
        }
        setAdapter(context, hListViewEntities);
    }

    public void setAdapter(Activity context, ArrayList<HListViewEntity> entities) {
        // this.context is used for the adapter and unit conversion; the Activity argument only
        // supplies the window width.
        adapter = new HListViewAdapter(this.context, entities);

        int columnWidth = 0;
        int numColumns = entities.size();
        // For 1 to 3 items the columns share the screen width minus 60 dp. On a 360 dp window with
        // 3 items, (360 - 60) / 3 gives 100 dp per column.
        if (numColumns <= 3) {
            columnWidth = (DisplayUtil.px2dip(this.context, DisplayUtil.getWindowWidth(context)) - (3 * 20)) / numColumns;
        } else {
            // More than 3 items get a fixed 70 dp each. Six items make a 420 dp row, which scrolls
            // in hsvLayout.
            columnWidth = 70;
        }

        ViewGroup.LayoutParams layoutParams = gvGridview.getLayoutParams();
        // The grid width equals columns times column width, so all items sit in one row.
        layoutParams.width = DisplayUtil.dip2px(this.context, columnWidth) * numColumns;
        gvGridview.setLayoutParams(layoutParams);
        gvGridview.setNumColumns(numColumns);
        gvGridview.setAdapter(adapter);

        gvGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Items whose title contains 其他 are selected but not remembered as the original
                // selection.
                if (!((HListViewEntity) adapter.getItem(position)).getTitle().contains("其他")) {
                    originalSelection = position;
                }

                // Selection is updated before toggling and before the callback, so listeners see
                // the new position.
                setSelection(position);

                // Applies the same toggle rules as a hint click.
                if (clickToggles) {
                    if (hsvLayout.getVisibility() == View.VISIBLE) {
                        if (collapseOnSelect) {
                            hsvLayout.setVisibility(View.GONE);
                            tvBottomContent.setVisibility(View.GONE);
                        }
                    } else {
                        hsvLayout.setVisibility(View.VISIBLE);
                        tvBottomContent.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
                    }
                }

                if (onItemClickListener != null) {
                    onItemClickListener.onHLVItemClick(parent, view, position, id);
                }
            }
        });

        // Starts at the first item. originalSelection keeps its current value.
        setSelection(0);
    }


    public void setAllText(int leftTitleResId, int rightHintResId) {
        setAllText(context.getString(leftTitleResId), context.getString(rightHintResId), null);
    }

    public void setAllText(int leftTitleResId,   int rightHintResId, int bottomContentResId) {
        setAllText(context.getString(leftTitleResId), context.getString(rightHintResId), context.getString(bottomContentResId));
    }

    public void setAllText(String leftTitle, String rightHint) {
        setAllText(leftTitle, rightHint, null);
    }

    /**
     * An empty or null bottomContent hides the note and clears bottomVisible. Otherwise it sets
     * the text and the flag without changing current visibility, so the note appears on the next
     * expansion.
     */
    public void setAllText(String leftTitle, String rightHint, String bottomContent) {
        leftTitleText = leftTitle;
        rightHintText = rightHint;

        tvLeftTitle.setText(leftTitle);
        etRightHint.setHint(rightHint);
        if (TextUtils.isEmpty(bottomContent)) {
            bottomVisible = false;
            tvBottomContent.setVisibility(View.GONE);
        } else {
            bottomContentText = bottomContent;
            bottomVisible = true;
            tvBottomContent.setText(bottomContent);
        }
    }

    /**
     * Disables hint clicks and grid item clicks. Nothing in this class enables them again.
     */
    public void setDisabled() {
        etRightHint.setEnabled(false);
        gvGridview.setEnabled(false);
    }

    public void setHintText(String rightHint) {
        rightHintText = rightHint;
        etRightHint.setText(rightHint);
    }

    public void setHintTextAndColor(String rightHint,int color) {
        rightHintText = rightHint;
        rightHintColor = color;
        etRightHint.setText(rightHint);
        etRightHint.setTextColor(color);
    }
    
    public void setOriginalSelection() {
        setSelection(originalSelection);
    }
    
    /**
     * notifyDataSetChanged redraws the items so the highlight follows the new position.
     */
    public void setSelection(int position) {
        adapter.setSelection(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * Selects the first item whose title equals the argument exactly. With no match, or empty
     * data, the selection is unchanged.
     */
    public void setSelection(String selection) {
        List<HListViewEntity> data = adapter.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                HListViewEntity hListViewEntity = data.get(i);
                if (hListViewEntity.getTitle().equals(selection)) {
                    adapter.setSelection(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }


}
