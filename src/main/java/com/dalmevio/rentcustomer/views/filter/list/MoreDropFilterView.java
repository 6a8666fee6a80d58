/*
 * Drives the "more" drop-down filter: a column of condition rows and a house-feature grid, a
 * slide-up custom range panel, and an action button that reports every choice at once. setUpView
 * inflates the panel stub and must run before any row's custom click, because the panel fields
 * start null. setData rebuilds the rows and the grid, and grid taps keep selectedFeatures in step.
 * Moving the panel's range bar fills customSelection, and the panel's button hands it to the row
 * held in currentConditionItem. onClickFilterAction then gathers each row's selection plus the
 * joined feature titles and passes them to callback.
 */
package com.dalmevio.rentcustomer.views.filter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.HListViewEntity;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.entity.filter.type.EMoreCondition;
import com.dalmevio.rentcustomer.shareprefrence.FilterConfigSharePreference;
import com.dalmevio.rentcustomer.ui.adapter.PickConditionAdapter;
import com.dalmevio.rentcustomer.views.filter.MoreConditionItemView;
import com.dalmevio.rentcustomer.widget.CAGridView;
import com.dalmevio.rentcustomer.widget.RangeBar.RangeBar;
import com.dalmevio.rentcustomer.widget.RangeBar.RangeTextBar;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;
import java.util.List;

public class MoreDropFilterView extends AbsDropFilter implements View.OnClickListener {
    /**
     * Taken from the filter type at construction; supplies the condition row views in setData.
     */
    private EMoreCondition moreCondition;
    ScrollView mScrollView;
    List<MoreConditionItemView> moreConditionItems;
    /**
     * Features currently ticked in the grid, in tap order; onClickFilterAction joins their titles
     * into one comma-separated string.
     */
    ArrayList<SelectionEntity> selectedFeatures = new ArrayList<SelectionEntity>();
    LinearLayout mLlMoreConditionContainer;
    Button mBtAction;
    ViewStub mStubCustomContainer;
    private RelativeLayout customContainer;
    private TextView customTitleView;
    private RangeTextBar customRangeBar;
    private Button customActionButton;
    private ImageView closeIcon;
    /**
     * Measured each time the panel opens and reused by hideCustomPanel as the slide-out distance.
     */
    private int customPanelHeight;
    /**
     * Row whose custom button opened the panel; the panel's action button adds the built custom
     * selection to it.
     */
    private MoreConditionItemView currentConditionItem;
    private SelectionEntity customSelection;
    private CAGridView selectionGrid;

    public MoreDropFilterView(Context context, EFilterType type) {
        super(context, type);
        moreCondition = type.getEMoreCondition();
    }

    @Override
    public int initLayout() {
        return R.layout.layout_more_container;
    }

    @Override
    public void onClickRight() {
        if (null != filterManager) filterManager.resetMore();
    }

    @Override
    public void setData(List list) {
        // Removing the old children first lets setData run again without rows and grids piling up.
        mLlMoreConditionContainer.removeAllViews();
        moreConditionItems = moreCondition.getListMoreViews(getContext(), new ClickMoreConditionCustom());
        for (MoreConditionItemView view : moreConditionItems) {
            // Android refuses to add a view that still has a parent, so each row is detached from
            // any earlier parent before it is added here.
            detachFromParent(view);
            mLlMoreConditionContainer.addView(view);
        }
        // The i-th entry of list is the option list for the i-th row, so list must not be longer
        // than the rows from moreCondition.
        for (int i = 0; i < list.size(); i++) {
            List subFilterDetailList = (List) list.get(i);
            PickConditionAdapter subAdapter = new PickConditionAdapter<SelectionEntity>(getContext());
            moreConditionItems.get(i).fillData(subAdapter, subFilterDetailList);
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rent_house_more_selection, null);
        selectionGrid = (CAGridView) view.findViewById(R.id.cagv_more_option);
        // The new grid starts unselected, so the chosen features start empty as well.
        selectedFeatures = new ArrayList<SelectionEntity>();

        // Feature options come from the stored filter configuration; each grid entity gets the
        // option's title for both of its first two arguments, with 0.0 as the third.
        ArrayList<SelectionEntity> selectionEntities = Esperandro.getPreferences(FilterConfigSharePreference.class, getContext()).containerValueAsync().getConditions().getHouse_features().getSelections();
        final ArrayList<HListViewEntity> entities = new ArrayList<HListViewEntity>();
        for (SelectionEntity entity : selectionEntities) {
            entities.add(new HListViewEntity(entity.getTitle(), entity.getTitle(), 0.0));
        }
        selectionGrid.setAdapter(getContext(), entities);
        selectionGrid.setOnCagvItemClickListener(new CAGridView.OnCagvItemClickListener() {
            @Override
            public void onCagvItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entity's selected flag at click time decides between adding it and removing
                // every stored feature with the same title.
                if (entities.get(position).isSelected()) {
                    selectedFeatures.add(entities.get(position).getHouseFeatureSelectionEntity());
                } else {
                    // SelectionEntity.equals compares only the key, which every feature shares,
                    // so the tapped feature is found by its title.
                    for (int i = selectedFeatures.size() - 1; i >= 0; i--) {
                        // Scanning from the end means remove(i) never shifts an element that is
                        // still to be checked.
                        if (selectedFeatures.get(i).getTitle().equals(entities.get(position).getTitle())) {
                            selectedFeatures.remove(i);
                        }
                    }
                }
            }
        });
        mLlMoreConditionContainer.addView(view);
    }

    private void detachFromParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (null != parent) {
            parent.removeView(view);
        }
    }

    /**
     * Builds one list with an entry per condition row, in row order, followed by the
     * house-features entry. With features titled A and B ticked, that last entry carries the value
     * "A,B"; with none ticked it carries an empty string. moreConditionItems is set in setData,
     * which must have run first.
     */
    public void onClickFilterAction() {
        int size = moreConditionItems.size();
        List<SelectionEntity[]> selected = new ArrayList<SelectionEntity[]>();
        for (int i = 0; i < size; i++) {
            selected.add(moreConditionItems.get(i).getSelectFilterEntity());
        }
        StringBuffer attributes = new StringBuffer();
        for (int i = 0, length = selectedFeatures.size(); i < length; i++) {
            attributes.append(selectedFeatures.get(i).getTitle());
            if (i != length - 1) attributes.append(",");
        }
        selected.add(new SelectionEntity("", "house_features", attributes.toString()).warpEntity());
        callback.onClickMoreActionFilter(selected);
    }

    @Override
    public void setUpView() {
        // The custom panel's views exist only after this inflate, so every lookup below must
        // follow it.
        mStubCustomContainer.inflate();
        customContainer = ButterKnife.findById(this, R.id.rl_container_custom);
        customTitleView = ButterKnife.findById(this, R.id.tv_title_custom);
        customRangeBar = ButterKnife.findById(this, R.id.rtb_rangeTextBar_custom);
        customActionButton = ButterKnife.findById(this, R.id.btn_more_custom_action);
        closeIcon = ButterKnife.findById(this, R.id.iv_close);
        customActionButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        titleBar.setBackgroundColor(getContext().getResources().getColor(2131296271));
    }

    @Override
    public void reset() {
        // The null checks cover a reset that comes before setData has built the rows and the grid.
        if (null != moreConditionItems) for (MoreConditionItemView itemView : moreConditionItems) {
            itemView.resetSelect();
        }
        selectedFeatures = new ArrayList<SelectionEntity>();
        if (null != selectionGrid) selectionGrid.clear();
    }

    /**
     * Keeps the custom panel's button and customSelection in step with the thumbs of
     * customRangeBar.
     */
    public class RangeBarChangeListener implements RangeBar.OnRangeBarChangeListener {

        EFilterType filterType;

        public RangeBarChangeListener(EFilterType filterType) {
            this.filterType = filterType;
        }

        @Override
        public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
            // The button hides when the thumbs span the whole bar, from the first tick to the
            // last, meaning no bound has been chosen.
            if (leftThumbIndex == 0 && rightThumbIndex == customRangeBar.getTickCount() - 1) {
                customActionButton.setVisibility(View.GONE);
            } else {
                customActionButton.setVisibility(View.VISIBLE);
            }
            // The right index is passed plus one, so the last tick (index tickCount - 1) arrives
            // as tickCount and is shown with the "不限" label.
            updateRangeSelection(customRangeBar, filterType, leftThumbIndex, rightThumbIndex + 1);
        }
    }


    /**
     * Opens the custom range panel for the tapped row, setting it up from the row's tick count and
     * the type's step.
     */
    public class ClickMoreConditionCustom implements MoreConditionItemView.OnCustomClickListener {

        @Override
        public void onClickCustom(MoreConditionItemView view, EFilterType type) {
            currentConditionItem = view;
            customContainer.setVisibility(View.VISIBLE);
            customTitleView.setText(type.getCustomTitle());
            customRangeBar.setTickCount(view.getTickCount());
            customRangeBar.setRange(type.getRange());
            customRangeBar.setOnRangeBarChangeListener(new RangeBarChangeListener(type));
            // The panel height is only known after layout, so the slide-in starts from a posted runnable
            customContainer.post(new Runnable() {
                @Override
                public void run() {
                    customPanelHeight = customContainer.getHeight();
                    // Slides the panel up into place from one full height below, over 300 ms, and
                    // turns the close icon from -180 to 0 degrees, starting 200 ms later.
                    ObjectAnimator containerAnimator = ObjectAnimator.ofFloat(customContainer, "translationY", customPanelHeight, 0);
                    containerAnimator.setDuration(300L);
                    containerAnimator.start();
                    ObjectAnimator closeIconAnimator = ObjectAnimator.ofFloat(closeIcon, "rotation", -180f, 0f);
                    closeIconAnimator.setDuration(300L);
                    closeIconAnimator.setStartDelay(200L);
                    closeIconAnimator.start();
                }
            });

        }
    }

    // Shows the chosen bounds on the bar and builds the custom selection from the thumb indices
    private void updateRangeSelection(RangeTextBar rangeBar, EFilterType filterType, int leftThumbIndex, int rightThumbIndex) {
        String firstValueStr;
        String secondValueStr;
        // Worked example with a step of 500 and 10 ticks: thumbs at 2 and 5 arrive as 2 and 6,
        // giving the labels 1000 and 3000 with the unit, the title "1000-3000" plus unit, and the
        // value "range:1000;3000".
        if (leftThumbIndex == 0) {
            firstValueStr = "不限";
        } else {
            firstValueStr = filterType.getRange() * leftThumbIndex + filterType.getUnit();
        }
        // rightThumbIndex equals the tick count only when the right thumb sits on the last tick,
        // which then reads "不限" instead of a number.
        if (rightThumbIndex == rangeBar.getTickCount()) {
            secondValueStr = "不限";
        } else {
            secondValueStr = filterType.getRange() * rightThumbIndex + filterType.getUnit();
        }
        rangeBar.setText(firstValueStr, secondValueStr);
        // At index 0 the title starts with 0, not with the "不限" label used on the bar.
        String title = filterType.getRange() * leftThumbIndex + "-" + secondValueStr;
        String value = "range:" + filterType.getRange() * (leftThumbIndex) + ";" + filterType.getRange() * (rightThumbIndex);
        customSelection = new SelectionEntity(title, filterType.getQuery(), value);
        customSelection.setIsCustom(true);
    }

    @Override
    public void onClick(View v) {
        // The close icon and the panel's button both end by sliding the panel away; only the
        // button first stores customSelection in the row that opened the panel.
        switch (v.getId()) {
            case R.id.iv_close:
                hideCustomPanel();
                break;
            case R.id.btn_more_custom_action:
                customSelection.setIcon(R.drawable.selector_condition_area_mi_cust);
                currentConditionItem.addCondition(customSelection);
                hideCustomPanel();
                break;
            default:
        }
    }

    /**
     * Reverses the opening: the icon turns from 0 to 180 degrees at once, while the panel starts
     * sliding down by customPanelHeight after 200 ms; each takes 300 ms.
     */
    private void hideCustomPanel() {
        ObjectAnimator containerAnimator = ObjectAnimator.ofFloat(customContainer, "translationY", 0, customPanelHeight);
        ObjectAnimator closeIconAnimator = ObjectAnimator.ofFloat(closeIcon, "rotation", 0f, 180f);
        containerAnimator.setDuration(300L);
        closeIconAnimator.setDuration(300L);
        containerAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Visibility switches when the slide ends.
                customContainer.setVisibility(View.GONE);
            }
        });
        containerAnimator.setStartDelay(200L);
        containerAnimator.start();
        closeIconAnimator.start();
    }
}
