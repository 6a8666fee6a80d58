/*
 * Shows a pager of an entity's photos with a page counter, or the layout's empty-data text when
 * there are none. fillContent inflates the photo layout and binds its views. For house or
 * community photo types it extracts the origin URLs and calls showPhotos, adding the layout only
 * when that reports photos; other types are added without filling the pager. showPhotos hides the
 * empty text, builds a ScrollImageAdapter for the pager and sets up the indicators through
 * updatePageIndicator.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.PhotoEntity;
import com.dalmevio.rentcustomer.ui.adapter.ScrollImageAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

/**
 * 
 * @Description:图片显示类
 */
public class DetailPhotoView extends DetailViewInteface<DetailPhotoView.IPhotoEntity> {

	ViewPager imagesPager;
	TextView noDate;
	FrameLayout photoArrayLayout;
	CirclePageIndicator imagesIndicator;
	TextView indexText;
	
	private ScrollImageAdapter photoAdapter;
	private FragmentManager fragmentManager;
	private ArrayList<PhotoEntity> photoList;
	

	public DetailPhotoView(Activity context,
			FragmentManager forFragmentManager) {
		super(context);
		this.fragmentManager = forFragmentManager;

	}

	private boolean showPhotos(ArrayList<String> list) {
		if (list != null && list.size() > 0 ) {
			noDate.setVisibility(View.GONE);
			photoAdapter = new ScrollImageAdapter(activity, fragmentManager,
					list, activity.getString(R.string.title_photo_preview),
					photoList);
			imagesPager.setAdapter(photoAdapter);
			imagesIndicator.setViewPager(imagesPager);
			updatePageIndicator(list);
			// With one photo, updatePageIndicator has just made the circle indicator visible and
			// this hides it again, so neither the indicator nor the counter shows.
			if(list.size() == 1){
				imagesIndicator.setVisibility(View.GONE);
			}
			return true;
		}
		return false;
	}

	/**
	 * Maps each PhotoEntity to its origin URL in the same order; a null list yields null, which
	 * showPhotos treats as no photos.
	 */
	private ArrayList<String> extractOrigins(ArrayList<PhotoEntity> entity) {
		if (entity == null) {
			return null;
		} else {
			ArrayList<String> rst = new ArrayList<String>();
			for (int i = 0, j = entity.size(); i < j; i++) {
				rst.add(entity.get(i).getOrigin());
			}
			return rst;
		}
	}
	
	/**
	 * 设置页数指示器
	 * 
	 * @param photo_url
	 */
	private void updatePageIndicator(ArrayList<String> photo_url) {
		final int totalCount = photo_url.size();
		if (totalCount <= 1) {
			imagesIndicator.setVisibility(View.VISIBLE);
			indexText.setVisibility(View.GONE);
		}else{
			imagesIndicator.setVisibility(View.GONE);
			indexText.setVisibility(View.VISIBLE);
			indexText.setText("1/" + totalCount);
			
			imagesPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {//页数滚动监听
				@Override
				public void onPageSelected(int position) {
					indexText.setText(position + 1 + "/" + totalCount);
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {
					// nothing to do
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
					// nothing to do
				}
			});
		}
	}

	@Override
	protected void fillContent(IPhotoEntity entity, LinearLayout layout) {
		View v = inflater.inflate(R.layout.detail_photo_layout, null);
		ButterKnife.inject(this, v);
		// For a house type the first test calls showPhotos and the second passes at once, so
		// showPhotos runs at most once per call.
		if (!"house".equals(entity.getPhotoType())
				|| showPhotos(extractOrigins(entity.getIPhotoPhotos()))) {
			if (!"community".equals(entity.getPhotoType())
					|| showPhotos(extractOrigins(entity.getIPhotoPhotos()))) {
				layout.addView(v);
			}
		}
	}

	public interface IPhotoEntity {

		public ArrayList<PhotoEntity> getIPhotoPhotos();

		public String getPhotoType();
	}
}
