/*
 * Loads the device's external images from MediaStore into buckets keyed by bucket display name
 * plus a combined "All" bucket, and turns those buckets into a sorted category list. A lazily
 * created shared instance holds the state: a thumbnail map filled first, the bucket map rebuilt on
 * each load, and a hasLoaded flag that lets getImagesBucketList return the last result without
 * querying again. getImageCategory reads whatever bucketMap holds, so it should follow a load;
 * before one, the map is empty and so is the list.
 */
package com.dalmevio.rentcustomer.entity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.util.CategoryComparator;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AlbumHelper {
	final String tag = getClass().getSimpleName();
	/**
	 * Resolved once from the application instance when the shared helper is built.
	 */
	ContentResolver contentResolver = EallApplication.getInstance().getContentResolver();

	/**
	 * Maps an image id as a string to its thumbnail file path; entries are never cleared, so they
	 * persist across loads and a later row for the same id overwrites the earlier one.
	 */
	HashMap<String, String> thumbnailPaths = new HashMap<String, String>();
	List<HashMap<String, String>> imageMapList = new ArrayList<HashMap<String, String>>();
	// 照片按"名称"分类
	HashMap<String, ImageBucket> bucketMap = new HashMap<String, ImageBucket>();
	/**
	 * Replaced by a new list on every getImageCategory call, which also returns it.
	 */
	ArrayList<CategoryImageEntity> categoryImages;
	/**
	 * Set only at the end of loadImageBuckets and never reset to false.
	 */
	boolean hasLoaded = false;
	private static AlbumHelper instance;

	private AlbumHelper() {
	}

	/**
	 * Reads the id, image id and file path of every external thumbnail into thumbnailPaths; the
	 * finally block closes the cursor even if caching throws.
	 */
	private void queryThumbnails() {
		Cursor cursor = null;
		String[] projection = new String[] { MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA };
		try {
			cursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
			cacheThumbnails(cursor);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Requires a non-null cursor. The key is the image id as a string.
	 */
	private void cacheThumbnails(Cursor cursor) {
		// An empty cursor adds nothing to the map.
		if (cursor.moveToFirst()) {
			int _id;
			int image_id;
			String image_path;
			int _idColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails._ID);
			int image_idColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
			int dataColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
			do {
				_id = cursor.getInt(_idColumn);
				image_id = cursor.getInt(image_idColumn);
				image_path = cursor.getString(dataColumn);
				// keyed by the id of the image the thumbnail belongs to
				thumbnailPaths.put("" + image_id, image_path);
			} while (cursor.moveToNext());
		}
	}

	/**
	 * Creates the shared instance on the first call and returns that same instance afterwards.
	 */
	public static AlbumHelper getHelper() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	/**
	 * 获取图片列表
	 * 
	 * @param refresh
	 * @param selectedImages
	 * @return HashMap<String, ImageBucket>
	 */
	public HashMap<String, ImageBucket> getImagesBucketList(boolean refresh, ArrayList<ImageInfoEntity> selectedImages) {
		// The condition reduces to refresh || !hasLoaded; with refresh false after a finished
		// load, the cached map is returned as is, and the selectedImages passed in are not
		// applied.
		if (refresh || (!refresh && !hasLoaded)) {
			loadImageBuckets(selectedImages);
		}
		return bucketMap;
	}

	void loadImageBuckets(ArrayList<ImageInfoEntity> selectedImages) {
		// A new map replaces the old one, so a caller still holding the previous map keeps the
		// earlier buckets.
		bucketMap = new HashMap<String, ImageBucket>();
		// Runs before the image query so each image can find its thumbnail path by id in
		// thumbnailPaths.
		queryThumbnails();
		Cursor cursor = null;
		try {
			// Below API 19 the image id is stored and the thumbnail is looked up by id. From 19
			// on, the id is not stored and is read only to look up the thumbnail.
			if (Build.VERSION.SDK_INT < 19) {
				String[] projection = new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.PICASA_ID, MediaStore.Images.Media.DATA,
						MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
				// Sorted by _ID descending, so each bucket's list starts with the highest id.
				cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media._ID + " desc");
				// An empty cursor creates no buckets, not even "All".
				if (cursor.moveToFirst()) {
					int photoIDIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
					int photoPathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					int photoNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
					do {
						String _id = cursor.getString(photoIDIndex);
						String path = cursor.getString(photoPathIndex);
						String name = cursor.getString(photoNameIndex);

						// 根据名称分类
						ImageBucket bucket = bucketMap.get(name);
						// The first image with a new bucket name creates that bucket with an empty
						// list; from then on count and list size grow together.
						if (bucket == null) {
							bucket = new ImageBucket();
							bucketMap.put(name, bucket);
							bucket.imageList = new ArrayList<ImageInfoEntity>();
							bucket.name = name;
						}
						bucket.count++;
						ImageInfoEntity imageItem = new ImageInfoEntity();
						imageItem.setImageId(_id);
						imageItem.setImagePath(path);
						// Null when no thumbnail row was found for this id.
						imageItem.setThumbnailPath(thumbnailPaths.get(_id));
						bucket.imageList.add(imageItem);

						// 把所有全部分类
						ImageBucket bucketAll = bucketMap.get("All");
						if (bucketAll == null) {
							bucketAll = new ImageBucket();
							bucketMap.put("All", bucketAll);
							bucketAll.imageList = new ArrayList<ImageInfoEntity>();
							bucketAll.name = "All";
						}
						bucketAll.count++;
						// The same ImageInfoEntity object goes into both its own bucket and "All",
						// so marking it selected in one shows in both.
						bucketAll.imageList.add(imageItem);
					} while (cursor.moveToNext());
				}
			} else {
				String[] projection = new String[] { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.DATA,
						MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.TITLE, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME };

				cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media._ID + " desc");
				if (cursor.moveToFirst()) {
					int photoIDIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
					int photoPathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					int photoNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
					do {
						String path = cursor.getString(photoPathIndex);
						String name = cursor.getString(photoNameIndex);

						// 根据名称分类
						ImageBucket bucket = bucketMap.get(name);
						if (bucket == null) {
							bucket = new ImageBucket();
							bucketMap.put(name, bucket);
							bucket.imageList = new ArrayList<ImageInfoEntity>();
							bucket.name = name;
						}
						bucket.count++;
						ImageInfoEntity imageItem = new ImageInfoEntity();
						imageItem.setImagePath(path);
						// The id serves here only as the lookup key, so getImageId stays unset on
						// items built on this branch.
						imageItem.setThumbnailPath(thumbnailPaths.get(cursor.getString(photoIDIndex)));
						bucket.imageList.add(imageItem);

						// 把所有全部分类
						ImageBucket bucketAll = bucketMap.get("All");
						if (bucketAll == null) {
							bucketAll = new ImageBucket();
							bucketMap.put("All", bucketAll);
							bucketAll.imageList = new ArrayList<ImageInfoEntity>();
							bucketAll.name = "All";
						}
						bucketAll.count++;
						bucketAll.imageList.add(imageItem);

					} while (cursor.moveToNext());
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// mark the previously selected images in every bucket
		for (int index = 0; index < selectedImages.size(); index++) {
			// Requires a non-null selectedImages; an empty list marks nothing. Matching is by
			// exact path string, and the paths in the buckets must be non-null because equals is
			// called on them.
			List<ImageInfoEntity> allImages = new ArrayList<ImageInfoEntity>();
			if (bucketMap != null && bucketMap.get("All") != null) {
				allImages = bucketMap.get("All").imageList;
			}
			for (int j = 0; j < allImages.size(); j++) {
				String allImagePath = allImages.get(j).getImagePath();
				if (allImagePath.equals(selectedImages.get(index).getImagePath())) {
					bucketMap.get("All").imageList.get(j).setSelected(true);
				}
			}

			// Visits every bucket, "All" included, for each selected image; with N selected and M
			// images that is about 2·N·M path comparisons in total.
			Set<String> keys = bucketMap.keySet();
			for (String key : keys) {
				if (bucketMap.get(key) != null) {
					List<ImageInfoEntity> bucketImages = bucketMap.get(key).imageList;
					for (int k = 0; k < bucketImages.size(); k++) {
						String imagePath = bucketImages.get(k).getImagePath();
						if (imagePath.equals(selectedImages.get(index).getImagePath())) {
							bucketMap.get(key).imageList.get(k).setSelected(true);
						}
					}
				}
			}

		}

		// Reached only after a complete load, so an exception earlier leaves hasLoaded as it was
		// and a later call queries again.
		hasLoaded = true;
	}

	/**
	 * Builds one entry per bucket. "All", "Camera" and "Screenshots" get fixed Chinese labels and
	 * any other bucket uses its own name as the label. The entry whose name equals the argument is
	 * marked selected, and the list is sorted with CategoryComparator before it is returned.
	 */
	public ArrayList<CategoryImageEntity> getImageCategory(String name) {
		categoryImages = new ArrayList<CategoryImageEntity>();
		if (bucketMap == null) {
			return categoryImages;
		}

		Set<String> keys = bucketMap.keySet();
		Iterator<String> ite = keys.iterator();
		while (ite.hasNext()) {
			String key = ite.next();
			CategoryImageEntity categoryImage = new CategoryImageEntity();
			categoryImage.setName(key);
			if ("All".equals(key)) {
				categoryImage.setCategory("全部图片");
			} else if ("Camera".equals(key)) {
				categoryImage.setCategory("照片");
			} else if ("Screenshots".equals(key)) {
				categoryImage.setCategory("截图");
			} else {
				categoryImage.setCategory(key);
			}
			if (bucketMap.get(key) != null) {
				List<ImageInfoEntity> imageInfos = bucketMap.get(key).imageList;

				categoryImage.setImageCount(imageInfos.size());

				// Uses the first image, the highest id, as the cover. A bucket is created only
				// when an image is added, so the list has at least one entry. The thumbnail path
				// is preferred, and the full image path is used when it is null or empty.
				ImageInfoEntity imageItem = imageInfos.get(0);

				if (imageItem != null) {
					String thumbnailPath = imageItem.getThumbnailPath();
					String imagePath = imageItem.getImagePath();
					if (!IsNullOrEmpty.isEmpty(thumbnailPath)) {
						categoryImage.setFirstImagePath(thumbnailPath);
					} else {
						categoryImage.setFirstImagePath(imagePath);
					}

				}
			}
			// The name must be non-null; a name that matches no bucket leaves every entry
			// unselected.
			if (name.equals(categoryImage.getName())) {
				categoryImage.setSelected(true);
			}
			categoryImages.add(categoryImage);
		}

		Collections.sort(categoryImages, new CategoryComparator());

		return categoryImages;
	}

}
