/*
 * Shows one repayment record per row: the real repay date, the installment number, the amount and
 * a paid or unpaid status with its colour. Row views are recycled through a ViewHolder kept in the
 * view's tag, and each field is filled from string resources formatted with the entity's values.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.PaymentHistoryEntity;
import com.dalmevio.rentcustomer.util.FormatUtil;

public class PaymentHistoryAdapter extends BaseListAdapter<PaymentHistoryEntity>{

    public PaymentHistoryAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView = inflater.inflate(R.layout.item_payment_history,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        PaymentHistoryEntity entity = getItem(position);
        // realRepayDate must hold a string that Long.parseLong accepts; otherwise a
        // NumberFormatException is thrown while drawing the row.
        holder.dateView.setText(context.getString(R.string.customer_repayment_record_activity_next_date, FormatUtil.convertLongToChinaDateValue(Long.parseLong(entity.getRealRepayDate()))));
        holder.numberView.setText(context.getString(R.string.customer_detail_repayment_repay_times, entity.getInstallment()));
        holder.priceView.setText(context.getString(R.string.customer_detail_repayment_repay_total_price, entity.getSumAmount()));
        // Statuses 1 and 4 share the unpaid text and colour, and 2 uses the paid ones; for any
        // other status both the text and the colour stay as the recycled row left them.
        switch (entity.getRepayStatus()) {
            case 1:
                holder.statusView.setText(context.getString(R.string.customer_detail_repayment_repay_status_no));
                // Colours come from literal resource ids; the same id serves both unpaid cases.
                holder.statusView.setTextColor(context.getResources().getColor(2131296348));
                break;
            case 2:
                holder.statusView.setText(context.getString(R.string.customer_detail_repayment_repay_status_yes));
                holder.statusView.setTextColor(context.getResources().getColor(2131296329));
                break;
            case 4:
                holder.statusView.setText(context.getString(R.string.customer_detail_repayment_repay_status_no));
                holder.statusView.setTextColor(context.getResources().getColor(2131296348));
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        TextView dateView;
        TextView numberView;
        TextView statusView;
        TextView priceView;
        ViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }

}
