/*
 * Shows the user's chat conversations in a list, or a no-data panel when there are none. When the
 * fragment resumes, or a MESSAGE_RECEIVED broadcast arrives while it is started, it asks
 * ChatControl to reload all conversations. getAllConversationsCallBack then reads the result out
 * of modelMap and switches between the list and the empty panel. The receiver is registered in
 * onStart and removed in onStop, and resuming also cancels notification 200 and starts the connect
 * service if XMPP is not connected.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.db.EALLConversationEntity;
import com.dalmevio.rentcustomer.im.ui.entity.IMTagClass;
import com.dalmevio.rentcustomer.im.xmpp.XmppBuddies;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.ui.adapter.ConversationListAdapter;
import com.dalmevio.rentcustomer.ui.control.ChatControl;
import com.dalmevio.rentcustomer.util.ServiceUtil;

import java.util.List;

public class ConversationFragment extends BaseAsynFragment<ChatControl>{

	ListView listView;

	ImageView loadingImage;
	TextView noDataText;
	RelativeLayout noDataLayout;

	private ConversationListAdapter adapter;

	/**
	 * Reacts only to the message-received action, the same single action the filter in onStart
	 * registers.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.dalmevio.rentcustomer.action.MESSAGE_RECEIVED")) {
				control.getAllConversations(getActivity());
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_conversation, null);
		ButterKnife.inject(this, view);
		// Until the first callback, the no-data panel shows the pull-to-refresh text with the
		// image hidden.
		noDataLayout.setVisibility(View.VISIBLE);
		loadingImage.setVisibility(View.INVISIBLE);
		noDataText.setText(getString(R.string.pull_to_refresh_bottom));
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IMTagClass.a = "";
		clearNotification();
	}

	@Override
	public void onStart() {
		super.onStart();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.dalmevio.rentcustomer.action.MESSAGE_RECEIVED");
		getActivity().registerReceiver(receiver, filter);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Must pair with the registration in onStart, because unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		getActivity().unregisterReceiver(receiver);
	}

	@Override
	public void onPause() {
		super.onPause();
		IMTagClass.a = "";
	}

	@Override
	public void onResume() {
		super.onResume();
		clearNotification();
		if (!XmppBuddies.isConnected()) {
			Intent intent = new Intent("com.dalmevio.rentcustomer.action.CONNECT");
			getActivity().startService(
					ServiceUtil.createExplicitFromImplicitIntent(
							getActivity(), intent));
		}
		control.getAllConversations(getActivity());
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			IMTagClass.a = "";
			IMTagClass.b = "conversation";
		}
	}

	public void getAllConversationsCallBack() {
		List<EALLConversationEntity> list = (List<EALLConversationEntity>) modelMap
				.getList(new ModelMap.GString("list"));
		// A null list and an empty list both fall through to the empty panel.
		if (null != list && list.size() != 0) {
			noDataLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			// The adapter is built once and then refilled on later callbacks, so the list keeps
			// the same adapter across reloads.
			if (null == adapter) {
				adapter = new ConversationListAdapter(getActivity(), list);
			}
			adapter.clearAll();
			adapter.addALL(list);
			listView.setAdapter(adapter);
		} else {
			noDataLayout.setVisibility(View.VISIBLE);
			loadingImage.setVisibility(View.VISIBLE);
			noDataText.setText(getString(R.string.null_conversation));
			listView.setVisibility(View.GONE);
		}
	}

	public void clearNotification() {
		NotificationManager mNotificationManager = (NotificationManager) getActivity()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Uses the same id, 200, as MainChatFragment, so either fragment clears that notification.
		mNotificationManager.cancel(200);
	}
}
