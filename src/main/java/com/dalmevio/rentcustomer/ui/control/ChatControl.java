package com.dalmevio.rentcustomer.ui.control;

import android.content.Context;

import com.dalmevio.rentcustomer.im.db.ChowDBManager;
import com.dalmevio.rentcustomer.im.db.EALLConversationEntity;
import com.dalmevio.rentcustomer.proxy.AsyncMethod;
import com.dalmevio.rentcustomer.proxy.MessageProxy;

import java.util.List;

/**
 * Reads and deletes the conversations of the logged-in IM account in the local chat store.
 */
public class ChatControl extends BaseControl {

    public ChatControl(MessageProxy proxy) {
        super(proxy);
    }

    /**
     * Puts the conversations, latest first, under "list", then sends the unread total.
     */
    @AsyncMethod(withDialog = false)
    public void getAllConversations(Context context) {
        try {
            String owner = ChowDBManager.getLoginedUser();
            List<EALLConversationEntity> list = ChowDBManager.getConversations(owner);
            resultData.put("list", list);
            sendMessage("getAllConversationsCallBack");
            sendUnreadCount(ChowDBManager.getUnreadCount(owner));
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Deletes the conversation and its messages; the entity goes back under key 1, and once the
     * screen has read it, the new unread total.
     */
    @AsyncMethod(withDialog = false)
    public void deleteConversation(EALLConversationEntity entity) {
        try {
            String owner = ChowDBManager.getLoginedUser();
            ChowDBManager.deleteConversation(owner, entity.getUser().getTarget());
            int unread = ChowDBManager.getUnreadCount(owner);
            resultData.put(1, entity);
            sendMessage("deleteCallBack");
            sendUnreadCount(unread);
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Puts the unread total under key 1 on the UI thread, after the callbacks already sent (such
     * as deleteCallBack, which reads the same key), then sends getUnreadCountCallBack.
     */
    private void sendUnreadCount(final int unread) {
        messageProxy.postRunnable(new Runnable() {
            @Override
            public void run() {
                resultData.put(1, unread);
                sendMessage("getUnreadCountCallBack");
            }
        });
    }
}
