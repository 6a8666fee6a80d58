/*
 * Shows the refresh, copy and turn-on buttons of an advert browser and passes clicks on them to
 * the listener given at construction. getDefaultView inflates the layout, binds the buttons and
 * registers this object as their click handler; fillContent adds nothing.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class AdvertOperationView extends DetailViewInteface<Object> implements
		View.OnClickListener {
	private OnClickBrowserListener listener;
	Button refreshButton;
	Button copyButton;
	Button turnOnButton;

	public interface OnClickBrowserListener {
		public void onClickBrowserAction(View view);
	}

	public AdvertOperationView(Activity activity, OnClickBrowserListener listener) {
		super(activity);
		this.listener = listener;
	}

	@Override
	protected void fillContent(Object obj, LinearLayout linearLayout) {
		
	}

	private View contentView;

	/**
	 * Each call inflates a fresh layout and rebinds the three button fields, so only the buttons
	 * of the latest view stay referenced.
	 */
	public View getDefaultView() {
		contentView = inflater.inflate(R.layout.layout_advert_browser_view,
				null);
		ButterKnife.inject(this, contentView);
		refreshButton.setOnClickListener(this);
		copyButton.setOnClickListener(this);
		turnOnButton.setOnClickListener(this);
		return contentView;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClickBrowserAction(v);
		}
	}

}
