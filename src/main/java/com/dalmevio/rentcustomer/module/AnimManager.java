/*
 * Holds a fixed set of activity classes for which transition animations should be turned off, and
 * answers whether a given class or class name is one of them.
 */
package com.dalmevio.rentcustomer.module;

import android.util.SparseArray;

import com.dalmevio.rentcustomer.ui.ImagePickActivity;
import com.dalmevio.rentcustomer.ui.ImagePickedActivity;
import com.dalmevio.rentcustomer.ui.ImagePreviewActivity;
import com.dalmevio.rentcustomer.ui.NewStyleLoginActivity;
import com.dalmevio.rentcustomer.ui.UnLoginActivity;

/**
 * 需要关闭切换动画的 Activity 管理，可使用Class或类名String 进行查询
 */
public class AnimManager
{
	/**
	 * Filled once in the static block. The keys 1, 3, 8, 9 and 10 are never used by the lookups,
	 * which search by value only.
	 */
	private static SparseArray<Class> activityClasses = new SparseArray<>();


	static
	{
		activityClasses.append(1, UnLoginActivity.class); // 未登陆
		activityClasses.append(3, NewStyleLoginActivity.class); // 新版登陆页面
		activityClasses.append(8, ImagePickedActivity.class);
		activityClasses.append(9, ImagePickActivity.class);
		activityClasses.append(10, ImagePreviewActivity.class);

	}

	/**
	 * 传递参数为Class类型
	 */
	public static boolean isClose(Class args)
	{
		// indexOfValue compares by identity, so only the exact listed classes match and their
		// subclasses do not.
		return (activityClasses.indexOfValue(args) == -1 ? false : true);
	}
	
	/**
	 * 传递参数为String 类型
	 */
	public static boolean isClose(String clazz)
	{
		boolean isCloseAnim = false;
		try
		{
			// Needs the fully qualified name, e.g. com.dalmevio.rentcustomer.ui.UnLoginActivity; a
			// simple name such as UnLoginActivity is not found and yields false.
			Class<?> name = Class.forName(clazz);
			isCloseAnim = isClose(name);
		} catch (ClassNotFoundException e)
		{
			isCloseAnim = false;
		}
		return isCloseAnim;
	}
}
