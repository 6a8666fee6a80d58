/*
 * Shows the user's chat conversations in a swipe-menu list, with a loading animation, an empty
 * panel and a delete action on each row. Resuming, or a MESSAGE_RECEIVED broadcast while the
 * fragment is started, asks ChatControl to reload conversations. getAllConversationsCallBack then
 * reads the list from modelMap and shows either the list or the empty panel. Deleting through the
 * swipe menu goes to ChatControl, and deleteCallBack removes the returned entity from the adapter.
 * Unread counts reach the hosting NewMainEntryActivity through getUnreadCountCallBack, and views
 * are bound by ButterKnife in onCreateView and reset in onDestroyView.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.db.EALLConversationEntity;
import com.dalmevio.rentcustomer.im.ui.entity.IMTagClass;
import com.dalmevio.rentcustomer.im.xmpp.XmppBuddies;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.ui.NewMainEntryActivity;
import com.dalmevio.rentcustomer.ui.adapter.ConversationListAdapter;
import com.dalmevio.rentcustomer.ui.control.ChatControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.dalmevio.rentcustomer.util.ServiceUtil;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenu;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuCreator;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuItem;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuListView;

import java.util.List;

public class MainChatFragment extends BaseAsynFragment<ChatControl>{


	SwipeMenuListView listView;
	ImageView loadingImage;
	TextView noDataText;
	RelativeLayout noDataLayout;

	private ConversationListAdapter adapter;

	/**
	 * Held so showList and showNoData can stop the animation that showLoading started; it stays
	 * null until showLoading has run.
	 */
	private AnimationDrawable loadingAnimation;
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
		View view = inflater.inflate(R.layout.main_chat_fragment, null);
		ButterKnife.inject(this, view);
		// The fragment starts in the loading state until the first conversation callback replaces
		// it.
		showLoading();
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IMTagClass.a ="";
		clearNotification();
	}


	@Override
	public void onResume() {
		super.onResume();
		clearNotification();
		if (!XmppBuddies.isConnected()) {
			Intent intent = new Intent("com.dalmevio.rentcustomer.action.CONNECT");
			Intent newInt = ServiceUtil.createExplicitFromImplicitIntent(getActivity(), intent);
			// Starts the service only when ServiceUtil returned an intent; a null result skips the
			// connect attempt for this resume.
			if(newInt!=null){
				getActivity().startService(newInt);
			}
		}
		control.getAllConversations(getActivity());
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
		// Paired with onStart, so the receiver is registered only while the fragment is started;
		// unregistering one that is not registered throws IllegalArgumentException.
		getActivity().unregisterReceiver(receiver);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			IMTagClass.a = "";
			IMTagClass.b = "conversation";
		}
	}
	
	public void getAllConversationsCallBack(){
		List<EALLConversationEntity> list = (List<EALLConversationEntity>) modelMap.getList(new ModelMap.GString("list"));
		// A null list and an empty list both lead to the empty panel.
		if (null != list && list.size() != 0) {
			showList();
			// Each non-empty result rebuilds the adapter from the new list and sets the menu
			// creator and listeners again, so nothing from an older adapter is kept.
			bindListeners();
			adapter = new ConversationListAdapter(getActivity(), list);
			listView.setAdapter(adapter);
		} else {
			showNoData();
		}
	}

	private void showLoading() {
		noDataLayout.setVisibility(View.VISIBLE);
		loadingImage.setVisibility(View.VISIBLE);
		noDataText.setText(getString(R.string.pull_to_refresh_bottom));
		// The image's drawable must be an AnimationDrawable, otherwise this cast throws
		// ClassCastException.
		loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
		loadingAnimation.start();
	}

	private void showNoData(){
		if(null !=loadingAnimation){
			loadingAnimation.stop();
		}
		noDataLayout.setVisibility(View.VISIBLE);
		loadingImage.setVisibility(View.GONE);
		noDataText.setText(getString(R.string.null_conversation));
		listView.setVisibility(View.GONE);
	}

	private void showList(){
		if(null !=loadingAnimation){
			loadingAnimation.stop();
		}
		noDataLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	private void bindListeners(){
		setupSwipeMenu();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onEvent(getActivity(),"click_remind_im_info");
				// The row's conversation is read from the current adapter field, so the click
				// matches the latest list.
				NavigateManager.Chat.gotoChat(getActivity(),((EALLConversationEntity) adapter.getItem(position)).getUser());
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Returning true consumes the long press, so it triggers nothing further,
				// including the click.
				return true;
			}
		});
	}

	private void setupSwipeMenu(){
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getActivity());
				// set item background
				deleteItem.setBackground(R.color.right_slide_view_bg_color);
				// set item width
				deleteItem.setWidth(DisplayUtil.dip2px(getActivity(), 90));
				// set a icon
				deleteItem.setIcon(R.drawable.delete_conversation_icon);
				deleteItem.setTitle(R.string.delete);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
		listView.setMenuCreator(creator);

		// delete the conversation when its menu item is clicked
		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				// Index 0 is the delete item, the only one the creator adds, so other indexes do
				// nothing while the touch is still reported as handled.
				switch (index) {
					case 0:
						control.deleteConversation((EALLConversationEntity) adapter.getItem(position));
						break;
				}
				return true;
			}
		});
	}

	public void deleteCallBack(){
		EALLConversationEntity entity = (EALLConversationEntity) modelMap.get(1);
		adapter.removeEntity(entity);
		adapter.notifyDataSetChanged();
		// When the last row is deleted, the fragment switches to the empty panel.
		if (adapter.getCount() == 0) {
			showNoData();
		}
	}

	public void setNotificationCount(int count){
		// The host must be a NewMainEntryActivity; any other activity makes this cast throw
		// ClassCastException.
		NewMainEntryActivity activity = (NewMainEntryActivity)getActivity();
		activity.dealWithUnreadChatCount(count);
	}

	public void clearNotification() {
		NotificationManager mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancel(200);
	}

	public void getUnreadCountCallBack(){
		setNotificationCount((Integer)modelMap.get(1));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the four view fields bound in onCreateView, so the fragment keeps no reference to
		// the destroyed views.
		ButterKnife.reset(this);
	}
}
