/*
 * Builds the rent order detail body from a RentOrderDetailEntity. fillContent inflates the layout,
 * binds the views through ButterKnife, runs the bind steps through bindEntity, and then appends
 * the result to the caller's container. Start date, date range, rent and pay type rows go into the
 * inner topContainer, while goods and fee rows go into middleContainer; each row is made by
 * createItemView. A status of 0 shows the title hint and the agent bar, and any other status hides
 * them. Clicks open a chat with the agent or go to the listener given to setOnClickCallListener,
 * which must be set before the call icon is clicked.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentOrderDetailAgentEntity;
import com.dalmevio.rentcustomer.entity.RentOrderDetailEntity;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.FormatUtil;
import com.dalmevio.rentcustomer.util.StringUtils;

/**
 * 文件描述：租房订单详情内容容器
 */
public class DetailRentOrderContentView extends DetailViewInteface<RentOrderDetailEntity> {

    TextView titleHint;
    TextView signAddressTitle;
    TextView signAddress;
    TextView locationView;
    LinearLayout topContainer;
    LinearLayout middleContainer;
    TextView signHouseSteward;
    TextView signHouseStewardName;
    ImageView messageIcon;
    ImageView callIcon;
    RelativeLayout bottomContainer;

    private onClickCallListener callListener;

    public DetailRentOrderContentView(Activity activity) {
        super(activity);
    }

    /**
     * highColorKey picks between two title colors and highColorValue between two value colors; the
     * plain title color uses the same resource id as the highlighted value color.
     */
    private View createItemView(String key, String value, boolean highColorValue, boolean highColorKey) {
        View content = inflater.inflate(R.layout.detail_rent_order_content_item_view, null);
        // A new holder binds only this row's two text views and is dropped once the texts are set.
        ViewHolder holder = new ViewHolder(content);
        holder.titleText.setText(key);
        holder.valueText.setText(value);
        holder.titleText.setTextColor(highColorKey ? activity.getResources().getColor(2131296437)
                : activity.getResources().getColor(2131296329));
        holder.valueText.setTextColor(highColorValue ? activity.getResources().getColor(2131296329)
                : activity.getResources().getColor(2131296348));
        return content;
    }

    /**
     * Holds the title and value views of one item row; the constructor binds them by passing the
     * row view to ButterKnife.inject.
     */
    static class ViewHolder {
        TextView titleText;
        TextView valueText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * The steps append rows to the containers instead of replacing them, so each call needs a
     * freshly inflated layout, which fillContent supplies.
     */
    private void bindEntity(RentOrderDetailEntity data) {
        bindTitleHint(data);
        bindSignAddress(data);
        bindInfoItems(data);
        bindFeeItems(data);
        bindGoodsItem(data);
        bindAgentInfo(data);
    }

    private void bindAgentInfo(RentOrderDetailEntity data) {
        // Visibility is set before the null check, so status still shows or hides the bar when
        // agent info is missing; in that case the name and the message icon keep their layout
        // defaults.
        bottomContainer.setVisibility(data.getStatus() == 0 ? View.VISIBLE : View.GONE);
        if (data.getAgent_info() == null)
            return;
        RentOrderDetailAgentEntity detailAgentEntity = data.getAgent_info();
        signHouseStewardName.setText(TextUtils.isEmpty(detailAgentEntity.getAgent_name()) ?
                "" : detailAgentEntity.getAgent_name());
        // The message icon is enabled only when the agent has a non-empty IM id, which
        // getUserEntity needs to build the chat target.
        messageIcon.setEnabled(TextUtils.isEmpty(detailAgentEntity.getAgent_im()) ?
                false : true);
    }

    private void bindGoodsItem(RentOrderDetailEntity data) {
        if (TextUtils.isEmpty(data.getGoods_info()))
            return;
        middleContainer.addView(createItemView(activity.getString(R.string.detail_rent_order_content_view_article_delivery)
                , data.getGoods_info(), true, false));
    }

    /**
     * Every fee string gets a row with the same cost label. Only the first row keeps the plain key
     * color: for example, three fees give key colors plain, high, high.
     */
    private void bindFeeItems(RentOrderDetailEntity data) {
        if (data.getFee_info() == null || data.getFee_info().isEmpty())
            return;
        for (int i = 0; i < data.getFee_info().size(); i++) {
            middleContainer.addView(createItemView(activity.getString(R.string.detail_rent_order_content_view_cost_delivery)
                    , data.getFee_info().get(i), true, i == 0 ? false : true));
        }
    }


    private void bindInfoItems(RentOrderDetailEntity data) {
        if (!TextUtils.isEmpty(data.getStart_time()))
            topContainer.addView(createItemView(activity.getString(R.string.detail_rent_order_content_view_start_date)
                    , FormatUtil.getRentOrderContentViewStartDateInfo(data.getStart_time()), true, false));
        // The date range row needs both times and parses them with Long.parseLong, so each time
        // must be a numeric string, or a NumberFormatException is thrown.
        if (!TextUtils.isEmpty(data.getStart_time()) && !TextUtils.isEmpty(data.getEnd_time()))
            topContainer.addView(createItemView(activity.getString(R.string.detail_rent_order_content_view_start_and_end_date)
                    , activity.getString(R.string.detail_rent_order_content_view_start_and_end_time,
                            FormatUtil.convertLongToString(Long.parseLong(data.getStart_time()))
                            , FormatUtil.convertLongToString(Long.parseLong(data.getEnd_time()))),
                    true, false));
        // The rent row is skipped for an empty price and for the exact string "0"; "0.0" still
        // produces a row.
        if (!TextUtils.isEmpty(data.getRent_price()) && !"0".equals(data.getRent_price())) {
            topContainer.addView(createItemView(activity.getString(R.string.detail_rent_order_content_view_house_rent_money),
                    activity.getString(R.string.detail_rent_order_content_view_rent_money,
                            data.getRent_price()), false, false));
        }
        if (!TextUtils.isEmpty(data.getPay_type()))
            topContainer.addView(createItemView(activity.getString(R.string.detail_rent_order_content_view_pay_type),
                    data.getPay_type(), true, false));
    }

    private void bindSignAddress(RentOrderDetailEntity data) {
        signAddress.setText(TextUtils.isEmpty(data.getSign_address()) ? "" : data.getSign_address());
    }

    private void bindTitleHint(RentOrderDetailEntity data) {
        // The hint text is always set from the sign closing time; only its visibility depends on
        // status 0.
        titleHint.setVisibility(data.getStatus() == 0 ? View.VISIBLE : View.GONE);
        titleHint.setText(activity.getString(R.string.detail_rent_order_content_view_title_hint,
                FormatUtil.getRentOrderContentViewDateInfo(data.getSign_closing_time())));
    }

    /**
     * Binding runs before the content is added to the caller's container, so every row is in place
     * when the content is attached.
     */
    @Override
    protected void fillContent(RentOrderDetailEntity data, LinearLayout topContainer) {
        View content = inflater.inflate(R.layout.detail_rent_order_content_view, null);
        ButterKnife.inject(this, content);
        bindEntity(data);
        topContainer.addView(content);
    }

    /**
     * Needs agent info to be present: the chat target is the agent IM id after
     * StringUtils.getJIDWithoutHost, and the nickname is the agent name.
     */
    public UserEntity getUserEntity(RentOrderDetailEntity entity) {
        UserEntity userEntity = new UserEntity();
        userEntity.setTarget(StringUtils.getJIDWithoutHost(entity.getAgent_info().getAgent_im()));
        userEntity.setNickname(entity.getAgent_info().getAgent_name());
        return userEntity;
    }

    public void locationOperation() {
    }

    public void messageOperation() {
        // Opens the chat for the agent of the entity this view currently holds.
        NavigateManager.Chat.gotoChat(activity, getUserEntity(data));
    }

    public void callOperation() {
        // Does nothing itself apart from calling the listener given to setOnClickCallListener.
        callListener.onClickCallListener();
    }

    public void setOnClickCallListener(onClickCallListener callListener) {
        this.callListener = callListener;
    }

    public interface onClickCallListener {
        public void onClickCallListener();
    }

}
