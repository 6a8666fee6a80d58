/*
 * Shows rental house listings, one row per RentHouseListEntity, with title, region, area, room
 * count, rent type, monthly price, an optional description, a cover image and a status badge.
 * getView recycles a ViewHolder and then runs four binders in turn, for status, choice box, cover
 * and text. In choice mode each row shows a check box whose taps are reported to a registered
 * listener rather than toggled here. updateChooseStatus flips an entity's choose flag and redraws,
 * and getLastId gives the uid of the last loaded entity.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentHouseListEntity;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * <p>房源列表适配器</p>
 */
public class HouseListAdapter<T extends Object> extends BaseListAdapter<RentHouseListEntity> {
    private int position;
    /**
     * 默认禁用选框
     */
    private boolean choiceMode = false;

    private onClickCustomerHouseListener listener;

    /**
     * Called with the adapter's position field as brokerPosition, the tapped row's index, and the
     * entity's choose flag as it stands at the tap.
     */
    public interface onClickCustomerHouseListener {
        public void onClickCustomerHouseListener(int brokerPosition, int position, boolean isChoice);
    }

    /**
     * ImageLoader的显示参数
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisc(true)
            .showImageOnLoading(R.drawable.default_img_null)
            .showImageForEmptyUri(R.drawable.default_img_null)
            .showImageOnFail(R.drawable.default_img_null).build();

    public HouseListAdapter(Context context) {
        super(context);
    }

    /**
     * Choice mode can only be set through this constructor; the one-argument constructor leaves it
     * off.
     */
    public HouseListAdapter(Context context, boolean choiceMode) {
        this(context);
        this.choiceMode = choiceMode;
    }

    @Override
    public RentHouseListEntity getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_customer_house, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final RentHouseListEntity entity = getItem(position);

        bindStatus(viewHolder, entity);
        bindChoice(position, viewHolder, entity);
        bindCover(viewHolder, entity);
        bindInfo(viewHolder, entity);

        return convertView;
    }

    /**
     * 获取最后一个的UID
     *
     * @return 列表为空时返回"0"
     */
    public String getLastId() {
        // A null data list also yields "0". Otherwise the uid comes from the last index, e.g.
        // index 19 when 20 items are loaded.
        if (getData() == null || getData().size() == 0)
            return "0";
        return getData().get(getData().size() - 1).getUid();
    }

    /**
     * 绑定公共数据
     *
     * @param viewHolder 视图持有者
     * @param entity     数据对象
     */
    private void bindInfo(ViewHolder viewHolder, RentHouseListEntity entity) {
        //赋值标题
        viewHolder.titleView.setText(entity.getTitle());
        //赋值地址
        viewHolder.communityView.setText(entity.getRegion());
        //赋值面积
        viewHolder.areaView.setText(entity.getRent_area());
        //赋值房型
        viewHolder.roomView.setText(entity.getRoom() + "居");
                String rent_type = entity.getRent_type();
                //赋值租赁类型
        viewHolder.rentTypeView.setText(rent_type);
        //赋值租金范围
        viewHolder.rentPriceView.setText(context.getString(R.string.price_yuan_every_month, entity.getRent_price()));

        //主要信息
        if (!IsNullOrEmpty.isEmpty(entity.getDescription())) {
            // Visibility is set in both branches because a recycled row may still show the
            // previous entity's description.
            viewHolder.otherView.setVisibility(View.VISIBLE);
            viewHolder.otherView.setText(entity.getDescription());
        } else {
            viewHolder.otherView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定图片
     *
     * @param viewHolder 视图持有者
     * @param entity     数据对象
     */
    private void bindCover(ViewHolder viewHolder, RentHouseListEntity entity) {
        // A missing cover hides the image view entirely instead of showing the placeholder. Only
        // non-empty URLs reach ImageLoader, which uses imageOptions for memory and disk caching
        // and shows the placeholder while loading or on failure.
        if (IsNullOrEmpty.isEmpty(entity.getCover_photo())) {
            viewHolder.coverView.setVisibility(View.GONE);
        } else {
            viewHolder.coverView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(entity.getCover_photo(), viewHolder.coverView, imageOptions);
        }
    }

    /**
     * 绑定房源当前状态
     *
     * @param viewHolder 视图持有者
     * @param entity     数据对象
     */
    private void bindStatus(ViewHolder viewHolder, RentHouseListEntity entity) {

        // For "出租中" the badge is hidden, while "已出租" and "装修中" show it with different backgrounds.
        // No other value changes its visibility or background.
        viewHolder.statusView.setText(entity.getStatus());
        if ("出租中".equals(entity.getStatus())) {
            viewHolder.statusView.setVisibility(View.GONE);
        } else if ("已出租".equals(entity.getStatus())) {
            viewHolder.statusView.setVisibility(View.VISIBLE);
            viewHolder.statusView
                    .setBackgroundResource(R.drawable.item_collect_come_house_state_rent_grey_adapter_color);
        } else if ("装修中".equals(entity.getStatus())) {
            viewHolder.statusView.setVisibility(View.VISIBLE);
            viewHolder.statusView
                    .setBackgroundResource(R.drawable.item_collect_come_house_state_rent_yellow_adapter_color);
        }
    }

    public void setOnClickCustomerHouseListener(onClickCustomerHouseListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定是否选中
     *
     * @param position   序号
     * @param viewHolder 视图持有者
     * @param entity     数据对象
     */
    private void bindChoice(final int position, ViewHolder viewHolder, final RentHouseListEntity entity) {
        // With choice mode off, both the frame and the icon are hidden and no listener is
        // attached.
        if (!choiceMode) {
            viewHolder.choiceLayout.setVisibility(View.GONE);
            viewHolder.choiceIcon.setVisibility(View.GONE);
        } else {
            viewHolder.choiceLayout.setVisibility(View.VISIBLE);
            // A "失效" or "已出租" entity shows the invalid label and starts from the cancel icon, but
            // the choose flag checked next still decides the final icon.
            if ("失效".equals(entity.getStatus()) || "已出租".equals(entity.getStatus())) {
                viewHolder.choiceIcon.setImageResource(R.drawable.icon_check_box_cancel);
                viewHolder.invalidView.setVisibility(View.VISIBLE);
                viewHolder.choiceIcon.setClickable(true);
            } else
                viewHolder.invalidView.setVisibility(View.GONE);
            viewHolder.choiceIcon.setVisibility(View.VISIBLE);
            if (entity.isChoose())
                viewHolder.choiceIcon.setImageResource(R.drawable.icon_check_box_ok);
            else viewHolder.choiceIcon
                        .setImageResource(R.drawable.icon_check_box_cancel);

            // A tap does not change the flag; it only passes the current flag to the listener. A
            // fresh listener is set on each bind, so a recycled row reports its new position and
            // entity.
            viewHolder.choiceIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        listener.onClickCustomerHouseListener(HouseListAdapter.this.position, position, entity.isChoose());
                    }
                }
            });
        }
    }

    /**
     * Writes the flag only when position is below the data size; larger positions are ignored.
     */
    private void setChoose(int position, boolean bool) {

        if (getData().size() > position)
            getData().get(position).setIsChoose(bool);
    }

    /**
     * Toggles the choose flag at position, e.g. false becomes true. It redraws even when the data
     * is null or empty, in which case nothing is toggled.
     */
    public void updateChooseStatus(int position) {
        if (getData() != null && !getData().isEmpty()) {
            setChoose(position, !getData().get(position).isChoose());
        }

        notifyDataSetChanged();
    }

    /**
     * Holds the twelve row views that ButterKnife.inject fills, so getView and the binders do not
     * search the row each time.
     */
    static class ViewHolder {
        ImageView choiceIcon;
        TextView titleView;
        TextView communityView;
        TextView roomView;
        TextView areaView;
        TextView rentTypeView;
        TextView otherView;
        TextView rentPriceView;
        ImageView coverView;
        TextView statusView;
        TextView invalidView;
        FrameLayout choiceLayout;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
