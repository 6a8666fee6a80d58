/*
 * Shows the images picked in an ImagePickedActivity, each with a delete button. getView loads
 * remote http or https paths with disc caching and local paths with memory caching only. A delete
 * click removes the item at the tapped position, refreshes the list and asks the activity to
 * refresh its pick button.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.ui.ImagePickedActivity;
import com.dalmevio.rentcustomer.widget.SquareImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class PickedImageAdapter extends BaseListAdapter<ImageInfoEntity>
		implements View.OnClickListener {


	private DisplayImageOptions plainDisplayOptions;
	private DisplayImageOptions cachedDisplayOptions;
	private ImagePickedActivity activity;

	public PickedImageAdapter(ImagePickedActivity activity) {
		super(activity);
		this.activity = activity;
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(false)
				.showImageOnLoading(R.drawable.default_img)
				.showImageForEmptyUri(R.drawable.default_img)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.showImageOnFail(R.drawable.default_img);
		// Both option sets come from one builder: the first build has disc caching off, then the
		// same builder is switched on for the second, so only cachedDisplayOptions writes to disc.
		plainDisplayOptions = builder.build();
		cachedDisplayOptions = builder.cacheOnDisc(true).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_image_grid_delete,
					null);
			holder = new ViewHolder(convertView);
			// The adapter is the delete listener for every cell; it is attached once per inflated
			// view, and the position tag set below tells onClick which item the button belongs to.
			holder.deleteButton.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageInfoEntity image = getItem(position);
		if (image.getImagePath()!=null&&(image.getImagePath().startsWith("http:")||image.getImagePath().startsWith("https:"))){
			ImageLoader.getInstance().displayImage(image.getImagePath(),
					holder.photoView, cachedDisplayOptions);
		}else {
			ImageLoader.getInstance().displayImage("file://"+image.getImagePath(),
					holder.photoView, plainDisplayOptions);
		}

		holder.deleteButton.setTag(position);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// The tag is cast to int so List.remove(int) removes by index, not by object.
		getData().remove((int) v.getTag());
		notifyDataSetChanged();
		activity.refreshPickImageButton();
	}

	static class ViewHolder {
		SquareImageView photoView;
		ImageView deleteButton;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
