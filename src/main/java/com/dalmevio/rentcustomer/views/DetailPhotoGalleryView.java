/*
 * Adds a photo-gallery section to a detail page. fillContent inflates detail_photogallerview, has
 * ButterKnife bind the title, container and scroll views into the fields below, and appends the
 * layout to the given parent because shouldShow returns true. None of the entity's IPhotoGallery
 * methods are read here, so the section shows only the layout's own content. The constructor keeps
 * the activity and a page key, and getLayoutParams offers wrap-content params with the inherited
 * right margin.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * 
 * @Description:房源轮播小图类
 */
public class DetailPhotoGalleryView extends
		DetailViewInteface<DetailPhotoGalleryView.IPhotoGallery> {
	
	TextView tvTitleTemp;
	TextView tvTitleMore;
	LinearLayout llPhotoContainer;
	HorizontalScrollView hsGrallery;
	private Activity activity2;
	/**
	 * Image options with memory and disk caching turned off; default_img_null is shown while
	 * loading, for an empty URI and on failure.
	 */
	private DisplayImageOptions displayImageOptions  = new DisplayImageOptions.Builder()
	.cacheInMemory(false)
			.cacheOnDisc(false)
			.showImageOnLoading(R.drawable.default_img_null)
			.showImageForEmptyUri(R.drawable.default_img_null)
			.showImageOnFail(R.drawable.default_img_null)
			.build();
	private String pageKey;
	
	public DetailPhotoGalleryView(Activity context,String pageKey) {
		super(context);
		activity2 = context;
		this.pageKey = pageKey;
	}

	/**
	 * Always true, so fillContent adds the inflated layout for every entity.
	 */
	private boolean shouldShow(
			IPhotoGallery entity) {
		return true;
	}

	@Override
	protected void fillContent(final IPhotoGallery entity,
			LinearLayout layout) {
		View v = inflater.inflate(R.layout.detail_photogallerview, null);
		// Injection must come after inflation and before any use of the fields, because it points
		// them at views inside v.
		ButterKnife.inject(this, v);
		
		if (shouldShow(entity)) {
			layout.addView(v);
		}
	}

	/**
	 * 替换布局lp以设置margin
	 */
	public LinearLayout.LayoutParams getLayoutParams() {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.rightMargin = margin;
		return lp;
	}

	/**
	 * Data source for this view; fillContent calls none of these methods.
	 */
	public interface IPhotoGallery {
		public List<String> getTitileText(Activity activity);

		public String getLookMoreText(Activity activity);

		public String getIPhotoGalleryType();

		public List getShowList();

		public Class  getIPhotoGalleryClazz();
	}
}
