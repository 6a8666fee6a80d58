/*
 * Fills each row of a rental entrust house list from a RentEntrustHouseBodyEntity, choosing the
 * row's layout and colors from the entity's status code. getView reuses a recycled row through the
 * ViewHolder kept in its tag. bindItem writes the fields shared by all rows, then dispatches to
 * one bindStatus method for each code from 1 to 5. The status paths show or hide the optional
 * parts (look and book times, comments, flagged block, manager row, photos) and set the row's
 * background and text colors, because a recycled row still carries whatever the previous item set.
 * Manager names and comment labels get click listeners that open other screens through
 * NavigateManager, casting the adapter's context to Activity.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.entity.RentEntrustHouseBodyEntity;
import com.dalmevio.rentcustomer.ui.activity.AgentValuationActivity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.DateUtils;
import com.dalmevio.rentcustomer.views.RentEntrustHouseItemPhotoGalleryView;

public class RentEntrustHouseAdapter extends BaseListAdapter<RentEntrustHouseBodyEntity> {
    /**
     * Status codes compared with entity.getStatus() in bindItem; a value outside 1 to 5 matches
     * none of them.
     */
    private static int STATUS_ONE = 1;
    private static int STATUS_TWO = 2;
    private static int STATUS_THREE = 3;
    private static int STATUS_FOUR = 4;
    private static int STATUS_FIVE = 5;
    private int defaultStatus = 1;


    /**
     * The context is later cast to Activity for navigation and for the photo gallery, so it must
     * be an Activity.
     */
    public RentEntrustHouseAdapter(Context context) {
        super(context);
    }


    /**
     * A new row is inflated and its ViewHolder stored as the tag only when convertView is null;
     * otherwise the tag is read back, so every row passed in must have come from this method.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder v = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rent_entrust_house_adapter, null);
            v = new ViewHolder(convertView);
            convertView.setTag(v);

        } else {
            v = (ViewHolder) convertView.getTag();
        }
        // Binding runs for new and recycled rows alike, which is why the bind steps below
        // overwrite visibility and colors rather than relying on the layout's defaults.
        bindItem(v, getItem(position));
        return convertView;
    }

    /**
     * Writes the title, price, house type and status text, hides the photos, then picks a status
     * path; for status 5, bindDates later replaces the house type text with the rental period. A
     * status other than 1 to 5 gets only these shared writes.
     */
    private void bindItem(ViewHolder v, final RentEntrustHouseBodyEntity entity) {
        //共有属性
        v.communityName.setText(entity.getTitle());
        v.price.setText(entity.getRent_price() + "元/月");
        v.houseType.setText(entity.getHouseType());
        v.statusText.setText(entity.getStatus_des());
        // Photos are hidden for every row here, and only bindStatusFive shows them again, so a
        // recycled status-5 row does not keep its gallery under another status.
        v.photosContent.setVisibility(View.GONE);
        int status = entity.getStatus();
        if (status == STATUS_ONE) {
            bindStatusOne(v);
        } else if (status == STATUS_TWO) {
            bindStatusTwo(v, entity);
        } else if (status == STATUS_THREE) {
            bindStatusThree(v, entity);
        } else if (status == STATUS_FOUR) {
            bindStatusFour(v, entity);
        } else if (status == STATUS_FIVE) {
            bindStatusFive(v, entity);
        }
    }

    /**
     * Status 1 shows only the status commit block: the times, comments, manager row and flagged
     * block are hidden, and the colors are reset to the light theme.
     */
    private void bindStatusOne(ViewHolder v) {
        v.allContent.setBackgroundResource(R.color.super_light_gray);
        v.lookTime.setVisibility(View.GONE);
        v.comments.setVisibility(View.GONE);
        v.bookTime.setVisibility(View.GONE);
        v.managerLayout.setVisibility(View.GONE);
        v.flaggedLayout.setVisibility(View.GONE);
        v.statusCommitLayout.setVisibility(View.VISIBLE);
        resetTextColors(v);
    }

    /**
     * Restores the default light background and the text colors of the shared fields, undoing the
     * green theme that applyManagerColors sets for status 5.
     */
    private void resetTextColors(ViewHolder v) {
        v.allContent.setBackgroundResource(R.color.super_light_gray);
        v.communityName.setTextColor(context.getResources().getColor(R.color.dark_gray));
        v.price.setTextColor(context.getResources().getColor(R.color.little_orange));
        v.houseType.setTextColor(context.getResources().getColor(R.color.dark_gray));
        v.statusText.setTextColor(context.getResources().getColor(R.color.gray));
    }

    /**
     * Status 2 shows both the look time and the book time, then binds the manager row, which
     * bindManager still hides when there is no agent name.
     */
    private void bindStatusTwo(ViewHolder v, final RentEntrustHouseBodyEntity entity) {
        showLookAndBookTimes(v);
        bindTimes(v, entity);
        setSecondaryColors(v);
        bindManager(v,entity);
    }

    /**
     * Same light theme as resetTextColors, but with the status and look time in orange and the
     * manager name in blue.
     */
    private void setSecondaryColors(ViewHolder v) {
        v.allContent.setBackgroundResource(R.color.super_light_gray);
        v.communityName.setTextColor(context.getResources().getColor(R.color.dark_gray));
        v.price.setTextColor(context.getResources().getColor(R.color.little_orange));
        v.houseType.setTextColor(context.getResources().getColor(R.color.dark_gray));
        v.statusText.setTextColor(context.getResources().getColor(R.color.little_orange));
        v.lookTime.setTextColor(context.getResources().getColor(R.color.little_orange));
        v.managerName.setTextColor(context.getResources().getColor(R.color.little_blue));
        v.managerInfo.setTextColor(context.getResources().getColor(R.color.dark_gray));
    }

    private void showLookAndBookTimes(ViewHolder v) {
        v.statusCommitLayout.setVisibility(View.VISIBLE);
        v.comments.setVisibility(View.GONE);
        v.flaggedLayout.setVisibility(View.GONE);
        v.lookTime.setVisibility(View.VISIBLE);
        v.bookTime.setVisibility(View.VISIBLE);
    }

    /**
     * The look time is the survey time formatted by DateUtils.getMonthDayWeekHourMimute; the book
     * time shows getDays() as given, without formatting.
     */
    private void bindTimes(ViewHolder v, RentEntrustHouseBodyEntity entity) {
        String lookDate = entity.getSurvey_time();
        String lookShowTime = DateUtils.getMonthDayWeekHourMimute(lookDate);
        v.lookTime.setText(lookShowTime);
        String realJKtime = entity.getDays();
        v.bookTime.setText(realJKtime);
    }

    /**
     * Status 3 reuses the look-time view for the real survey time, hides the book time and adds
     * the comments label.
     */
    private void bindStatusThree(ViewHolder v, RentEntrustHouseBodyEntity entity) {
        showLookTimeOnly(v);
        bindRealSurveyTime(v, entity);
        bindComments(v, entity);
        applyAltColors(v);
        bindManager(v, entity);
    }

    /**
     * Differs from setSecondaryColors only in the look time, which is dark gray here instead of
     * orange.
     */
    private void applyAltColors(ViewHolder v) {
        v.allContent.setBackgroundResource(R.color.super_light_gray);
        v.communityName.setTextColor(context.getResources().getColor(R.color.dark_gray));
        v.price.setTextColor(context.getResources().getColor(R.color.little_orange));
        v.houseType.setTextColor(context.getResources().getColor(R.color.dark_gray));
        v.statusText.setTextColor(context.getResources().getColor(R.color.little_orange));
        v.lookTime.setTextColor(context.getResources().getColor(R.color.dark_gray));
        v.managerName.setTextColor(context.getResources().getColor(R.color.little_blue));
        v.managerInfo.setTextColor(context.getResources().getColor(R.color.dark_gray));
    }

    private void showLookTimeOnly(ViewHolder v) {
        v.statusCommitLayout.setVisibility(View.VISIBLE);
        v.comments.setVisibility(View.GONE);
        v.lookTime.setVisibility(View.VISIBLE);
        v.bookTime.setVisibility(View.GONE);
        v.flaggedLayout.setVisibility(View.GONE);
    }

    /**
     * The label text depends on getIs_rate(): 1 selects one label and any other value selects the
     * other. The listener is set again on each bind, so a recycled view opens the entity it now
     * shows.
     */
    private void bindComments(ViewHolder v, final RentEntrustHouseBodyEntity entity) {
        v.comments.setVisibility(View.VISIBLE);
        if (entity.getIs_rate() == 1) {
            v.comments.setText("查看评价");
        } else {
            v.comments.setText("评价实勘");
        }
        v.comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the entity id and the rate flag as strings, so id 42 and is_rate 1 become
                // "42" and "1", together with the rent survey type constant.
                NavigateManager.gotoValuationAgentActivity((Activity) context, entity.getId() + "", AgentValuationActivity.RENT_SURVEY_TYPE, entity.getIs_rate() + "");
            }
        });
    }

    private void bindRealSurveyTime(ViewHolder v, RentEntrustHouseBodyEntity entity) {
        String realDate = entity.getReal_survey_time();
        String realShowTime = DateUtils.getMonthDayWeekHourMimute(realDate);
        v.lookTime.setText(realShowTime);
    }

    /**
     * Status 4 hides the book time, comments and status commit block and shows the flagged block;
     * it does not set the look time's visibility itself.
     */
    private void bindStatusFour(ViewHolder v, RentEntrustHouseBodyEntity entity) {
        hideBookTimeShowFlag(v);
        applyFlaggedColors(v);
        bindManager(v,entity);
    }

    private void applyFlaggedColors(ViewHolder v) {
        v.allContent.setBackgroundResource(R.color.super_light_gray);
        v.communityName.setTextColor(context.getResources().getColor(R.color.dark_gray));
        v.price.setTextColor(context.getResources().getColor(R.color.little_orange));
        v.houseType.setTextColor(context.getResources().getColor(R.color.dark_gray));
        v.statusText.setTextColor(context.getResources().getColor(R.color.little_orange));
        v.flaggedText.setTextColor(context.getResources().getColor(R.color.dark_gray));
        v.managerName.setTextColor(context.getResources().getColor(R.color.little_blue));
        v.managerInfo.setTextColor(context.getResources().getColor(R.color.dark_gray));
    }

    private void hideBookTimeShowFlag(ViewHolder v) {
        v.bookTime.setVisibility(View.GONE);
        v.comments.setVisibility(View.GONE);
        v.statusCommitLayout.setVisibility(View.GONE);
        v.flaggedLayout.setVisibility(View.VISIBLE);
    }

    private void bindStatusFive(ViewHolder v, RentEntrustHouseBodyEntity entity) {
        showManager(v);
        applyManagerColors(v);
        bindDates(v, entity);
        bindManager(v, entity);
        bindPhotos(v, entity);

    }

    /**
     * A new gallery view is built on each bind; removeAllViews clears the photos of whatever item
     * the recycled row showed before fillView adds this entity's photos.
     */
    private void bindPhotos(ViewHolder v, RentEntrustHouseBodyEntity entity) {
        RentEntrustHouseItemPhotoGalleryView dv = new RentEntrustHouseItemPhotoGalleryView((Activity) context, "RentEntrustHouseType");
        v.photosContent.removeAllViews();
        dv.fillView(entity, v.photosContent);
    }

    /**
     * Status 5 repurposes two views: houseType shows the period computed from the start and end
     * dates, and lookTime shows the formatted deal date.
     */
    private void bindDates(ViewHolder v, RentEntrustHouseBodyEntity entity) {
        String beginDate = entity.getStart_date();
        String endDate = entity.getEnd_date();
        String dealDate = entity.getDeal_date();
        String rentTimeLong = DateUtils.getStartTimeAndEndTime(beginDate, endDate);
        v.houseType.setText(rentTimeLong);
        String showTime = DateUtils.getMonthDayWeekHourMimute(dealDate);
        v.lookTime.setText(showTime);
    }

    private void bindManager(ViewHolder v, final RentEntrustHouseBodyEntity entity) {
        // A null or empty agent name hides the manager row.
        if (entity.getAgent_name() != null && !entity.getAgent_name().equals("")) {
            bindAgentName(v, entity);
        } else {
            v.managerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the manager row with the agent's name; tapping the name builds an AgentInfo from the
     * entity's agent fields and opens the contact screen.
     */
    private void bindAgentName(ViewHolder v, final RentEntrustHouseBodyEntity entity) {
        v.managerLayout.setVisibility(View.VISIBLE);
        v.managerName.setText(entity.getAgent_name());
        v.managerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppointmentScheduleEntity entity1 = new AppointmentScheduleEntity();
                // AgentInfo is an inner class, so it is created through an outer
                // AppointmentScheduleEntity instance, which is not used otherwise here.
                AppointmentScheduleEntity.AgentInfo agentInfo = entity1.new AgentInfo();
                // Without an IM id the tap does nothing, even though the name is shown.
                if (null != entity.getAgent_im()) {
                    agentInfo.setAgent_im(entity.getAgent_im());
                    agentInfo.setAgent_id(entity.getAgent_id());
                    agentInfo.setAgent_avatar(entity.getAgent_avatar());
                    agentInfo.setAgent_name(entity.getAgent_name());
                    agentInfo.setAgent_tel(entity.getAgent_tel());
                    NavigateManager.gotoContactAgentActivity((Activity) context, agentInfo);
                }
            }
        });
    }

    /**
     * Status 5 theme: a green background with every text in super light gray, which the other
     * status paths must overwrite when a row is recycled.
     */
    private void applyManagerColors(ViewHolder v) {
        v.allContent.setBackgroundResource(R.color.little_green);
        v.communityName.setTextColor(context.getResources().getColor(R.color.super_light_gray));
        v.price.setTextColor(context.getResources().getColor(R.color.super_light_gray));
        v.houseType.setTextColor(context.getResources().getColor(R.color.super_light_gray));
        v.statusText.setTextColor(context.getResources().getColor(R.color.super_light_gray));
        v.managerName.setTextColor(context.getResources().getColor(R.color.super_light_gray));
        v.managerInfo.setTextColor(context.getResources().getColor(R.color.super_light_gray));
        v.lookTime.setTextColor(context.getResources().getColor(R.color.super_light_gray));
    }

    /**
     * Shows the manager row unconditionally, but bindManager runs afterwards and hides it again
     * when the agent name is null or empty.
     */
    private void showManager(ViewHolder v) {
        v.bookTime.setVisibility(View.GONE);
        v.comments.setVisibility(View.GONE);
        v.flaggedLayout.setVisibility(View.GONE);
        v.managerLayout.setVisibility(View.VISIBLE);
        v.lookTime.setVisibility(View.VISIBLE);
        v.photosContent.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the row's views, filled by ButterKnife.inject on construction so that bindItem needs
     * no per-row view lookups.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_rent_entrust_house_community_name)
        TextView communityName;
        @InjectView(R.id.tv_rent_entrust_house_price)
        TextView price;
        @InjectView(R.id.tv_rent_entrust_house_type)
        TextView houseType;
        @InjectView(R.id.tv_rent_entrust_house_status)
        TextView statusText;
        @InjectView(R.id.tv_rent_entrust_house_look_time)
        TextView lookTime;
        @InjectView(R.id.tv_rent_entrust_house_book_time)
        TextView bookTime;
        @InjectView(R.id.tv_rent_entrust_house_comments)
        TextView comments;
        @InjectView(R.id.ll_rent_entrust_house_status_commit)
        RelativeLayout statusCommitLayout;
        @InjectView(R.id.tv_rent_entrust_house_flagged)
        TextView flaggedText;
        @InjectView(R.id.ll_rent_entrust_house_flagged)
        LinearLayout flaggedLayout;
        @InjectView(R.id.tv_rent_entrust_house_manager_info)
        TextView managerInfo;
        @InjectView(R.id.tv_rent_entrust_house_manager_name)
        TextView managerName;
        @InjectView(R.id.ll_rent_entrust_house_manager)
        LinearLayout managerLayout;
        @InjectView(R.id.ll_photos_content)
        LinearLayout photosContent;
        @InjectView(R.id.ll_all_content)
        LinearLayout allContent;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
