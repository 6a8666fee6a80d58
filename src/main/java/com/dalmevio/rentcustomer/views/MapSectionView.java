/*
 * Builds one titled section of nearby points for a NearbyEntity, tinted with the color resource
 * given to the constructor. getView shows at most three PoiEntity rows at first. When there are
 * more, a "more" row appears; tapping it hides the row and appends the remaining points to a
 * second container. A null or empty list shows the no-data view instead. Every row is built by
 * getItemView.
 */
package com.dalmevio.rentcustomer.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.map.NearbyEntity;
import com.dalmevio.rentcustomer.entity.map.PoiEntity;

import java.util.List;

public class MapSectionView {
    private Context context;
    private NearbyEntity nearby;
    /**
     * A color resource id, resolved with getColor in getView.
     */
    private int colorRes;

    public MapSectionView(Context context, NearbyEntity nearby, int colorRes) {
        this.context = context;
        this.nearby = nearby;
        this.colorRes = colorRes;
    }

    public View getItemView(PoiEntity info) {
        View item = LayoutInflater.from(context).inflate(
                R.layout.one_item_layout, null);
        TextView sectionName = (TextView) item.findViewById(R.id.section_name);
        TextView sectionDetail = (TextView) item
                .findViewById(R.id.section_detail);
        TextView sectionDistance = (TextView) item
                .findViewById(R.id.section_distance);
        sectionName.setText(info.getTitle());
        sectionDetail.setText(info.getDetail());
        // The distance is shown as a raw number with an "m" suffix, so 350 becomes "350m".
        sectionDistance.setText(info.getDistance() + "m");
        return item;

    }

    public View getView() {
        View total = LayoutInflater.from(context).inflate(
                R.layout.three_or_more_layout, null);
        total.setBackgroundColor(context.getResources().getColor(colorRes));
        TextView sectionTitle = (TextView) total
                .findViewById(R.id.section_title);
        sectionTitle.setText(nearby.getName());
        LinearLayout threeContainer = (LinearLayout) total
                .findViewById(R.id.three_container);
        // Both containers are emptied so that only the rows added below appear.
        threeContainer.removeAllViews();
        final LinearLayout moreContainer = (LinearLayout) total
                .findViewById(R.id.more_container);
        moreContainer.removeAllViews();
        final List<PoiEntity> infos = nearby.getInfos();
        if (infos == null || infos.size() == 0) {
            total.findViewById(R.id.no_data_section).setVisibility(View.VISIBLE);
            return total;
        }

        int infosSize = infos.size();
        // With 5 points, rows 0 to 2 go into the first container, and rows 3 and 4 wait for the
        // tap.
        if (infosSize <= 3) {
            for (PoiEntity info : infos) {
                View item = getItemView(info);
                threeContainer.addView(item);
            }
        } else {
            for (int i = 0; i < 3; i++) {
                View item = getItemView(infos.get(i));
                threeContainer.addView(item);
            }
            final View moreSection = total.findViewById(R.id.more_section);
            moreSection.setVisibility(View.VISIBLE);
            moreSection.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    moreSection.setVisibility(View.GONE);
                    // Starts at index 3 because the first three rows are already shown, and reads
                    // infos.size() at tap time.
                    for (int i = 3; i < infos.size(); i++) {
                        View item = getItemView(infos.get(i));
                        moreContainer.addView(item);
                    }
                }
            });

        }
        return total;
    }

}
