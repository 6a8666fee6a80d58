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
     * Puts the conversations, latest first, under "list", then the unread total under key 1.
     */
    @AsyncMethod(withDialog = false)
    public void getAllConversations(Context context) {
        try {
            String owner = ChowDBManager.getLoginedUser();
            List<EALLConversationEntity> list = ChowDBManager.getConversations(owner);
            resultData.put("list", list);
            sendMessage("getAllConversationsCallBack");
            resultData.put(1, ChowDBManager.getUnreadCount(owner));
            sendMessage("getUnreadCountCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Deletes the conversation and its messages; the entity goes back under key 1.
     */
    @AsyncMethod(withDialog = false)
    public void deleteConversation(EALLConversationEntity entity) {
        try {
            String owner = ChowDBManager.getLoginedUser();
            ChowDBManager.deleteConversation(owner, entity.getUser().getTarget());
            resultData.put(1, entity);
            sendMessage("deleteCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }
}
