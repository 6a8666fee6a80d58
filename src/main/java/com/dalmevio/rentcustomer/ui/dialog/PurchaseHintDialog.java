/*
 * Wraps a plain Dialog instead of extending one. Each showDialog builds a new Dialog from the
 * purchase hint layout at 80% of the screen width. Tapping OK runs the listener and then
 * dismisses. The listener comes from the constructor and may be null, in which case OK only closes
 * the dialog.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmevio.rentcustomer.R;

public class PurchaseHintDialog {
	/**
	 * Replaced on every showDialog call, so dismiss acts only on the most recent dialog.
	 */
	private Dialog dialog;
	private LayoutInflater inflater;
	private OnClickConfirmListener listener;

	@InjectView(R.id.tv_ok)TextView confirmText;
	public  interface OnClickConfirmListener {
		public void onClickDialogOperation();
	}

	public PurchaseHintDialog(Context context,OnClickConfirmListener listener) {
		inflater = LayoutInflater.from(context);
		this.listener=listener;
	}

	private View inflateContentView(Context context) {
		View contentView = inflater.inflate(R.layout.activity_purchase_hint_dialog, null);
		// Injecting on each showDialog rebinds confirmText and its click handler to the newly
		// inflated view.
		ButterKnife.inject(this, contentView);
		return contentView;
	}

	public void dismiss() {

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	@OnClick(R.id.tv_ok)
	public void onConfirm(){
		if(listener!=null){
			listener.onClickDialogOperation();
		}
		dismiss();
	}
	public void showDialog(Context context) {
		dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(inflateContentView(context));
		dialog.setCanceledOnTouchOutside(true);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		Window window = dialog.getWindow();

		WindowManager.LayoutParams lp = window.getAttributes();
		// A 1080 px wide display gives an 864 px wide dialog; the height keeps the window's
		// existing value.
		lp.width = (int) (dm.widthPixels * 0.8);
		window.setAttributes(lp);
		window.setGravity(Gravity.CENTER);
		dialog.show();
	}
}
