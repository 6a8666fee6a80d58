/*
 * Screen showing one rental listing, identified by the `uid` intent extra. `onCreate` asks the
 * control to load the listing and builds the section views. `getRentHouseDetailCallBack` then
 * reads the loaded entity from `modelMap` key 1, sets the favorite and wish-list widgets, and
 * appends each section to `llContainer`. Favorite and wish actions need a token. Without one they
 * open login with request code 9 or 10, and `onActivityResult` retries the action when login
 * returns `RESULT_OK`. Results of the favorite and wish requests come back through
 * `addRentHouseFavoriteCallBack` and `addWishCallBack`.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.entity.detailhouse.TitleEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.dialog.AddWishListDialog;
import com.dalmevio.rentcustomer.ui.listener.ShareItemClickListener;
import com.dalmevio.rentcustomer.ui.share.ShareManager;
import com.dalmevio.rentcustomer.ui.share.detail.HouseDetailShareImpl;
import com.dalmevio.rentcustomer.ui.share.view.BottomGirdActionView;
import com.dalmevio.rentcustomer.ui.share.view.ShareAdapter;
import com.dalmevio.rentcustomer.util.AnimationUtil;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.views.DetailExpandableTextView;
import com.dalmevio.rentcustomer.views.DetailInfoItemView;
import com.dalmevio.rentcustomer.views.DetailLocationView;
import com.dalmevio.rentcustomer.views.DetailManagerInfoView;
import com.dalmevio.rentcustomer.views.DetailPhotoGalleryView2;
import com.dalmevio.rentcustomer.views.DetailPhotoView;
import com.dalmevio.rentcustomer.views.DetailRoomateGalleryView;
import com.dalmevio.rentcustomer.views.DetailTitleView;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;
import com.manuelpeinado.fadingactionbar.view.ObservableScrollView;
import com.manuelpeinado.fadingactionbar.view.OnScrollChangedCallback;

import java.util.List;

public class RentHouseDetailActivity extends BaseActivity<SingleControl> {
	private static String tag = "RentHouseDetailActivity";

	// Views from layout
	LinearLayout llContainer;
	ImageView ivGotoTop;
	ObservableScrollView wrapScroll;
	ImageView shareButton;
	ImageView favoriteButton;
	ImageView backButton;
	ImageView moreActionButton;
	LinearLayout wrapActions;
	ProgressBarButton addWishButton;

	// Detail section views, filled into the container
	private DetailPhotoView photoView;
	private DetailTitleView titleView;
	private DetailInfoItemView infoItemView;
	private DetailExpandableTextView expandableTextView;
	private DetailManagerInfoView managerInfoView;
	private DetailRoomateGalleryView roommateGalleryView;
	private DetailPhotoGalleryView2 villageGalleryView;
	private DetailLocationView locationView;
	private DetailPhotoGalleryView2 recommandGalleryView;

	// Data
	private RentDetailEntity rentDetail = null;
	/**
	 * Created and attached once in `initShareView`; `showShareView` reuses it and only swaps in a
	 * fresh adapter on each show.
	 */
	private BottomGirdActionView bottomActionView;
	private ShareAdapter shareAdapter;
	private String houseUid;

	/**
	 * Values written into the shared entity's type just before each gallery fills, so each gallery
	 * can tell which list it is rendering.
	 */
	public static String villageTypeKey = "VillageType";
	public static String recommandTypeKey = "RecommandType";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rent_house_detail);
		ButterKnife.inject(this);

		houseUid = getIntent().getStringExtra("uid");
		// The request is issued before the section views exist. Its callback,
		// `getRentHouseDetailCallBack`, relies on `initViews` having run, because `fillViews` uses
		// every section field.
		control.getRentHouseDetail(houseUid);

		initViews();

		initShareView();

		initListeners();
	}

	private void initViews() {
		photoView = new DetailPhotoView(this, getSupportFragmentManager());
		titleView = new DetailTitleView(this);
		infoItemView = new DetailInfoItemView(this);
		// The numeric arguments are passed through to the section views unchanged; their meaning
		// lives in those classes.
		expandableTextView = new DetailExpandableTextView(this, 6);
		managerInfoView = new DetailManagerInfoView(this, 11);
		roommateGalleryView = new DetailRoomateGalleryView(this, 1);
		villageGalleryView = new DetailPhotoGalleryView2(this, getSupportFragmentManager());
		locationView = new DetailLocationView(this);
		recommandGalleryView = new DetailPhotoGalleryView2(this, getSupportFragmentManager());
	}

	private void initListeners() {
		addWishButton.setmButtonOnClickCallBack(new MyPrograssBarCallBack());
		wrapScroll.setOnScrollChangedCallback(new OnScrollChangedCallback() {
			@Override
			public void onScroll(int l, int t) {
				// Scroll offset `t` above 400 shows the back-to-top button. For example, `t` = 401
				// shows it and `t` = 400 hides it, so it appears only once the user is well down
				// the page.
				if (t > 400) {
					ivGotoTop.setVisibility(View.VISIBLE);
				} else {
					ivGotoTop.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Requires `rentDetail` to be loaded. When the status equals the rented literal, only the
	 * second label is set and the button is put in status -1. Otherwise all four labels are set,
	 * and the status is -1 when the house is already on the wish list and 0 when it is not.
	 * `addWish` later moves 0 to 1 and `addWishCallBack` moves it to 2.
	 */
	private void updateFavoriteAndWishState() {
		favoriteButton.setImageResource(
				rentDetail.getIs_favorite() == 1 ? R.drawable.nav_favorite_checked : R.drawable.nav_favorite_unchecked);
		if ("已出租".equals(rentDetail.getStatus())) {
			addWishButton.setShowString("", getString(R.string.add_wish_has_rented), "", "");
			addWishButton.setStatus(-1);
		} else {
			addWishButton.setShowString(
					getString(R.string.add_wish),
					getString(R.string.add_wish_ed),
					getString(R.string.add_wish_ing),
					getString(R.string.add_wish_finish));
			if (rentDetail.getIs_wish_list() == 1) {
				addWishButton.setStatus(-1);
			} else {
				addWishButton.setStatus(0);
			}
		}
	}

	/**
	 * Sections are appended to `llContainer` in call order, which is their on-screen order. The
	 * roommate gallery is added only when the rent type differs from the whole-unit literal. Both
	 * galleries share the same entity, so its type must be set immediately before each one fills.
	 */
	private void fillViews() {
		photoView.fillView(rentDetail, llContainer);
		TitleEntity title = new TitleEntity(rentDetail.getTitle(), rentDetail.getRent_price(),
				rentDetail.getRent_unit());
		titleView.fillView(title, llContainer);
		infoItemView.fillView(rentDetail, llContainer);
		expandableTextView.fillView(rentDetail, llContainer);
		managerInfoView.fillView(rentDetail, llContainer);
		if (!rentDetail.getRent_type().equals("整租")) {
			roommateGalleryView.fillView(rentDetail, llContainer);
		}
		rentDetail.setType(villageTypeKey);
		villageGalleryView.fillView(rentDetail, llContainer);
		locationView.fillView(rentDetail, llContainer);
		rentDetail.setType(recommandTypeKey);
		recommandGalleryView.fillView(rentDetail, llContainer);
	}

	private void initShareView() {
		bottomActionView = new BottomGirdActionView(this, true, getString(R.string.share), true);
		bottomActionView.attachView();
	}

	public void goto_top() {
		wrapScroll.smoothScrollTo(0, 0);
	}

	public void back() {
		finish();
	}

	//callback
	public void getRentHouseDetailCallBack() {
		// Key 1 of `modelMap` is where the control leaves each request's result; here it holds the
		// detail entity.
		rentDetail = (RentDetailEntity) this.modelMap.get(1);
		updateFavoriteAndWishState();
		fillViews();
	}

	/**
	 * The id comes from the intent again rather than from `rentDetail`, so this works before the
	 * detail has loaded. Request code 9 brings the flow back through `onActivityResult`.
	 */
	public void toggleFavorite() {
		if (UrlManager.checkToken()) {
			control.addRentHouseFavorite(getIntent().getStringExtra("uid"));
		} else {
			NavigateManager.goToLoginActivity(this, "toggle_favorite", -1, 9);
		}
	}

	public void addRentHouseFavoriteCallBack() {
		// The result at key 1 is unboxed as an `Integer`. A value of 0 means the house is now
		// unfavorited; any other value means it is favorited. The cached entity is kept in step so
		// a later `updateFavoriteAndWishState` shows the same icon.
		if ((Integer) modelMap.get(1) == 0) {
			if (rentDetail != null) {
				rentDetail.setIs_favorite(0);
			}
			favoriteButton.setImageResource(R.drawable.icon_menu_un_attention_house);
			TipTool.onCreateTip(RentHouseDetailActivity.this, getString(R.string.house_un_attention_success));
		} else {
			if (rentDetail != null) {
				rentDetail.setIs_favorite(1);
			}
			favoriteButton.setImageResource(R.drawable.icon_menu_attention_house);
			TipTool.onCreateTip(RentHouseDetailActivity.this, getString(R.string.house_attention_success));
		}
	}

	/**
	 * Replaces the more button with the action row, then scales and fades the share and favorite
	 * icons from 0 to 1 over 500 ms.
	 */
	public void showMoreAction() {
		moreActionButton.setVisibility(View.GONE);
		wrapActions.setVisibility(View.VISIBLE);
		AnimationUtil.animateScaleAlphaMenu(shareButton, 500, 0, 1, 0, 1);
		AnimationUtil.animateScaleAlphaMenu(favoriteButton, 500, 0, 1, 0, 1);
	}

	public void showShareView() {
		// Does nothing until the detail has loaded, since the share content is built from
		// `rentDetail`.
		if (bottomActionView != null && rentDetail != null) {
			ShareManager shareManager = new ShareManager(RentHouseDetailActivity.this);
			List shareInfos = shareManager.fillData();
			HouseDetailShareImpl shareImpl = new HouseDetailShareImpl(rentDetail, RentHouseDetailActivity.this);
			shareAdapter = new ShareAdapter<>(RentHouseDetailActivity.this, shareInfos, shareImpl);
			bottomActionView.show(shareAdapter, new ShareItemClickListener());
		}
	}

	public void addWish() {
		if (UrlManager.checkToken()) {
			// Puts the button into its in-progress status (1) before the request is made.
			// `addWishCallBack` moves it to 2 on success.
			addWishButton.setStatus(1);
			if (rentDetail != null) {
				control.addWish(rentDetail.getUid());
			}
		} else {
			NavigateManager.goToLoginActivity(RentHouseDetailActivity.this, "add_wish", -1, 10);
		}
	}

	public void addWishCallBack() {
		addWishButton.setStatus(2);
		AddWishListDialog addWishListDialog = new AddWishListDialog(this);
		addWishListDialog.showSelfDialog();
	}

	//request result callback
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 9 and 10 match those passed to `goToLoginActivity` by `toggleFavorite` and
		// `addWish`. After a successful login the same action runs again, now with a token.
		switch (requestCode) {
			case 9:
				if (resultCode == RESULT_OK) {
					toggleFavorite();
				}
				break;
			case 10:
				if (resultCode == RESULT_OK) {
					addWish();
				}
				break;
			default:
				break;
		}
	}

	class MyPrograssBarCallBack implements ProgressBarButton.ButtonOnClickCallBack {

		@Override
		public void onClickCallBack() {
			// Starts the wish request only when the button reports that it may begin progress, so
			// taps in other states are ignored.
			if (addWishButton.isCAN_START_PROGRESS_FLAG()) {
				addWish();
			}
		}
	}

}
