/*
 * Keeps the chat in one SQLite file, opened lazily through a single shared helper, so every static
 * method goes through db() and needs the application object already created. Contacts are keyed by
 * target, while messages and conversation rows are keyed by owner and target. saveMessage keeps
 * each conversation's latest text, time and unread count in step with its messages inside one
 * transaction. getConversations joins conversations to contacts, so a conversation whose contact
 * was never saved still appears under its target.
 */
package com.dalmevio.rentcustomer.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.im.xmpp.XmppMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * The local chat store: contacts, the accounts that logged in, messages and one conversation row
 * per contact with its latest message and unread count. Messages and conversations belong to the
 * account (owner) that sent or received them.
 */
public class ChowDBManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "chow_im.db";
    private static final int DB_VERSION = 1;
    /**
     * The column order is fixed: readUser reads _id at 0, target 1, nickname 2, gender 3, img 4,
     * company 5, authorized 6 and user_type 7, and getConversations adds its own columns from
     * index 8.
     */
    private static final String USER_COLUMNS = "u._id, u.target, u.nickname, u.gender, u.img, u.company, u.authorized, u.user_type";

    private static ChowDBManager instance;

    private ChowDBManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized so two first calls cannot create two helpers; the application context is taken
     * so the static helper holds no activity.
     */
    private static synchronized SQLiteDatabase db() {
        if (instance == null) {
            instance = new ChowDBManager(EallApplication.getInstance().getApplicationContext());
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user (_id INTEGER PRIMARY KEY AUTOINCREMENT, target TEXT NOT NULL UNIQUE,"
                + " nickname TEXT, gender TEXT, img TEXT, company TEXT, authorized INTEGER, user_type INTEGER)");
        db.execSQL("CREATE TABLE logined_user (account TEXT PRIMARY KEY, login_time INTEGER)");
        db.execSQL("CREATE TABLE message (_id INTEGER PRIMARY KEY AUTOINCREMENT, owner TEXT NOT NULL,"
                + " target TEXT NOT NULL, body TEXT, outgoing INTEGER, time INTEGER)");
        db.execSQL("CREATE TABLE conversation (owner TEXT NOT NULL, target TEXT NOT NULL, last_message TEXT,"
                + " last_time INTEGER, unread INTEGER, PRIMARY KEY (owner, target))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Records the IM account now in use; conversations are read for the latest one recorded.
     */
    public static void saveLoginedUser(String account) {
        if (account == null || account.length() == 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("account", account);
        values.put("login_time", System.currentTimeMillis());
        // REPLACE on the account key refreshes login_time for an account seen before instead of
        // adding a second row.
        db().insertWithOnConflict("logined_user", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The account recorded last, or "" when none was.
     */
    public static String getLoginedUser() {
        // rowid orders two accounts saved in the same millisecond.
        Cursor cursor = db().query("logined_user", new String[]{"account"}, null, null, null, null,
                "login_time DESC, rowid DESC", "1");
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    public static synchronized void saveUser(UserEntity user) {
        SQLiteDatabase db = db();
        // Reusing the stored id of the same target keeps the contact's id stable; otherwise the
        // REPLACE on the unique target would delete the old row and give the contact a new id. For
        // example, target "agent7" stored as _id 12 stays 12.
        if (user.getId() == null) {
            UserEntity stored = findUserByTarget(user.getTarget());
            if (stored != null) {
                user.setId(stored.getId());
            }
        }
        ContentValues values = new ContentValues();
        if (user.getId() != null) {
            values.put("_id", user.getId());
        }
        values.put("target", user.getTarget());
        values.put("nickname", user.getNickname());
        values.put("gender", user.getGender());
        values.put("img", user.getImg());
        values.put("company", user.getCompany());
        values.put("authorized", user.getAuthorized());
        values.put("user_type", user.getUserType());
        // REPLACE removes any row clashing on _id or target before inserting, and the returned row
        // id is written back to the entity.
        user.setId(db.insertWithOnConflict("user", null, values, SQLiteDatabase.CONFLICT_REPLACE));
    }

    public static UserEntity findUser(Long id) {
        // A null id becomes the text "null", which matches no row, so the result is null.
        return queryUser("SELECT " + USER_COLUMNS + " FROM user u WHERE u._id = ?", String.valueOf(id));
    }

    public static UserEntity findUserByTarget(String target) {
        return queryUser("SELECT " + USER_COLUMNS + " FROM user u WHERE u.target = ?", target);
    }

    private static UserEntity queryUser(String sql, String arg) {
        Cursor cursor = db().rawQuery(sql, new String[]{arg});
        try {
            return cursor.moveToFirst() ? readUser(cursor, null) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads the user columns at the start of the row; a contact with no stored row gets its target
     * as nickname.
     */
    private static UserEntity readUser(Cursor cursor, String target) {
        // A null _id comes from the LEFT JOIN in getConversations when the contact has no row; the
        // placeholder uses the target as nickname and keeps a null id.
        if (cursor.isNull(0)) {
            return new UserEntity(target, target, "", "", 0, 0);
        }
        // The constructor takes no company, so index 5 is skipped here and set below.
        UserEntity user = new UserEntity(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                cursor.getString(4), cursor.getInt(6), cursor.getInt(7));
        user.setId(cursor.getLong(0));
        user.setCompany(cursor.getString(5));
        return user;
    }

    /**
     * Stores one message and moves it to the top of its conversation. An incoming message adds one
     * to the unread count.
     */
    public static synchronized void saveMessage(String owner, String target, XmppMsg msg) {
        SQLiteDatabase db = db();
        // One transaction, so a message is never stored without its conversation update, or the
        // reverse.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("owner", owner);
            values.put("target", target);
            values.put("body", msg.getMessage());
            values.put("outgoing", msg.isOutgoing() ? 1 : 0);
            values.put("time", msg.getTime());
            db.insert("message", null, values);
            // Creates the conversation with unread 0 only when it is missing, so the UPDATE below
            // always finds a row. For example, a first incoming message ends with unread 1, an
            // incoming one on a row at 3 makes it 4, and an outgoing one leaves the count as it
            // is.
            db.execSQL("INSERT OR IGNORE INTO conversation (owner, target, unread) VALUES (?, ?, 0)",
                    new Object[]{owner, target});
            db.execSQL("UPDATE conversation SET last_message = ?, last_time = ?, unread = unread + ?"
                            + " WHERE owner = ? AND target = ?",
                    new Object[]{msg.getMessage(), msg.getTime(), msg.isOutgoing() ? 0 : 1, owner, target});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static List<XmppMsg> getMessages(String owner, String target) {
        List<XmppMsg> list = new ArrayList<XmppMsg>();
        Cursor cursor = db().query("message", new String[]{"body", "outgoing", "time"},
                "owner = ? AND target = ?", new String[]{owner, target}, null, null, "time, _id");
        try {
            while (cursor.moveToNext()) {
                list.add(new XmppMsg(cursor.getString(0), cursor.getInt(1) == 1, cursor.getLong(2)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The owner's conversations, latest first.
     */
    public static List<EALLConversationEntity> getConversations(String owner) {
        List<EALLConversationEntity> list = new ArrayList<EALLConversationEntity>();
        Cursor cursor = db().rawQuery("SELECT " + USER_COLUMNS + ", c.target, c.last_message, c.last_time, c.unread"
                + " FROM conversation c LEFT JOIN user u ON u.target = c.target"
                + " WHERE c.owner = ? ORDER BY c.last_time DESC", new String[]{owner});
        try {
            while (cursor.moveToNext()) {
                // Column 8 is the conversation's own target, used when the joined contact row is
                // missing.
                list.add(new EALLConversationEntity(readUser(cursor, cursor.getString(8)),
                        cursor.getString(9), cursor.getLong(10), cursor.getInt(11)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public static int getUnreadCount(String owner) {
        // TOTAL gives 0 rather than null when the owner has no conversations; for example, counts
        // 2 and 3 give 5.
        Cursor cursor = db().rawQuery("SELECT TOTAL(unread) FROM conversation WHERE owner = ?", new String[]{owner});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public static void markRead(String owner, String target) {
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        // Does nothing when no such conversation exists.
        db().update("conversation", values, "owner = ? AND target = ?", new String[]{owner, target});
    }

    /**
     * Removes the conversation and its messages.
     */
    public static synchronized void deleteConversation(String owner, String target) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            // The contact's row in user is kept; only the conversation and its messages go,
            // together or not at all.
            db.delete("conversation", "owner = ? AND target = ?", new String[]{owner, target});
            db.delete("message", "owner = ? AND target = ?", new String[]{owner, target});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
