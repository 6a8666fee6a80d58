/*
 * An unchanging row built by ChowDBManager.getConversations; its user may be a placeholder with a
 * null id, whose nickname is the target, when the contact was never saved.
 */
package com.dalmevio.rentcustomer.im.db;

import java.io.Serializable;

/**
 * One row of the conversation list: the contact, the latest message and how many are unread.
 */
public class EALLConversationEntity implements Serializable {

    private final UserEntity user;
    private final String lastMessage;
    private final long lastTime;
    /**
     * The conversation's stored unread count, which markRead sets back to 0.
     */
    private final int unreadCount;

    public EALLConversationEntity(UserEntity user, String lastMessage, long lastTime, int unreadCount) {
        this.user = user;
        this.lastMessage = lastMessage;
        this.lastTime = lastTime;
        this.unreadCount = unreadCount;
    }

    public UserEntity getUser() {
        return user;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
