/*
 * Lists the chosen business districts as chips, with one chip at a time highlighted and given a
 * close icon. The caller passes in bizList, and the adapter edits that same list in place, capping
 * it at 10 entries. After each add or delete it reports the size through
 * OnBizCountChangedListener, where 0 means the add was refused or the list was empty. Tapping a
 * chip selects it. Tapping the close icon deletes that chip, selects the new last entry, then
 * notifies the optional delete listener.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.SpecificBizEntity;

import java.util.ArrayList;

public class AddDistrictBizAdapter extends BaseAdapter {

  private Context context;
  private ArrayList<SpecificBizEntity> bizList;
  private LayoutInflater inflater;
  private OnDeleteItemClickListener deleteListener;
  private OnBizCountChangedListener countListener;

  public AddDistrictBizAdapter(Context context, ArrayList<SpecificBizEntity> bizList,
                               OnBizCountChangedListener listener) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.bizList = bizList;
    this.countListener = listener;
    // Selects the last entry from the start; a null or empty list is left as is.
    updateStatus(getLastPosition());
  }

  /**
   * Gives -1 when there are no entries; updateStatus then returns without changes.
   */
  private int getLastPosition() {
    return hasBizList() ? bizList.size() - 1 : -1;
  }

  private boolean hasBizList() {
    return !(bizList == null || bizList.isEmpty());
  }

  /**
   * Adds only while fewer than 10 entries exist, and the new entry becomes the selected one. A
   * full or null list reports 0 instead of a size.
   */
  public void addNewBiz(SpecificBizEntity entity) {
    if (bizList != null && bizList.size() < 10) {
      bizList.add(entity);
      updateStatus(getLastPosition());
      // countListener is called without a null check, so the constructor's listener is required.
      countListener.onBizChanged(bizList.size());
    } else {
      countListener.onBizChanged(0);
    }
    notifyDataSetChanged();
  }

  /**
   * An out-of-range position removes nothing but still reports the current size. After a removal
   * the last entry is selected; deleting index 1 of three leaves two with index 1 selected.
   */
  public void deleteCommunity(int position) {
    if (hasBizList()) {
      if (position >= 0 && position < bizList.size()) {
        bizList.remove(position);
        updateStatus(getLastPosition());
      }
      countListener.onBizChanged(bizList.size());
    } else {
      countListener.onBizChanged(0);
    }
    notifyDataSetChanged();
  }

  public ArrayList<SpecificBizEntity> getBizList() {
    return bizList;
  }

  @Override public int getCount() {
    return bizList != null ? bizList.size() : 0;
  }

  @Override public SpecificBizEntity getItem(int position) {
    return bizList.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  /**
   * Rows are recycled through the ViewHolder tag. Each branch resets background, colour and icon
   * visibility so a reused row keeps no look from an earlier row. The listeners capture the
   * position at bind time.
   */
  @Override public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.selected_biz_layout, null);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else viewHolder = (ViewHolder) convertView.getTag();
    viewHolder.communityName.setText(bizList.get(position).getBiz_area_name());
    if (getItem(position).isSelected()) {
      viewHolder.communityLayout.setBackgroundResource(R.drawable.icon_add_community_adapter_selected);
      viewHolder.communityName.setTextColor(context.getResources().getColor(R.color.orange));
      viewHolder.closeIcon.setVisibility(View.VISIBLE);
      viewHolder.closeIcon.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          deleteCommunity(position);
          if (deleteListener != null) {
            deleteListener.onDeleteItemClick();
          }
        }
      });
    } else {
      viewHolder.communityLayout.setBackgroundResource(R.drawable.icon_add_community_adapter_default);
      viewHolder.communityName.setTextColor(context.getResources().getColor(R.color.font_normal_gray));
      viewHolder.closeIcon.setVisibility(View.GONE);
    }
    convertView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        updateStatus(position);
      }
    });
    return convertView;
  }

  public void setOnDeleteItemClickListener(OnDeleteItemClickListener listener) {
    this.deleteListener = listener;
  }

  /**
   * Selects position and clears every other flag. An out-of-range position leaves the flags
   * unchanged but still refreshes the list.
   */
  public void updateStatus(int position) {
    if (hasBizList()) {
      if (position >= 0 && position < bizList.size()) {
        for (int i = 0; i < bizList.size(); i++) {
          if (i == position) {
            bizList.get(i).setSelected(true);
          } else {
            bizList.get(i).setSelected(false);
          }
        }
      }
      notifyDataSetChanged();
    }
  }

  static class ViewHolder {
    TextView communityName;
    ImageView closeIcon;
    LinearLayout communityLayout;

    /**
     * The fields are filled by AddDistrictBizAdapter$ViewHolder$$ViewInjector through ButterKnife.
     */
    ViewHolder(View view) {
      ButterKnife.inject(this, view);
    }
  }

  public interface OnDeleteItemClickListener {
    void onDeleteItemClick();
  }

  public interface OnBizCountChangedListener {
    void onBizChanged(int size);
  }
}
