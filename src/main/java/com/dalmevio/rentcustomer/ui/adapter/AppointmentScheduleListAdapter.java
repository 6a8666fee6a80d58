/*
 * Builds each row of the appointment schedule list from an AppointmentScheduleEntity. getView
 * reuses or inflates a row and its ViewHolder, then sets the date, the agent line and the
 * remaining-days label. A switch on the status then applies colours, the status text and its click
 * target. Finally the house sub-list inside houseContainer is rebuilt: only the first two houses
 * are visible at first, and a "look more" link reveals the rest of the views created in that bind.
 * Taps go through NavigateManager to the agent contact, agent valuation or house detail screens.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.entity.RentHouseListEntity;
import com.dalmevio.rentcustomer.ui.activity.AgentValuationActivity;
import com.dalmevio.rentcustomer.ui.activity.ScheduleActivity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.FormatUtil;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppointmentScheduleListAdapter extends BaseListAdapter<AppointmentScheduleEntity> {
    /**
     * The activity used for the agent contact and status-3 valuation navigation calls.
     */
    private Activity activity;

    /**
     * Built once in the constructor and shared by every house cover image of every row.
     */
    private DisplayImageOptions imageOptions;

    public AppointmentScheduleListAdapter(Activity context) {
        super(context);
        activity = context;
        // Caches covers in memory and on disc, and shows default_img_null while loading, for an
        // empty URI and on failure.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null)
                .build();
    }

    /**
     * Reports whether str parses as an int; for example, "3" gives true, while "3a" and
     * "3000000000" (beyond int range) give false.
     */
    private boolean isNumeric(String str) {
        boolean flag = false;
        try {
            Integer.parseInt(str);
            flag = true;
        } catch (NumberFormatException e) {
        }
        return flag;
    }

    @Override
    public AppointmentScheduleEntity getItem(int i) {
        return super.getItem(i);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated and its holder stored as the tag; a recycled row reuses its tag
        // holder, so every view state set below must be reset here when it varies per item.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_appointment_schedule, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AppointmentScheduleEntity appointment = getItem(position);
        String date = FormatUtil.convertDateToString(appointment.getVisit_time());
        holder.tvDate.setText(date);
        String agent_name = appointment.getAgent_name();
        // Rows whose agent name IsNullOrEmpty reports as empty hide the whole agent block;
        // otherwise it is shown again, which matters for recycled rows.
        if (IsNullOrEmpty.isEmpty(agent_name)) {
            holder.llAgent.setVisibility(View.GONE);
        } else {
            holder.llAgent.setVisibility(View.VISIBLE);
            //保管字样着色
            String agent_keeper = context.getString(R.string.agent_keeper, agent_name);
            SpannableString styledText = new SpannableString(agent_keeper);
            // Tints the characters from index 3 to the end; the first three keep the view's own
            // colour. For a 10-character string, indices 3 to 9 are coloured.
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#069991")), 3, agent_keeper.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvAgent.setText(styledText);
            holder.tvAgent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.gotoContactAgentActivity(activity, appointment.getAgent_info());
                }
            });
        }

        // The remaining-days label is set and shown only when days is non-empty.
        if (!IsNullOrEmpty.isEmpty(appointment.getDays())) {
            String day = appointment.getDays();
            // A plain integer gets the 天后 suffix: "3" becomes "3天后", and non-numeric text is kept
            // as it is.
            if (isNumeric(day)) {
                day = day + "天后";
            }
            // Wraps the text in full-width parentheses, e.g. "（3天后）".
            holder.dayRemain.setText("（" + day + "）");
            holder.dayRemain.setVisibility(View.VISIBLE);
        }

        int status = appointment.getStatus();
        // Formats hour and minute in the device's default time zone. For example, 3600000 ms shows
        // as 01:00 in UTC.
        final SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        // Status picks the styling. Status values without a case, such as 5, change none of the
        // views touched here.
        switch (status) {
            case 0://待预约
                holder.tvDay.setTextColor(context.getResources().getColor(
                        R.color.color_room_bottom_green));
                holder.tvDate.setTextColor(context.getResources().getColor(
                        R.color.color_room_bottom_green));
                holder.lookStatus.setVisibility(View.GONE);
                holder.tvDay.setText(appointment.getVisit_time_free());
                // Overrides the agent block shown above, so this switch must run after the
                // agent-name check.
                holder.llAgent.setVisibility(View.GONE);
                break;
            case 1://待看房
                holder.tvDay.setTextColor(context.getResources().getColor(
                        R.color.color_room_bottom_green));
                holder.tvDate.setTextColor(context.getResources().getColor(
                        R.color.color_room_bottom_green));
                holder.lookStatus.setVisibility(View.GONE);
                // real_visit_time must parse as a long or this throws NumberFormatException. Date
                // takes the number as milliseconds since the epoch.
                Date d1 = new Date(Long.parseLong(appointment.getReal_visit_time()));
                // Appends the HH:mm of real_visit_time to the free-text visit time, separated by
                // two spaces.
                holder.tvDay.setText(appointment.getVisit_time_free() + "  " + format.format(d1));
                break;
            case 2: //已看房 待评价
                holder.tvDay.setTextColor(context.getResources().getColor(
                        R.color.color_room_bottom_green));
                holder.tvDate.setTextColor(context.getResources().getColor(
                        R.color.color_room_bottom_green));
                holder.lookStatus.setVisibility(View.VISIBLE);
                holder.lookStatus.setTextColor(context.getResources().getColor(R.color.color_valuation_agent));
                // is_rate 0 offers the valuation action; any other value offers viewing the
                // evaluation.
                if (appointment.getIs_rate() == 0) {
                    holder.lookStatus.setText(R.string.valuation_agent_look);
                } else {
                    holder.lookStatus.setText(R.string.see_evaluation);
                }
                holder.lookStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Casts context to ScheduleActivity, so this click works only when the
                        // adapter was created with that activity. is_rate is passed as text, e.g.
                        // 0 becomes "0".
                        NavigateManager.gotoValuationAgentActivity((ScheduleActivity) context, appointment.getId(), AgentValuationActivity.APPOINTMENT_TYPE, appointment.getIs_rate() + "");
                    }
                });
                Date d2 = new Date(Long.parseLong(appointment.getReal_visit_time()));
                holder.tvDay.setText(appointment.getVisit_time_free() + "  " + format.format(d2));
                // Visited, given-up and cancelled rows hide the remaining-days label even if the
                // days check above showed it.
                holder.dayRemain.setVisibility(View.GONE);
                break;
            case 3://已看房 已评价
                holder.tvDay.setTextColor(context.getResources().getColor(
                        R.color.color_room_bottom_green));
                holder.tvDate.setTextColor(context.getResources().getColor(
                        R.color.color_room_bottom_green));
                holder.lookStatus.setVisibility(View.VISIBLE);
                holder.lookStatus.setText(R.string.see_evaluation);
                holder.lookStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Always opens the valuation screen with "1" as the rating flag for this
                        // status.
                        NavigateManager.gotoValuationAgentActivity(activity, appointment.getId(), AgentValuationActivity.APPOINTMENT_TYPE, "1");
                    }
                });

                Date d3 = new Date(Long.parseLong(appointment.getReal_visit_time()));
                holder.tvDay.setText(appointment.getVisit_time_free() + "  " + format.format(d3));
                holder.dayRemain.setVisibility(View.GONE);
                break;
            case 4:      //放弃看房
                holder.tvDay.setTextColor(context.getResources().getColor(
                        R.color.color_room_bottom_green));
                holder.tvDate.setTextColor(context.getResources().getColor(
                        R.color.color_room_bottom_green));
                holder.lookStatus.setVisibility(View.VISIBLE);
                holder.lookStatus.setTextColor(context.getResources().getColor(
                        R.color.color_room_bottom_green));
                holder.lookStatus.setText(R.string.give_up_look);
                // Removes any listener a recycled row kept from status 2 or 3, so the given-up
                // label does nothing on tap.
                holder.lookStatus.setOnClickListener(null);
                Date d4 = new Date(Long.parseLong(appointment.getReal_visit_time()));
                holder.tvDay.setText(appointment.getVisit_time_free() + "  " + format.format(d4));
                holder.dayRemain.setVisibility(View.GONE);
                break;
            case 6:    //已取消
                holder.tvDay.setTextColor(context.getResources().getColor(
                        R.color.color_gray_999999));
                holder.tvDate.setTextColor(context.getResources().getColor(
                        R.color.color_gray_999999));
                holder.lookStatus.setVisibility(View.GONE);
                holder.tvDay.setText(appointment.getVisit_time_free());
                // Cancelled rows hide the agent block, overriding the earlier check.
                holder.llAgent.setVisibility(View.GONE);
                holder.dayRemain.setVisibility(View.GONE);
                break;
        }
        List<RentHouseListEntity> list = appointment.getHouse_list();
        // A recycled row still holds the previous item's house views, so they are removed before
        // the new ones are added.
        holder.houseContainer.removeAllViews();
        // Holds this bind's house views; the look-more listener below reveals exactly these.
        final ArrayList<View> items = new ArrayList<>();
        // Counts the houses added so far, to decide which start hidden.
        int ids = 0;
        if (list != null) {
            for (final RentHouseListEntity rentHouseEntity : list) {

                // Inflates a fresh house view for each house on every bind; nothing is reused
                // between binds.
                View view = LayoutInflater.from(context).inflate(R.layout.house_item_layout, null);
                ImageLoader.getInstance().displayImage(rentHouseEntity.getCover_photo(), (ImageView) view.findViewById(R.id.iv_cover_photo), imageOptions);
                ((TextView) view.findViewById(R.id.tv_title)).setText(rentHouseEntity.getTitle());
                ((TextView) view.findViewById(R.id.tv_community)).setText(rentHouseEntity.getDistrict());
                ((TextView) view.findViewById(R.id.tv_area)).setText(rentHouseEntity.getRent_area());
                ((TextView) view.findViewById(R.id.tv_room)).setText(rentHouseEntity.getRoom() + "居");
                ((TextView) view.findViewById(R.id.tv_rent_type)).setText(rentHouseEntity.getRent_type());
                ((TextView) view.findViewById(R.id.tv_house_rent_price)).setText(context.getString(R.string.price_yuan_every_month, rentHouseEntity.getRent_price()));
                // The extra description line is shown only when a description exists, and is
                // hidden otherwise.
                if (IsNullOrEmpty.isEmpty(rentHouseEntity.getDescription())) {
                    view.findViewById(R.id.tv_house_other).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.tv_house_other).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_house_other)).setText(rentHouseEntity.getDescription());
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigateManager.gotoRentHouseDetailActivity(context, rentHouseEntity.getUid());
                    }
                });

                // The recommend badge shows only when is_agent_recommend is exactly 1.
                if (rentHouseEntity.getIs_agent_recommend() == 1) {
                    view.findViewById(R.id.tv_recommend).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.tv_recommend).setVisibility(View.GONE);
                }

                // Houses at index 2 and later start hidden. With 5 houses, indexes 0 and 1 show
                // and 2 to 4 are GONE.
                if (ids > 1) {
                    view.setVisibility(View.GONE);
                }
                items.add(view);
                holder.houseContainer.addView(view);
                ids++;
            }
        }

        // The link appears only when more than two houses exist; its count is the hidden number.
        // For example, 5 houses gives "3".
        if (list != null && list.size() > 2) {
            String text = context.getResources().getString(R.string.tv_look_more, list.size() - 2 + "");
            holder.tvLookMore.setText(text);
            holder.tvLookMore.setVisibility(View.VISIBLE);
        } else {
            holder.tvLookMore.setVisibility(View.GONE);
        }
        final ViewHolder finalHolder = holder;
        // Set on every bind, so a tap acts on the latest bind's items. It hides the link and makes
        // every house view visible.
        holder.tvLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalHolder.tvLookMore.setVisibility(View.GONE);
                for (View view : items) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        });

        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.inject through the generated ViewInjector, using the ids in
     * the annotations.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_date)
        TextView tvDate;
        @InjectView(R.id.tv_day)
        TextView tvDay;
        @InjectView(R.id.tv_date_remain)
        TextView dayRemain;
        @InjectView(R.id.tv_agent)
        TextView tvAgent;
        @InjectView(R.id.tv_look_status)
        TextView lookStatus;
        @InjectView(R.id.house_container)
        LinearLayout houseContainer;
        @InjectView(R.id.tv_phone)
        TextView tvPhone;
        @InjectView(R.id.ll_agent)
        LinearLayout llAgent;
        @InjectView(R.id.ll_item)
        LinearLayout llItem;
        @InjectView(R.id.tv_look_more)
        TextView tvLookMore;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
