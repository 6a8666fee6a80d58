/*
 * Shows a note entry dialog sized 80% wide and 40% high, built afresh on each showNoteDialog call.
 * The class itself is the click listener for both buttons: cancel only dismisses, while submit
 * passes the trimmed note to the listener and then dismisses. showNoteDialog is the entry point,
 * because it creates the inflater that inflateContentView needs before showDialog runs.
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
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;

public class SubmitNoteDialog implements  View.OnClickListener{

	private Dialog dialog;
	private LayoutInflater inflater;
	private onSubmitInfoListener listener;
	@InjectView(R.id.et_note)EditText noteEdit;
	@InjectView(R.id.btn_cancel)Button cancelButton;
	@InjectView(R.id.btn_submit)Button submitButton;
	private View inflateContentView(Context context) {
		View contentView = inflater.inflate(R.layout.detail_submit_note_view, null);
		ButterKnife.inject(this, contentView);
		// The buttons exist only once inject has filled the fields, so this object registers
		// itself as their listener here.
		cancelButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		return contentView;
	}
	private void showDialog(Context context,onSubmitInfoListener listener) {
		dialog = new Dialog(context,R.style.dialog);
		dialog.setContentView(inflateContentView(context));
		dialog.setCanceledOnTouchOutside(true);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		Window window = dialog.getWindow();

		WindowManager.LayoutParams lp = window.getAttributes();
		// On a 1080×1920 display the window becomes 864×768 pixels.
		lp.width = (int)(dm.widthPixels *0.8);
		lp.height = (int)(dm.heightPixels * 0.4);
		window.setAttributes(lp);
		window.setGravity(Gravity.CENTER);
		dialog.show();
	}
	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	public void showNoteDialog(Context context,onSubmitInfoListener listener){
		this.inflater = LayoutInflater.from(context);
		this.listener=listener;
		showDialog(context,listener);
	}
	@Override
	public void onClick(View v) {
		// Only the two buttons register this listener, so any other id falls through to the empty
		// default.
		switch (v.getId()){
			case R.id.btn_cancel:
				dismiss();
				break;
			case R.id.btn_submit:
				// The trimmed note may be empty and is still passed on. With a null listener,
				// submit only dismisses.
				String note=noteEdit.getText().toString().trim();
				if(listener!=null){
					listener.onSubmitNoteInfo(note);
				}
				dismiss();
				break;
			default:
				break;
		}
	}
	public interface onSubmitInfoListener{
		public void onSubmitNoteInfo(String note);
	}
}
