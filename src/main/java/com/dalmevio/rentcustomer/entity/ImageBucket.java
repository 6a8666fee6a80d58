/*
 * Groups images under a name, with a count and a list of ImageInfoEntity items.
 */
package com.dalmevio.rentcustomer.entity;

import java.util.List;

/**
 * 每个图片文件夹
 */
public class ImageBucket {
	/**
	 * Starts at 0; nothing here ties it to the size of imageList.
	 */
	public int count = 0;
	public String name;
	public List<ImageInfoEntity> imageList;
}
