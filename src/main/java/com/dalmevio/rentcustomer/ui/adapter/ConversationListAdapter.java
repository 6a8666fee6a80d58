/*
 * Binds each conversation to a row showing the contact's name, the latest message, its time and an
 * unread badge. Rows are reused through convertView, so each field is set on every call, and the
 * badge is hidden when the count is zero.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.db.EALLConversationEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Conversation rows: the contact's name, the latest message, its time and the unread count.
 */
public class ConversationListAdapter extends BaseListAdapter<EALLConversationEntity> {

    /**
     * One formatter serves every row; the pattern gives a two-digit month and day, then a 24-hour
     * time.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    public ConversationListAdapter(Context context, List<EALLConversationEntity> list) {
        super(context);
        // A copy: callers clear the adapter and refill it from the same list.
        addALL(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.im_conversation_item, parent, false);
        }
        EALLConversationEntity entity = getItem(position);
        // An empty or missing nickname falls back to the user's target.
        String nickname = entity.getUser().getNickname();
        ((TextView) convertView.findViewById(R.id.im_tv_conversation_name)).setText(
                nickname == null || nickname.length() == 0 ? entity.getUser().getTarget() : nickname);
        ((TextView) convertView.findViewById(R.id.im_tv_conversation_message)).setText(entity.getLastMessage());
        ((TextView) convertView.findViewById(R.id.im_tv_conversation_time)).setText(
                timeFormat.format(new Date(entity.getLastTime())));
        // The count text is set even when zero, because a reused row may carry an older value.
        TextView unread = (TextView) convertView.findViewById(R.id.im_tv_conversation_unread);
        unread.setText(String.valueOf(entity.getUnreadCount()));
        // Hidden at zero, so rows with no unread messages show no badge.
        unread.setVisibility(entity.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
