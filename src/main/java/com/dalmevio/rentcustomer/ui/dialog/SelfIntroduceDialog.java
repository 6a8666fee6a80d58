/*
 * Full-screen dialog for editing a self-introduction. showSelfDialog prefills the text box from
 * setDefaultValue, and the save button passes the trimmed text to the registered listener. Saving
 * does not dismiss, so the dialog is closed by the close icon or by the listener calling close.
 * setOnUpdateIntroduceListener must be called before save is tapped, because saveOperation calls
 * the listener directly.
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
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

public class SelfIntroduceDialog extends Dialog {
	private OnUpdateIntroduceListener listener;
	private Context context;
	private String defaultValue;
	private View contentView;
	private SelfIntroduceDialog self;
	private LayoutInflater inflater;

	public interface OnUpdateIntroduceListener {
		public void onUpdateIntroduceListener(String result);
	}

	@InjectView(R.id.et_introduce)EditText introduceEdit;
	@InjectView(R.id.btn_save)Button saveButton;
	@InjectView(R.id.iv_close)ImageView closeButton;

	public SelfIntroduceDialog(Context context) {
		super(context, R.style.dialog);
		initDialog(context);
	}
	
	@OnClick(R.id.btn_save)
	public void saveOperation() {
		// The text is trimmed, so "  hi  " reaches the listener as "hi" and an input of only
		// spaces arrives as an empty string.
		listener.onUpdateIntroduceListener(introduceEdit.getText().toString().trim());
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
			// When IsNullOrEmpty.isEmpty reports the default as empty, the field keeps its current
			// text, for example text typed during an earlier showing.
			if (!IsNullOrEmpty.isEmpty(defaultValue))
				introduceEdit.setText(defaultValue);

			show();
		}
	}

	/**
	 * The inflater must be set before inflateContentView, which binds introduceEdit;
	 * showSelfDialog relies on that binding when it prefills the field.
	 */
	private void initDialog(Context context) {
		self = this;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.setContentView(inflateContentView());
		this.setCanceledOnTouchOutside(true);
		adjustWindowSize();
	}

	private View inflateContentView() {
		contentView = inflater.inflate(R.layout.dialog_self_introduce, null);
		ButterKnife.inject(this, contentView);
		return contentView;
	}

	private void adjustWindowSize() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// The factor 1 gives the full display: 1080×1920 pixels yields a 1080×1920 window.
		lp.width = (int) (dm.widthPixels * 1);
		lp.height = (int) (dm.heightPixels * 1);
		window.setAttributes(lp);
		window.setGravity(Gravity.CENTER);
	}
	
	
	public void setOnUpdateIntroduceListener(OnUpdateIntroduceListener listener){
		this.listener=listener;
	}
}
