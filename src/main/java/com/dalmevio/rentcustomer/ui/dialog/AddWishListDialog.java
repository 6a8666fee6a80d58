/*
 * Full-screen dialog tied to an Activity. Its button dismisses it and opens the wish list screen,
 * and its close icon only dismisses it. The constructor does all setup: inflate, ButterKnife
 * binding, outside-touch cancelling and window sizing. showSelfDialog shows only when the dialog
 * is hidden and close dismisses only when it is visible, so repeated calls do nothing.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

public class AddWishListDialog extends Dialog {

	/**
	 * Serves both as the resource source when sizing the window and as the starting point for
	 * navigation in saveOperation.
	 */
	private Activity activity;
	private String defaultValue;
	private View contentView;
	private AddWishListDialog self;
	private LayoutInflater inflater;

	@InjectView(R.id.goto_app)Button saveButton;
	@InjectView(R.id.iv_close)ImageView closeButton;
	
	public AddWishListDialog(Activity activity) {
		super(activity, R.style.dialog);
		initDialog(activity);
	}
	
	@OnClick(R.id.goto_app)
	public void saveOperation() {
		// Dismissing comes first, so the dialog is already closed when the wish list screen is
		// opened.
		close();
		NavigateManager.gotoWishListActivity(activity);
	}
	
	@OnClick(R.id.iv_close)
	public void closeOperation() {
		close();
	}
	
	public void close() {


		if (self != null && self.isShowing())
			self.dismiss();
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void showSelfDialog() {
		if (self != null && !self.isShowing()) {


			show();
		}
	}

	private void initDialog(Activity activity) {
		self = this;
		this.activity = activity;

		inflater = LayoutInflater.from(activity);
		this.setContentView(inflateContentView());
		this.setCanceledOnTouchOutside(true);
		adjustWindowSize();
	}

	private View inflateContentView() {
		contentView = inflater.inflate(R.layout.dialog_add_wish, null);
		// Must run after inflate, since it searches contentView to fill saveButton and closeButton
		// and to attach the click handlers.
		ButterKnife.inject(this, contentView);
		return contentView;
	}

	private void adjustWindowSize() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// A 720×1280 display yields a 720×1280 window, since the factor is 1.
		lp.width = (int) (dm.widthPixels * 1);
		lp.height = (int) (dm.heightPixels * 1);
		window.setAttributes(lp);
		window.setGravity(Gravity.CENTER);
	}
}
