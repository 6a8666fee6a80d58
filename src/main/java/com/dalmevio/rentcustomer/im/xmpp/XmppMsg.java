/*
 * Holds one immutable chat message and carries it between Android components as a Parcelable. The
 * one-argument constructor stamps a new message as outgoing at the current clock time, and the
 * three-argument one rebuilds a stored or parcelled message.
 */
package com.dalmevio.rentcustomer.im.xmpp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat message: its text, and once stored, whether it was sent by this side and when.
 */
public class XmppMsg implements Parcelable {

    private final String message;
    private final boolean outgoing;
    private final long time;

    public XmppMsg(String message) {
        this(message, true, System.currentTimeMillis());
    }

    public XmppMsg(String message, boolean outgoing, long time) {
        this.message = message;
        this.outgoing = outgoing;
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public boolean isOutgoing() {
        return outgoing;
    }

    public long getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        // Parcel has no plain boolean write here, so the flag goes out as 1 or 0.
        dest.writeInt(outgoing ? 1 : 0);
        dest.writeLong(time);
    }

    public static final Creator<XmppMsg> CREATOR = new Creator<XmppMsg>() {
        @Override
        public XmppMsg createFromParcel(Parcel source) {
            // Fields must be read in the order writeToParcel wrote them (string, int, long);
            // reordering either side would shift the values.
            return new XmppMsg(source.readString(), source.readInt() == 1, source.readLong());
        }

        @Override
        public XmppMsg[] newArray(int size) {
            return new XmppMsg[size];
        }
    };
}
