/*
 * Full-screen dialog with two exits. One finishes the owning activity and opens the main screen;
 * the other calls the registered close listener and opens the schedule. The constructor inflates
 * the layout, binds the click handlers through ButterKnife and sizes the window, so the dialog is
 * ready before showSelfDialog is called. setOnCloseListener must be called before the schedule
 * button is tapped, because goToSchedule calls the listener without checking it.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

public class AddAppointmentDialog extends Dialog {
	OnCloseListener closeListener;

	public interface OnCloseListener{
		public void close();
	}
	private Context context;
	private String defaultValue;
	private View contentView;
	/**
	 * Set to this only in initDialog; close and showSelfDialog test it, so they act only once
	 * setup has run.
	 */
	private AddAppointmentDialog self;
	private LayoutInflater inflater;
	
	public AddAppointmentDialog(Context context) {
		super(context, R.style.dialog);
		initDialog(context);
	}
	

	@OnClick(R.id.goto_house_list)
	public void goToHouseList(){
		// The dialog is dismissed first. The owner activity is finished only if one was set with
		// setOwnerActivity, since getOwnerActivity returns null otherwise.
		close();
		if (getOwnerActivity() != null) {
			getOwnerActivity().finish();
		}
		NavigateManager.gotoMainActivity(getContext(),-1);
	}
	@OnClick(R.id.goto_schedule)
	public void goToSchedule(){
		close();
		closeListener.close();
		NavigateManager.gotoSchedule(getContext());
	}
	public void close(){
		if (self != null && self.isShowing())
			self.dismiss();
	}
	
	public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }
	
	public void showSelfDialog() {
		if (self != null && !self.isShowing()){
			self.show();
		}
	}
	/**
	 * The inflater has to exist before inflateContentView runs, and that call also binds both
	 * click handlers.
	 */
	private void initDialog(Context context){
		self = this;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.setContentView(inflateContentView());
		this.setCanceledOnTouchOutside(true);
		adjustWindowSize();
	}
	private View inflateContentView() {
		contentView = inflater.inflate(R.layout.dialog_add_appointment, null);
		ButterKnife.inject(this, contentView);
		return contentView;
	}
	
	private void adjustWindowSize() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Multiplying by 1 keeps the full display size: a 1080×1920 display gives a 1080×1920
		// window.
		lp.width = (int) (dm.widthPixels * 1);
		lp.height = (int) (dm.heightPixels * 1);
		window.setAttributes(lp);
		window.setGravity(Gravity.CENTER);
	}
	
	
	public void setOnCloseListener(OnCloseListener closeListener){
		this.closeListener=closeListener;
	}
}
