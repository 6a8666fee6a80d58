/*
 * Builds a block of label and value rows for a detail page. fillContent inflates the block and
 * binds its fields, then dispatches to the community or house binder; both pass parallel label and
 * value arrays to a row builder that adds one row to containerLayout per non-empty value. House
 * rows past index 5 start hidden and the look-more text reveals them; data of any other type adds
 * the block with no rows.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.CommunityDetailEntity;
import com.dalmevio.rentcustomer.widget.HouseDetailItemLinearLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * Label/value block for a community or a house. fillContent chooses the rows by the runtime
 * type of the data.
 */
public class DetailInfoItemView extends DetailViewInteface<Object> {

	/**
	 * Supplies the house values; bindHouseInfo reads only the first nine getters, from
	 * getHouseFeatures to getHouseRoomType.
	 */
	public interface IHouseDetailInfoEntity {
		public String getHouseFeatures();
		// 租赁方式
		public String getRentType();
		// 付款方式
		public String getPayType();
		// 可入住日期
		public String getPrincipalDate();
		// 出租面积
		public String getRentArea();
		// 户型
		public String getHouseTypeA();
		// 装修情况
		public String getDecoration();
		// 层度信息
		public String getFloorInfo();
		// 房源类型 (合租/整租)
		public String getHouseRoomType();
		// 朝向
		public String getDirection();
		// 楼层
		public String getFloor();
		// 总楼层
		public String getTopFloor();
		// 厅
		public String getLivingRoom();
		// 卫
		public String getWashRoom();
		// 室
		public String getRoom();
		// 户型 （几室几厅）
		public String getHouseType();

	}

	LinearLayout containerLayout;
	TextView bottomInfoText;
 View lineView;
	TextView lookMoreText;
	private int visibleCount = 1;
	/**
	 * Collects every house row built by addFoldableInfoItems so the look-more click can show all
	 * of them; nothing here clears it, so repeated fillContent calls on one object keep adding to
	 * it.
	 */
	private ArrayList<HouseDetailItemLinearLayout> itemViews = new ArrayList<HouseDetailItemLinearLayout>();

	public DetailInfoItemView(Activity activity) {
		super(activity);
	}

	public DetailInfoItemView(Activity activity, int visibleCount) {
		super(activity);
		this.visibleCount = visibleCount;
	}

	private void bindCommunityInfo(CommunityDetailEntity entity) {
		// Labels and values pair by index, and the value array is read using the label array's
		// length. Both arrays must keep the same order and size. The entity holds no parking, plot
		// ratio or developer, so those rows are skipped as empty.
		addInfoItems(new String[] { "房屋类型", "建筑类型", "建成年代", "物业费", "总户数",
				"车位", "绿化率", "容积率", "开发商", "物业公司", },
				new String[] { entity.getPurpose(),
						entity.getBuilding_type(), entity.getBuilt_year(),
						entity.getProperty_cost(),
						entity.getTotal_room_num() + "", null,
						entity.getGreening_rate(), null,
						null,
						entity.getProperty_company() });

	}

	private void bindHouseInfo(IHouseDetailInfoEntity entity) {
		addFoldableInfoItems(
				new String[] { "房屋特点", "租赁方式", "付款方式", "可入住日期", "面积",
						"户型", "装修情况", "楼层", "类型", },
				new String[] {
						entity.getHouseFeatures(),
						entity.getRentType(),
						entity.getPayType(),
						entity.getPrincipalDate(),
						entity.getRentArea(),
						entity.getHouseTypeA(),
						entity.getDecoration(),
						entity.getFloorInfo(),
						entity.getHouseRoomType() });
	}

	private void addFoldableInfoItems(String[] titles, String[] contents) {
		final int count = titles.length;
		Logger.d("DetailInfoItemView", "count=" + count);
		// TextUtils.isEmpty treats null and empty alike, so either drops its row; contents must be
		// at least as long as titles or indexing throws.
		for (int i = 0; i < count; i++) {
			if (!TextUtils.isEmpty(contents[i])) {
				HouseDetailItemLinearLayout rowLayout = new HouseDetailItemLinearLayout(
						activity);
				// Hiding goes by array index, not by rows added: indices 6 to 8 (装修情况, 楼层, 类型)
				// start hidden even when earlier values were empty and fewer than six rows show.
				if (i > 5) {
					rowLayout.setVisibility(View.GONE);
				}
				rowLayout.setTitleColor(activity.getResources().getColor(
						2131296329));
				rowLayout.setContentColor(activity.getResources().getColor(
						2131296329));
				itemViews.add(rowLayout);
				// The line is hidden only on the row for the final index, so when the final value
				// is empty no row has its line hidden.
				if (i == count - 1) {
					rowLayout.hideViewLine();
				}
				rowLayout.setTitleAndContentText(titles[i], contents[i]);
				containerLayout.addView(rowLayout);
			}
		}
		// The click hides the look-more text itself and makes every collected row visible, so the
		// reveal happens once and cannot be folded back from here.
		lookMoreText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View clicked) {
				lookMoreText.setVisibility(View.GONE);
				Logger.d("DetailInfoItemView",itemViews.size()+"");
				for (HouseDetailItemLinearLayout item : itemViews) {
					item.setVisibility(View.VISIBLE);
				}
			}
		});
		
	}
	
	
	private void addInfoItems(String[] titles, String[] contents) {
		final int count = titles.length;
		for (int i = 0; i < count; i++) {
			if (!TextUtils.isEmpty(contents[i])) {
				HouseDetailItemLinearLayout rowLayout = new HouseDetailItemLinearLayout(
						activity);
				rowLayout.setTitleColor(activity.getResources().getColor(2131296329));
				rowLayout.setContentColor(activity.getResources().getColor(2131296329));
				if (i == count - 1) {
					rowLayout.hideViewLine();
				}
				// Only a label equal to 特点 is drawn with setContentFeature; the community labels
				// passed to this method do not include it, so their rows use plain title and
				// content.
				if (titles[i].equals("特点")) {
					rowLayout.setContentFeature(activity, contents[i]);
				} else {
					rowLayout.setTitleAndContentText(titles[i], contents[i]);
				}
				containerLayout.addView(rowLayout);
			}
		}
	}

	@Override
	protected void fillContent(Object obj, LinearLayout linearLayout) {
		View childView = LayoutInflater.from(activity).inflate(
				R.layout.detail_info_item_view, null);
		ButterKnife.inject(this, childView);
		// Community data hides both the bottom info and look-more text; house data shows look-more
		// so the hidden rows can be revealed.
		if (obj instanceof CommunityDetailEntity) {
			bottomInfoText.setVisibility(View.GONE);
			lookMoreText.setVisibility(View.GONE);
			bindCommunityInfo((CommunityDetailEntity) obj);
		} else if (obj instanceof IHouseDetailInfoEntity) {
			bottomInfoText.setVisibility(View.GONE);
			lookMoreText.setVisibility(View.VISIBLE);
			bindHouseInfo((IHouseDetailInfoEntity) obj);
		}

		// The block is appended even when obj matches neither type, leaving an empty container.
		linearLayout.addView(childView);
	}

}
