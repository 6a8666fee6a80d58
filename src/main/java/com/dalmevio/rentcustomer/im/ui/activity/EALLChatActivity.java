/*
 * Shows the conversation with the user passed in the "user_entity" extra and sends new messages.
 * The list is rebuilt from ChowDBManager on each resume and on each ACTION_MESSAGE_RECEIVED
 * broadcast, and the receiver listens only between onResume and onPause. Sending hands the text to
 * the IM service by intent; the service's broadcast after storing the message triggers the reload.
 * While the screen is resumed, IMTagClass.currentChatUser holds this user's target.
 */
package com.dalmevio.rentcustomer.im.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.db.ChowDBManager;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.service.IMXmppManager;
import com.dalmevio.rentcustomer.im.ui.entity.IMTagClass;
import com.dalmevio.rentcustomer.im.xmpp.XmppBuddies;
import com.dalmevio.rentcustomer.im.xmpp.XmppMsg;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.util.ServiceUtil;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The chat with one user (extra "user_entity"): both sides' messages from the local store, read
 * on every MESSAGE_RECEIVED, and a box whose text goes out through IMMainService.
 */
public class EALLChatActivity extends Activity {

    private UserEntity user;
    private ListView listView;
    private EditText messageEdit;
    private MessageAdapter adapter;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadMessages();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = (UserEntity) getIntent().getSerializableExtra("user_entity");
        // Finishing inside onCreate skips onResume and onPause, so those methods can rely on user
        // having a target.
        if (user == null || user.getTarget() == null || user.getTarget().length() == 0) {
            finish();
            return;
        }
        // A user not yet in the store is saved, so later lookups by target find it.
        if (ChowDBManager.findUserByTarget(user.getTarget()) == null) {
            user.save();
        }
        setContentView(R.layout.im_activity_chat);
        // the header names the other side; its back button leaves the chat
        ChowTitleBar titleBar = (ChowTitleBar) findViewById(R.id.title_bar);
        // Shows the nickname, or the target when the nickname is null or empty.
        titleBar.setTitle(user.getNickname() == null || user.getNickname().length() == 0 ? user.getTarget() : user.getNickname());
        titleBar.setListener(new ChowTitleBar.OnClickTitleBar() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        listView = (ListView) findViewById(R.id.im_lv_messages);
        messageEdit = (EditText) findViewById(R.id.im_et_message);
        adapter = new MessageAdapter(this);
        listView.setAdapter(adapter);
        findViewById(R.id.im_btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset to "" in onPause, so it names a user only while this screen is in front.
        IMTagClass.currentChatUser = user.getTarget();
        // Registered here and unregistered in onPause. The two calls must stay paired, or
        // unregisterReceiver fails on a receiver that was never registered.
        registerReceiver(receiver, new IntentFilter(IMXmppManager.ACTION_MESSAGE_RECEIVED));
        if (!XmppBuddies.isConnected()) {
            // Asks the service to connect when XmppBuddies has no connection. The list still loads
            // from the store meanwhile.
            toService("com.dalmevio.rentcustomer.action.CONNECT", null);
        }
        loadMessages();
    }

    @Override
    protected void onPause() {
        super.onPause();
        IMTagClass.currentChatUser = "";
        unregisterReceiver(receiver);
    }

    /**
     * Sends the action to the IM service. Only a SEND carries the message, the target and the type
     * "chat". When the intent cannot be made explicit, nothing is started.
     */
    private void toService(String action, XmppMsg msg) {
        Intent intent = new Intent(action);
        if (msg != null) {
            intent.putExtra("xmppMsg", msg);
            intent.putExtra("to", user.getTarget());
            intent.putExtra("type", "chat");
        }
        intent = ServiceUtil.createExplicitFromImplicitIntent(this, intent);
        if (intent != null) {
            startService(intent);
        }
    }

    private void send() {
        // Trimmed so that blank input is ignored. The box is cleared once the intent is handed
        // off, whether or not the message goes out.
        String text = messageEdit.getText().toString().trim();
        if (text.length() == 0) {
            return;
        }
        toService("com.dalmevio.rentcustomer.action.SEND", new XmppMsg(text));
        messageEdit.setText("");
    }

    /**
     * Shows the conversation's messages and marks them read.
     */
    private void loadMessages() {
        // The owner is the account saved at the last login, so this shows only that account's
        // conversation with the user.
        String owner = ChowDBManager.getLoginedUser();
        // The messages are marked read before loading, so the list and unread counts agree while
        // the chat is open.
        ChowDBManager.markRead(owner, user.getTarget());
        adapter.clearAll();
        adapter.addALL(ChowDBManager.getMessages(owner, user.getTarget()));
        adapter.notifyDataSetChanged();
        // Scrolls to the last item, the newest message.
        listView.setSelection(adapter.getCount() - 1);
    }

    private static class MessageAdapter extends BaseListAdapter<XmppMsg> {

        /**
         * The pattern is month-day hour:minute.
         */
        private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

        MessageAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.im_chat_message_item, parent, false);
            }
            XmppMsg msg = getItem(position);
            // Sent messages stand on the right, received ones on the left.
            ((LinearLayout) convertView).setGravity(msg.isOutgoing() ? Gravity.END : Gravity.START);
            TextView body = (TextView) convertView.findViewById(R.id.im_tv_message_body);
            body.setText(msg.getMessage());
            // The bubble color follows the same outgoing flag as the alignment.
            body.setBackgroundResource(msg.isOutgoing() ? R.color.im_message_out : R.color.im_message_in);
            ((TextView) convertView.findViewById(R.id.im_tv_message_time)).setText(
                    timeFormat.format(new Date(msg.getTime())));
            return convertView;
        }
    }
}
