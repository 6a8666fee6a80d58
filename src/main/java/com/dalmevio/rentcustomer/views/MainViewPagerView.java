/*
 * Renders a row of selectable items, one per TypeName, and keeps track of which one is selected.
 * getView inflates the container, and renderItems adds one inflated item per entity, coloring each
 * by its checked flag and taking the selected type from those flags. A tap goes through bindClick
 * to selectType, which moves the checked flag and tells the listener. For the type "nearby_house",
 * a location fix from AppLocationHelper is stored in the static latitude and longitude strings,
 * and only then is updateViewPager called. The listener is called without a check, so
 * setOnChangedViewPagerListener must run before any item is tapped.
 */
package com.dalmevio.rentcustomer.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.TypeName;
import com.dalmevio.rentcustomer.module.AppLocationHelper;

import java.util.ArrayList;

public class MainViewPagerView {
    private OnChangedViewPagerListener listener;
    /**
     * Set while rendering from the checked flags and replaced on each tap. selectType compares
     * against it, so a getView call must have set it before the first tap.
     */
    private TypeName selectedType;
    private ArrayList<TypeName> entities = new ArrayList<TypeName>();
    private Context context;
    /**
     * A single params object is shared by every item added to the container.
     */
    private LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    public MainViewPagerView(Context context, ArrayList<TypeName> entities) {
        // Weight 1 on every item makes the items share the container equally. It is set here
        // because the field initializer can't assign it.
        itemLayoutParams.weight = 1.0f;
        this.context = context;
        this.entities = entities;
    }

    public MainViewPagerView(Context context) {
        itemLayoutParams.weight = 1.0f;
        this.context = context;
    }


    public interface OnChangedViewPagerListener {
        void updateViewStatus(TypeName type);

        void updateViewPager(TypeName type);
    }

    public void setOnChangedViewPagerListener(OnChangedViewPagerListener listener) {
        this.listener = listener;
    }

    /**
     * Only swaps the list. Views already built keep their old items until getView is called again.
     */
    public void updateEntity(ArrayList<TypeName> list) {
        this.entities = list;
    }

    /**
     * Shared by every instance. Here they are written only by the location callback, as decimal
     * strings built with + "".
     */
    public static String longitude;
    public static String latitude;

    private void requestLocation() {
        // A new helper is made on each nearby_house selection. The callback reports selectedType
        // as it is when the fix arrives, not as it was at the tap.
        AppLocationHelper helper = new AppLocationHelper(context
                .getApplicationContext());
        helper.startGetLocation();
        helper.setmGetMyLocationCallBack(new AppLocationHelper.GetMyLocationCallBack() {

            @Override
            public void getMyLocation(BDLocation location) {
                latitude = location.getLatitude() + "";
                longitude = location.getLongitude() + "";

                listener.updateViewPager(selectedType);
            }
        });
    }

    private void renderItems(LinearLayout container) {
        container.removeAllViews();
        // Stays true while no entity is checked. addItem hands back false once styleItem meets a
        // checked one.
        boolean isFirtCommit = true;
        if (entities != null) {
            int count = entities.size();
            for (int i = 0; i < count; i++) {
                isFirtCommit = addItem(container, isFirtCommit, i);
            }
            // nothing was pre-checked: select the first entry
            if (isFirtCommit && count > 0) {
                selectedType = entities.get(0);
                entities.get(0).setChecked(true);
            }
        }
    }

    private void bindClick(final TypeName type, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType(type);
            }
        });
    }

    private void selectType(TypeName type) {
        // Tapping the type that is already selected does nothing, so the listener fires only on a
        // real change.
        if (!type.getType().equals(selectedType.getType())) {
            // Every item ends unchecked except those whose type equals the tapped one. For
            // example, with types A (selected), B and C and a tap on B, A and C are cleared and B
            // is checked. Only the flags change here; text colors are set again only when getView
            // renders.
            for (int i = 0; i < entities.size(); i++) {
                TypeName item = entities.get(i);
                if (item.getType().equals(selectedType.getType())) {
                    item.setChecked(false);
                } else if (item.getType().equals(type.getType())) {
                    item.setChecked(true);
                } else {
                    item.setChecked(false);
                }
            }
            selectedType = type;
            // updateViewStatus always fires at once, while updateViewPager waits for the location
            // fix when the type is nearby_house.
            listener.updateViewStatus(selectedType);
            if (selectedType.getType().equals("nearby_house")) {
                requestLocation();
            } else {
                listener.updateViewPager(selectedType);
            }

        }
    }

    private boolean styleItem(boolean isFirtCommit, TypeName to, TextView textView) {
        // A checked item gets one color and clears the flag. If several entities are checked, the
        // last one rendered becomes selectedType.
        if (to.isChecked()) {
            isFirtCommit = false;
            textView.setTextColor(context.getResources().getColor(2131296348));
            selectedType = to;

        } else {
            textView.setTextColor(context.getResources().getColor(2131296329));

        }
        return isFirtCommit;
    }

    private boolean addItem(LinearLayout container, boolean isFirtCommit, int position) {
        final TypeName to = entities.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.main_viewpager_item, null);

        TextView textView = (TextView) view.findViewById(R.id.viewpager_title);
        textView.setText(to.getName());
        isFirtCommit = styleItem(isFirtCommit, to, textView);
        bindClick(to, view);
        container.addView(view, itemLayoutParams);
        return isFirtCommit;
    }

    public View getView() {
        // Each call inflates a fresh layout, so the caller gets a new view and the selection is
        // rebuilt from the entities' checked flags.
        View total = LayoutInflater.from(context).inflate(R.layout.main_viewpager_layout, null);

        LinearLayout mContainer = (LinearLayout) total.findViewById(R.id.viewpager_container);
        renderItems(mContainer);

        return total;
    }

    public ArrayList<TypeName> getViewEntities() {
        return entities;
    }
}
