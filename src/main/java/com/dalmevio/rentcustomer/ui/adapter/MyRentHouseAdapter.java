/*
 * Fills a list of the customer's rented houses, one row per MyRentHouseEntity. getView recycles
 * row views through a ViewHolder kept in the view's tag, then binds three things in order: the
 * basic house text and photo gallery, the agent name plus the contract and repayment block, and
 * click handlers that open the house detail, the agent contact screen or the payment history.
 * Because rows are reused, any view a bind step does not set for the current item keeps what the
 * previous item left there. The adapter's context must be an Activity, since the gallery and the
 * agent contact navigation cast it.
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

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.entity.MyRentHouseContractEntity;
import com.dalmevio.rentcustomer.entity.MyRentHouseContractRepaymentHistoryEntity;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.FormatUtil;
import com.dalmevio.rentcustomer.views.RentEntrustHouseItemPhotoGalleryView;

public class MyRentHouseAdapter extends BaseListAdapter<MyRentHouseEntity> {

    public MyRentHouseAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; the holder goes into the
        // tag so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rent_house_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyRentHouseEntity rentHouseEntity = getItem(position);
        bindBaseInfo(rentHouseEntity, holder);
        bindContractInfo(rentHouseEntity, holder);
        bindClickListeners(rentHouseEntity, holder);
        return convertView;
    }

    /**
     * New listeners are set on every bind, replacing those of the row's previous item, so each
     * click acts on the entity captured for this position.
     */
    private void bindClickListeners(final MyRentHouseEntity entity,ViewHolder holder) {
        holder.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigateManager.gotoRentHouseDetailActivity(context, entity.getHouse_uid()+"");
            }
        });
        holder.stewardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAgent reads agent_info without a null check, so this click does nothing for
                // an entity without agent info.
                if (entity.getAgent_info()==null) {
                    return;
                }
                // The context is cast to Activity here, so an adapter built with a non-Activity
                // context fails on this click.
                NavigateManager.gotoContactAgentActivity(((Activity) context),getAgent(entity));
            }
        });
        holder.moreRecordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigateManager.goToPaymentHistoryActivity(context,entity.getRoom_id()+"");
            }
        });
    }

    /**
     * Maps contract status to row content. -2, -1 and 0 show only a status text and hide the money
     * block. 1 shows the money block with the latest repayment. 2 shows the paid-off text and the
     * record link. A null contract hides the money block; any other status leaves the views as they were.
     */
    private void bindContractInfo(MyRentHouseEntity entity, ViewHolder holder) {
        // The name is cleared when there is no agent so a recycled row does not show another
        // house's agent.
        if (entity.getAgent_info()!=null) {
            holder.stewardView.setText(entity.getAgent_info().getAgent_name());
        } else {
            holder.stewardView.setText("");
        }
        if (entity.getContract_info()!=null) {
            MyRentHouseContractEntity contractInfo = entity.getContract_info();
            switch (contractInfo.getStatus()){
                case -2:
                    holder.statusView.setText(context.getString(R.string.item_rent_house_money_record_not_apply_status));
                    holder.moneyLayout.setVisibility(View.GONE);
                    break;
                case -1:
                    holder.statusView.setText(context.getString(R.string.item_rent_house_money_record_apply_fail_status));
                    holder.moneyLayout.setVisibility(View.GONE);
                    break;
                case 0:
                    holder.statusView.setText(context.getString(R.string.item_rent_house_money_record_apply_ing_status));
                    holder.moneyLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    // The record link and the latest-repayment area are shown only when the
                    // repayment list is non-null and non-empty.
                    holder.moreRecordView.setVisibility(contractInfo.getRepaymentHistory()==null||contractInfo.getRepaymentHistory().isEmpty()?View.GONE:View.VISIBLE);
                    holder.newestInfoLayout.setVisibility(contractInfo.getRepaymentHistory()==null||contractInfo.getRepaymentHistory().isEmpty()?View.GONE:View.VISIBLE);
                    holder.statusView.setText(context.getString(R.string.item_rent_house_money_record_apply_success_status));
                    holder.moneyLayout.setVisibility(View.VISIBLE);
                    holder.rentTitleView.setText(context.getString(R.string.item_rent_house_money_record_rent_title, contractInfo.getTotal_price(), contractInfo.getStage_total(), contractInfo.getStage_done()));
                    if (contractInfo.getRepaymentHistory()!=null&&!contractInfo.getRepaymentHistory().isEmpty()) {
                        // The first entry of the history is the repayment shown in the row.
                        MyRentHouseContractRepaymentHistoryEntity firstRepayment = contractInfo.getRepaymentHistory().get(0);
                        // The repay date string must parse as a long, otherwise Long.parseLong
                        // throws NumberFormatException while the row is drawn; the number is
                        // handed to FormatUtil for display.
                        holder.nextDateView.setText(context.getString(R.string.item_rent_house_money_record_next_date, FormatUtil.convertLongToChinaDateValue(Long.parseLong(firstRepayment.getRepayDate()))));
                        holder.currentDateView.setText(context.getString(R.string.item_rent_house_money_record_current_date, firstRepayment.getInstallment(), firstRepayment.getSumAmount()));
                        // Status 1 and 4 both show the not-paid text and 2 shows the paid text;
                        // any other value leaves currentStatusView with whatever text the reused
                        // row had.
                        switch (firstRepayment.getRepayStatus()){
                            case 1:
                                holder.currentStatusView.setText(context.getString(R.string.item_rent_house_money_record_other_stage_not_pay));
                                break;
                            case 2:
                                holder.currentStatusView.setText(context.getString(R.string.item_rent_house_money_record_other_stage_pay));
                                break;
                            case 4:
                                holder.currentStatusView.setText(context.getString(R.string.item_rent_house_money_record_other_stage_not_pay));
                                break;
                        }
                    }

                    break;
                case 2:
                    // A paid-off contract keeps the money block and record link visible but hides
                    // the latest-repayment area, so the date and status views inside it are not
                    // refreshed here.
                    holder.moneyLayout.setVisibility(View.VISIBLE);
                    holder.statusView.setText(context.getString(R.string.item_rent_house_money_record_other_stage_pay_over));
                    holder.moreRecordView.setVisibility(View.VISIBLE);
                    holder.newestInfoLayout.setVisibility(View.GONE);
                    holder.rentTitleView.setText(context.getString(R.string.item_rent_house_money_record_rent_title, contractInfo.getTotal_price(), contractInfo.getStage_total(), contractInfo.getStage_done()));
                    break;
            }
        } else {
            // Only moneyLayout is hidden; statusView keeps its previous text when the row is
            // reused from an item that had a contract.
            holder.moneyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the gallery on every bind: a fresh RentEntrustHouseItemPhotoGalleryView is created
     * and the container is emptied before fillView, so photos from the row's previous item are
     * cleared before new ones are added.
     */
    private void bindBaseInfo(MyRentHouseEntity entity, ViewHolder holder) {
        holder.titleView.setText(entity.getProperty_address());
        // The price is shown as the deal price followed by a fixed unit suffix, and the rent
        // period below joins start and end dates with a fixed separator.
        holder.priceView.setText(entity.getDeal_price() + "元/月");
        holder.typeView.setText(entity.getHouse_type());
        holder.rentTimeView.setText(entity.getStart_date() + "至" + entity.getEnd_date());
        RentEntrustHouseItemPhotoGalleryView phv = new RentEntrustHouseItemPhotoGalleryView(((Activity) context),"MyRentHouseType");
        holder.galleryContent.setVisibility(View.VISIBLE);
        holder.galleryContent.removeAllViews();
        phv.fillView(entity,holder.galleryContent);
    }


    /**
     * Holds the row's views once looked up; the fields are package-private so the injector in this
     * package can assign them.
     */
    static class ViewHolder {
        TextView titleView;
        TextView priceView;
        TextView typeView;
        TextView rentTimeView;
        LinearLayout middleContent;
        LinearLayout galleryContent;
        LinearLayout itemContent;
        TextView statusView;
        TextView stewardView;
        TextView rentTitleView;
        TextView nextDateView;
        TextView currentDateView;
        TextView currentStatusView;
        TextView moreRecordView;
        LinearLayout moneyLayout;
        LinearLayout moneyContentLayout;
        RelativeLayout newestInfoLayout;

        ViewHolder(View view){
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Copies the entity's agent name, id, IM value and avatar into an AgentInfo produced by a
     * throwaway AppointmentScheduleEntity. All four values are read straight from agent_info, so
     * it must be non-null on entry.
     */
    public AppointmentScheduleEntity.AgentInfo getAgent(MyRentHouseEntity entity){
        AppointmentScheduleEntity house =new AppointmentScheduleEntity();
        return house.getNewAgentInfo(entity.getAgent_info().getAgent_name(),entity.getAgent_info().getAgent_id(),
                entity.getAgent_info().getAgent_im(),entity.getAgent_info().getAgent_avatar());
    }
}
