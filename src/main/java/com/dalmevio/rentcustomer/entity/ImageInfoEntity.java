/*
 * Describes one image with its local path, thumbnail, upload result and a selected flag. Its
 * identity is imagePath alone, so sets and lists look up images by path.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class ImageInfoEntity implements Serializable {

	private String imageId;
	private String imagePath;
	private String thumbnailPath;
	private String type;
	private String uploadedURL;
	private String paramsType;
	private boolean selected = false;

	/**
	 * Compares only imagePath, ignoring id, type, upload URL and selection. imagePath must be
	 * non-null on this object, or the call throws NullPointerException.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		ImageInfoEntity image1 = (ImageInfoEntity) o;
		return imagePath.equals(image1.imagePath);
	}

	public String getImageId() {
		return imageId;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getParamsType() {
		return paramsType;
	}

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public String getType() {
		return type;
	}

	public String getUploadedURL() {
		return uploadedURL;
	}

	/**
	 * Matches equals by hashing imagePath, which therefore must be set before the object goes into
	 * a hash-based collection.
	 */
	@Override
	public int hashCode() {
		return imagePath.hashCode();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setParamsType(String paramsType) {
		this.paramsType = paramsType;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUploadedURL(String uploadedURL) {
		this.uploadedURL = uploadedURL;
	}
}
