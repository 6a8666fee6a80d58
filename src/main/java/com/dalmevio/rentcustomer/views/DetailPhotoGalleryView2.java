/*
 * Builds a horizontal strip of rental listing cards for one of three sections: houses in a
 * community, other rooms in the same community as a rental, or recommended rooms. fillContent
 * inflates the shared gallery layout, binds its views and calls bindEntity. bindEntity picks the
 * section from the object's class and, for a RentDetailEntity, from its type key, sets title bar
 * visibility and hands off to a fill method. Each fill method sets titles and the more link, then
 * turns list entries into cards with getItemView and adds them to photoContainer. The layout is
 * appended only when bindEntity returns true.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.CommunityDetailEntity;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.entity.RentHouseListEntity;
import com.dalmevio.rentcustomer.entity.RentRoomsInCommunityEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.ui.RentHouseDetailActivity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Description:房源轮播小图类
 */
public class DetailPhotoGalleryView2 extends DetailViewInteface<Object> {

	TextView tvBigTitle;
	LinearLayout llBigTitle;
	TextView tvTitleTemp;
	TextView tvTitleMore;
	RelativeLayout llSmallTitle;
	LinearLayout photoContainer;
	HorizontalScrollView hsGrallery;
	TextView houseDescriptionInfo;
	TextView lookMoreVillageInfo;
	RelativeLayout houseVillageDescription;
	
	/**
	 * Cards cache their cover images in memory and on disk and show no placeholder while loading,
	 * for empty URIs or on failure.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).showImageOnLoading(null).showImageForEmptyUri(null).showImageOnFail(null).build();
	private FragmentManager fragmentManager;
	private Context context;
	private String communityId;
	

	public DetailPhotoGalleryView2(Activity activity,FragmentManager fragmentManager) {
		super(activity);
		this.context = activity;
		this.fragmentManager = fragmentManager;
	}
	
	public DetailPhotoGalleryView2(Activity activity,FragmentManager fragmentManager,String communityId){
		super(activity);
		this.context = activity;
		this.fragmentManager = fragmentManager;
		this.communityId = communityId;
	}

	/**
	 * 填充小区的信息
	 * @param entity
	 * @return 没有数据时为true
	 */
	private boolean fillCommunity(CommunityDetailEntity entity){
		// A null or empty house list returns true and leaves the more link, title and strip
		// untouched; otherwise the link and title are set and every house becomes a card.
		boolean isNoData = false;
		List<RentHouseListEntity> list = entity.getRent_house_list();
		if(list == null || list.size() == 0){
			isNoData = true;
		}else{
			setCommunityRoomsLink(entity);//添加加载更多房源信息
			setCommunityTitle(entity);
			int count = list.size();
			for(int i = 0;i < list.size();i++){
				View view = getItemView(list.get(i));
				// All cards but the last get half the window width and a right margin. The last is
				// added without these params, so no trailing margin follows it; for three houses,
				// cards 0 and 1 get the params and card 2 does not.
				if(i != count - 1){
					photoContainer.addView(view, getLayoutParams());
				}else{
					photoContainer.addView(view);
				}
			}
		}
		return isNoData;
	}
	
	/**
	 * 填充同小区房源
	 * @param entity
	 * @return 没有数据时为true
	 */
	private boolean fillRentDetail(final RentDetailEntity entity){
		boolean isNoData = false;
		ArrayList<RentRoomsInCommunityEntity> mList = (ArrayList<RentRoomsInCommunityEntity>) entity.getRent_rooms_in_community();
		List<RentRoomsInCommunityEntity> subList = mList;
		if(mList.size() == 0){
			isNoData = true;
		}else{
			setRentRoomsLink(entity);
			setRentTitle(entity);
			
			// Besides the strip, this section fills the big title, the community description text
			// and a link that opens the community's detail page by its id.
			tvBigTitle.setText(activity.getResources().getString(R.string.village_title));
			
			houseDescriptionInfo.setText(entity.getCommunity_info());
			lookMoreVillageInfo.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					NavigateManager.gotoCommunityDetailActivity((Activity) context, entity.getCommunity_id());
				}
			});
			
			int count = subList.size();
			for(int i = 0;i < subList.size();i++){
				View view = getItemView(subList.get(i));
				if(i != count - 1){
					photoContainer.addView(view, getLayoutParams());
				}else{
					photoContainer.addView(view);
				}
			}
		}
		return isNoData;
	}
	
	/**
	 * 组装数据
	 * @param obj
	 * @return 需要显示时为true
	 */
	private boolean bindEntity(Object obj){
		// isNoData stays false, so each early return below yields false and fillContent drops the
		// layout; this happens when a fill method reports an empty list.
		boolean isNoData = false;
		if(obj instanceof RentDetailEntity){
			llBigTitle.setVisibility(View.VISIBLE);
			RentDetailEntity entity =  (RentDetailEntity) obj;
			// Recommended rooms show only the big title bar, with no small title and no community
			// description.
			if(entity.getType().equals(RentHouseDetailActivity.recommandTypeKey)){//猜你喜欢
				llSmallTitle.setVisibility(View.GONE);
				houseVillageDescription.setVisibility(View.GONE);
 				// fillRecommendRooms returns true for an empty list, so this block is then not added.
 				if(fillRecommendRooms(entity)){
					return isNoData;
				}
			}else if(entity.getType().equals(RentHouseDetailActivity.villageTypeKey)){//同小区
				llSmallTitle.setVisibility(View.VISIBLE);
				houseVillageDescription.setVisibility(View.VISIBLE);
				if(fillRentDetail(entity)){
					return isNoData;
				}
			}
		}else if(obj instanceof CommunityDetailEntity){//小区数据
			llBigTitle.setVisibility(View.GONE);
			houseVillageDescription.setVisibility(View.GONE);
			if(fillCommunity((CommunityDetailEntity) obj)){
				return isNoData;
			}
		}
		
		// Reached after a successful fill, and also for any other object class or RentDetailEntity
		// type; in those cases the layout is added without being filled.
		return true;
	}
	
	/**
	 * 设置小区房源标题
	 * @param entity
	 */
	private void setCommunityTitle(CommunityDetailEntity entity){
		// Formats the title from the community name and room count, then colors the count. The
		// count's text is searched from the end of the formatted string, so only its last
		// occurrence is colored; for a count of 12 the span covers those two characters.
		String titleTempStr = activity.getResources().getString(R.string.tv_community, entity.getCommunity(),entity.getCommunity_rooms_count());
		SpannableString spStr = new SpannableString(titleTempStr);
		String rentRoomCountStr = entity.getCommunity_rooms_count()+"";
		int index = titleTempStr.lastIndexOf(rentRoomCountStr);
		spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ea5550")), index, index + rentRoomCountStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvTitleTemp.setText(spStr);
	}
	
	/**
	 * 设置同小区房源标题
	 * @param entity
	 */
	private void setRentTitle(RentDetailEntity entity){
		String titleTempStr = activity.getResources().getString(R.string.tv_community, entity.getCommunity(),entity.getCommunity_rooms_count());
		SpannableString spStr = new SpannableString(titleTempStr);
		String rentRoomCountStr = entity.getCommunity_rooms_count()+"";
		int index = titleTempStr.lastIndexOf(rentRoomCountStr);
		spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ea5550")), index, index + rentRoomCountStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvTitleTemp.setText(spStr);
	}
	
	/**
	 * 设置小区房源加载更多
	 * @param entity
	 */
	private void setCommunityRoomsLink(final CommunityDetailEntity entity){
		// The more link shows only above five rooms: a count of 5 hides it and 6 shows it.
		// Clicking opens the rent search list filtered by this community's id, as a string, and
		// its name.
		if(entity.getCommunity_rooms_count() > 5){
			tvTitleMore.setVisibility(View.VISIBLE);
			tvTitleMore.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					NavigateManager.gotoSearchHouseListSpecialActivity(activity,EFilterList.TYPE_HOUSE_SEARCH_RENT,EFilterList.TYPE_HOUSE_RENT,entity.getCommunity_id()+"",entity.getCommunity(),false);
				}
			});
		}else{
			tvTitleMore.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 设置同小区房源加载更多
	 * @param entity
	 */
	private void setRentRoomsLink(final RentDetailEntity entity){
		if(entity.getCommunity_rooms_count() > 5){
			tvTitleMore.setVisibility(View.VISIBLE);
			tvTitleMore.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					NavigateManager.gotoSearchHouseListSpecialActivity(activity,EFilterList.TYPE_HOUSE_SEARCH_RENT,EFilterList.TYPE_HOUSE_RENT,entity.getCommunity_id(),entity.getCommunity(),false);
				}
			});
		}else{
			tvTitleMore.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 填充猜你喜欢
	 */
	private boolean fillRecommendRooms(RentDetailEntity entity){
		// Sets the big title to the recommendation text before checking the count, so it is set
		// even when the list is empty and the section is then dropped.
		ArrayList<RentHouseListEntity> list = (ArrayList<RentHouseListEntity>)entity.getRecommend_rent_rooms();
		int count = list.size();
		tvBigTitle.setText(activity.getResources().getString(R.string.guess_you_like));
		// A single card clears the container padding and spans the full window width.
		if(count == 1){//如果只有一条数据，内容横向填满
			View view = getItemView(list.get(0));
			photoContainer.setPadding(0, 0, 0, 0);
			photoContainer.addView(view, getOnlyOneLayoutParams());
		}else if(count > 1){
			// With two or more cards, both param helpers give half the window width and a right
			// margin, so every card has the margin, the last one included.
			for(int i = 0;i < count;i++){
				View view = getItemView(list.get(i));
				if(i != count - 1){
					photoContainer.addView(view, getMarginRightLayoutParams());
				}else{
					photoContainer.addView(view, getLayoutParams());
				}
				
			}
 		}
 		return count == 0;
	}

	@Override
	protected void fillContent(Object obj, LinearLayout layout) {
		// Each call inflates a new layout and rebinds the fields to it, so bindEntity writes into
		// this call's views.
		View v = inflater.inflate(R.layout.detail_photogallerview, null);
		ButterKnife.inject(this, v);
		if (bindEntity(obj)) {
			layout.addView(v);
		}
	}

	
	/**
	 * Builds one card: loads the cover image into iv_gallery, fills the title, the area and floor
	 * (each with a trailing space) and the price, and opens the rental detail page for the
	 * entity's uid on click.
	 */
	public View getItemView(final IGallerEntity entity) {
		View v = inflater.inflate(R.layout.detail_photogallery_item2, null);
		ImageView ivPhoto = (ImageView) v.findViewById(R.id.iv_gallery);
		ImageLoader.getInstance().displayImage(entity.getCoverPhoto(),
				ivPhoto, imageOptions);
		TextView tvTItle = (TextView) v.findViewById(R.id.tv_title);
		TextView tvRoomArea = (TextView) v.findViewById(R.id.tv_room_area);
		TextView tvFloor = (TextView) v.findViewById(R.id.tv_floor);
		TextView tvPrice = (TextView) v.findViewById(R.id.tv_prive);
		tvTItle.setText(entity.getTitle());
		tvRoomArea.setText(entity.getRentArea()+" ");
		tvFloor.setText(entity.getFloorStr()+" ");
		tvPrice.setText(entity.getRentPrice());
		
		v.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				NavigateManager.gotoRentHouseDetailActivity(context, entity.getUid());
			}
		});
		return v;
	}

	/**
	 * 替换布局lp以设置margin
	 */
	public LinearLayout.LayoutParams getLayoutParams() {
		// Width is the window width from DisplayUtil times 1, then divided by 2 in integer math,
		// so both 1080 and 1081 give 540; the right margin is the inherited margin.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.rightMargin = margin;
		lp.width = DisplayUtil.getWindowWidth(activity) * 1/2;
		return lp;
	}
	
	/**
	 * Item横向margin布局
	 */
	public LinearLayout.LayoutParams getMarginRightLayoutParams(){
		// Builds the same params as getLayoutParams.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.rightMargin = margin;
		lp.width = DisplayUtil.getWindowWidth(activity) * 1/2;
		return lp;
	}
	
	/**
	 * 只有一条数据时的布局
	 */
	public LinearLayout.LayoutParams getOnlyOneLayoutParams(){
		// Full window width with no margin, for a lone recommended card.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.width = DisplayUtil.getWindowWidth(activity);
		return lp;
	}

	/**
	 * Card data read by getItemView; the listing entities passed to it by the fill methods
	 * implement this.
	 */
	public interface IGallerEntity {
		public String getCoverPhoto();
		
		public String getUid();
		
		public String getTitle();
		
		public String getRentArea();
		
		public String getFloorStr();
		
		public String getRentPrice();
	}
}
