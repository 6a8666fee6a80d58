/*
 * AlertDialog showing one centred animated image as a loading indicator. The frame animation plays
 * while the dialog is visible and stops on dismiss. The layout is built in code in onCreate: the
 * image is wrapped in a FrameLayout that fills the dialog.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.DisplayUtil;

public class LoadingDialog extends AlertDialog {
	public LoadingDialog(Context context) {
		super(context);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Assigned in initLayout and null until the dialog has been created.
	 */
	private AnimationDrawable animation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initLayout(LoadingDialog.this.getContext());
	}

	private void initLayout(final Context context) {
		FrameLayout container = new FrameLayout(context);
		ImageView imageView = new ImageView(context);
		animation = (AnimationDrawable) context.getResources().getDrawable(
				R.drawable.loading_);
		imageView.setImageDrawable(animation);
		// 25dp on every side, converted to pixels through DisplayUtil.dip2px, insets the animation
		// inside the loading_bg background.
		int padding = DisplayUtil.dip2px(context, 25);
		imageView.setPadding(padding, padding, padding, padding);
		imageView.setBackgroundResource(R.drawable.loading_bg);
		FrameLayout.LayoutParams mlayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		mlayoutParams.gravity = Gravity.CENTER;
		container.addView(imageView, mlayoutParams);
		ViewGroup.LayoutParams pLayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		setContentView(container, pLayoutParams);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// The check covers dismiss being called before any show, when onCreate has not run and
		// animation is still null.
		if (animation != null) {
			animation.stop();
		}
	}

	@Override
	public void show() {
		// On the first call super.show() creates the dialog and runs onCreate, which assigns
		// animation, so start() has a drawable to play.
		super.show();
		animation.start();
	}
}
