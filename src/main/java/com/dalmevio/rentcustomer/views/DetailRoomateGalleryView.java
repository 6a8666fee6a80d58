/*
 * Builds the roommate section of a detail page. fillContent inflates the section layout and binds
 * its fields. In type 1 it fills a horizontal strip with one card per roommate of a
 * RentDetailEntity, and leaves the section out when that list is empty. Each card is inflated on
 * its own, bound through a new RentViewHolder, and switched between two panels by the roommate's
 * status string: one shows area, direction, price and a button that opens that room's detail
 * screen; the other shows the tenant's gender, constellation, job and rent period. Card widths
 * come from the window width, and the gap between cards from the base class's margin.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.entity.detailhouse.RoommateInfoDealInfoEntity;
import com.dalmevio.rentcustomer.entity.detailhouse.RoommateInfoEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.CommonUtils;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

import java.util.List;

/**
 * Takes Object because only a RentDetailEntity yields roommate cards; any other non-null data
 * still adds the section, with no cards.
 */
public class DetailRoomateGalleryView extends DetailViewInteface<Object> {
    /**
     * Holds the same Activity as the base class's activity field; the card code uses it for color
     * resources and for navigation.
     */
    private Activity hostActivity;
    /**
     * Only the value 1 makes fillContent look up roommates; any other value adds the inflated
     * section with no cards. It is read only inside fillContent, so changing it later does not
     * affect a section already added.
     */
    private int type = 1;

    /**
     * Set by ButterKnife.inject in fillContent, null before that, and pointed at the new layout on
     * every fillContent call.
     */
    TextView tvTitleRoomate;

    /**
     * Holds the roommate cards; addRoommateViews needs inject to have run first.
     */
    LinearLayout llPhotoContainer;

    HorizontalScrollView hsGralleryRoomate;
    public DetailRoomateGalleryView(Activity activity, int type) {
        super(activity);
        this.hostActivity = activity;
        this.type = type;
    }

    /**
     * Inflates a new section on every call and binds this object's fields to it before any card is
     * added. In type 1 the cards go into the still-detached layout first. The layout is attached
     * to parent only when hasRoommates reports roommates, so an empty roommate list leaves parent
     * unchanged.
     */
    @Override
    protected void fillContent(Object data, LinearLayout parent) {
        View detailField = inflater.inflate(R.layout.detail_roomate_info_view, null);
        ButterKnife.inject(this, detailField);
        if (type == 1) {
            if (!hasRoommates(data)) {
                return;
            }
        }
        parent.addView(detailField);
    }

    /**
     * Adds the roommate item views; returns false only when the detail entity has no roommates.
     */
    private boolean hasRoommates(Object backData) {
        RentDetailEntity rentDetailEntity = null;
        boolean hasListRommate = true;
        if (backData instanceof RentDetailEntity) {
            rentDetailEntity = (RentDetailEntity) backData;
            List<RoommateInfoEntity> roommate_info = rentDetailEntity.getRoommate_info();
            int numsOfRommates = roommate_info.size();
            hasListRommate = !addRoommateViews(roommate_info, numsOfRommates);
        }
        return hasListRommate;
    }

    /**
     * Returns true when nothing was added (zero roommates) and false after one or more cards were
     * added. A single roommate's card gets the full window width, and the container's padding is
     * cleared. With two or more, each card gets two thirds of the window width: on a 1080 px
     * window three cards are each 720 px wide, the first two with a right margin and the last with
     * none.
     */
    private boolean addRoommateViews(List<RoommateInfoEntity> roommate_info, int numsOfRommates) {
        boolean listEmpty = true;
        if (numsOfRommates == 0) {
            listEmpty = true;
        } else if (numsOfRommates == 1) {
            RoommateInfoEntity roommateInfoEntity = roommate_info.get(0);
            View rentHouseItemView = getRentHouseItemView(roommateInfoEntity);
            llPhotoContainer.setPadding(0, 0, 0, 0);
            llPhotoContainer.addView(rentHouseItemView, getOnlyOneLayoutParams());
            listEmpty = false;
        } else {
            for (int i = 0; i < numsOfRommates; i++) {
                RoommateInfoEntity infoEntity = roommate_info.get(i);
                View rentHouseItemView = getRentHouseItemView(infoEntity);
                // Every card except the last gets a right margin, so spacing appears only between
                // cards and not after the final one.
                if (i != numsOfRommates - 1) {
                    llPhotoContainer.addView(rentHouseItemView, getMarginRightLayoutParams());
                } else {
                    llPhotoContainer.addView(rentHouseItemView, getLayoutParams());
                }
            }
            listEmpty = false;
        }
        return listEmpty;
    }

    /**
     * The width is two thirds of the window width in integer pixels, e.g. 1000 px gives 2000 / 3 =
     * 666, and it replaces the WRAP_CONTENT width passed to the constructor. There is no right
     * margin, since this is for the last card.
     */
    public LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = 0;
        params.width = DisplayUtil.getWindowWidth(activity) * 2 / 3;
        return params;
    }

    /**
     * Uses the same width as getLayoutParams plus a right margin equal to the base class's margin;
     * it is applied to every card except the last.
     */
    public LinearLayout.LayoutParams getMarginRightLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = margin;
        params.width = DisplayUtil.getWindowWidth(activity) * 2 / 3;
        return params;
    }

    /**
     * The MATCH_PARENT width is overwritten with the full window width, so a lone card spans the
     * window whatever width its parent has.
     */
    public LinearLayout.LayoutParams getOnlyOneLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = DisplayUtil.getWindowWidth(activity) * 1;
        return params;
    }

    /**
     * Inflates one card, fills it from entity and returns it unattached; the caller picks its
     * layout params. The status string chooses which of the two panels is visible and the card's
     * background color. The other panel is set to GONE, so it takes no space.
     */
    public View getRentHouseItemView(final RoommateInfoEntity entity) {
        View view = inflater.inflate(R.layout.detail_roomate_info_linerlayout, null);
        final RentViewHolder rentViewHolder = new RentViewHolder(view);
        rentViewHolder.tvRoomName.setText(entity.getRoom_code());
        // The value from getStatus is compared with equals, so only an exact match of this literal
        // selects the price-and-button panel. Every other status selects the tenant panel.
        if (entity.getStatus().equals("出租中")) {
            rentViewHolder.roomateHasRented.setVisibility(View.GONE);
            rentViewHolder.roomateHavingRent.setVisibility(View.VISIBLE);
            rentViewHolder.roomateContent.setBackgroundColor(hostActivity.getResources().getColor(2131296303));

            StringBuilder aeraAndDirectionBuilder = buildAreaDirectionText(entity);
            rentViewHolder.tvRoomateAeraDirection.setText(aeraAndDirectionBuilder.toString());

            rentViewHolder.tvRoomatePrivce.setText(entity.getRent_price());
            // The listener captures entity, so each card's button opens the detail screen for that
            // card's own uid.
            rentViewHolder.tvRoomateLookRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.gotoRentHouseDetailActivity(hostActivity, entity.getUid());
                }
            });
        } else {
            rentViewHolder.roomateHasRented.setVisibility(View.VISIBLE);
            rentViewHolder.roomateHavingRent.setVisibility(View.GONE);
            rentViewHolder.roomateContent.setBackgroundColor(hostActivity.getResources().getColor(2131296304));

            // Tenant details and the rent period are bound only in this branch.
            bindRoommateInfo(entity, rentViewHolder);

        }
        return view;
    }

    /**
     * Each part that IsNullOrEmpty.isEmpty finds non-empty is appended followed by ", ", with the
     * unit literal placed after the area number. Empty parts are skipped, so when both are empty
     * the result is an empty string.
     */
    private StringBuilder buildAreaDirectionText(RoommateInfoEntity entity) {
        StringBuilder aeraAndDirectionBuilder = new StringBuilder();
        if (!IsNullOrEmpty.isEmpty(entity.getRent_area())) {
            aeraAndDirectionBuilder
                    .append(entity.getRent_area() + "平米" + ", ");
        }
        if (!IsNullOrEmpty.isEmpty(entity.getDirection())) {
            aeraAndDirectionBuilder
                    .append(entity.getDirection() + ", ");
        }
        return aeraAndDirectionBuilder;
    }

    /**
     * Gender, constellation and job are set only when deal_info is present; otherwise those text
     * views keep whatever the card layout defines. The rent period is bound in both cases.
     */
    private void bindRoommateInfo(RoommateInfoEntity entity, RentViewHolder rentViewHolder) {
        RoommateInfoDealInfoEntity deal_info = entity.getDeal_info();
        if (deal_info != null) {
            bindDealInfo(rentViewHolder, deal_info);
        }
        bindRentPeriod(entity, rentViewHolder);
    }

    /**
     * When the gender word from CommonUtils.isBoyOrGirl is non-empty, it is joined to the
     * constellation with ", ". When it is empty, only the constellation is shown.
     */
    private void bindDealInfo(RentViewHolder rentViewHolder, RoommateInfoDealInfoEntity deal_info) {
        String boyOrGirl = CommonUtils.isBoyOrGirl(deal_info.getClient_gender());
        if (IsNullOrEmpty.isEmpty(boyOrGirl)) {
            rentViewHolder.tvRoomateNameHoroscope.setText(deal_info.getConstellation());
        } else {
            rentViewHolder.tvRoomateNameHoroscope.setText(boyOrGirl + ", " + deal_info.getConstellation());
        }
        rentViewHolder.tvRoomateWork.setText(deal_info.getJob());
    }

    /**
     * Shows the period text, or sets the time view to GONE when that text is empty.
     */
    private void bindRentPeriod(RoommateInfoEntity entity, RentViewHolder rentViewHolder) {
        String rentPeiriod = buildRentPeriodText(entity);
        if (!TextUtils.isEmpty(rentPeiriod)) {
            rentViewHolder.tvRoomateTime.setText(rentPeiriod);
        } else {
            rentViewHolder.tvRoomateTime.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the year-month parts of the start and end times, each converted by
     * CommonUtils.getYearMonthFromString, after a fixed prefix literal and around a separator
     * literal.
     */
    private String buildRentPeriodText(RoommateInfoEntity entity) {
        String startTime = CommonUtils.getYearMonthFromString(entity.getStart_time());
        String endTime = CommonUtils.getYearMonthFromString(entity.getEnd_time());
        return "租期：" + startTime + "至" + endTime;
    }

    /**
     * Holds the views of one card. A new instance is made for each card, so cards never share view
     * references.
     */
    static class RentViewHolder {
        TextView tvRoomName;
        LinearLayout roomateTitle;
        TextView tvRoomateNameHoroscope;
        TextView tvRoomateWork;
        TextView tvRoomateTime;
        LinearLayout roomateHasRented;

        TextView tvRoomateAeraDirection;

        TextView tvRoomatePrivce;
        Button tvRoomateLookRoom;
        LinearLayout roomateHavingRent;
        RelativeLayout roomateContent;

        /**
         * Binds all fields from the card's layout at once; getRentHouseItemView relies on them
         * being set when the constructor returns.
         */
        RentViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Affects only later fillContent calls.
     */
    public void setType(int type) {
        this.type = type;
    }
}
