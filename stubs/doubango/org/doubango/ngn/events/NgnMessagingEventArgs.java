// Stand-in for the NGN SIP stack (not served): a MESSAGE received, with its content type and body.
// The intent also carries the sender (EXTRA_REMOTE_PARTY) and the time of receipt (EXTRA_DATE).
package org.doubango.ngn.events;

import android.os.Parcel;

public class NgnMessagingEventArgs extends NgnEventArgs {
    public static final String ACTION_MESSAGING_EVENT = "org.doubango.ngn.events.ACTION_MESSAGING_EVENT";
    public static final String EXTRA_REMOTE_PARTY = "org.doubango.ngn.events.EXTRA_REMOTE_PARTY";
    public static final String EXTRA_DATE = "org.doubango.ngn.events.EXTRA_DATE";

    private final NgnMessagingEventTypes mType;
    private final String mContentType;
    private final byte[] mPayload;

    /**
     * The NGN stack's own class also takes a session id and a reason phrase; this stub has
     * neither, so it offers no getSessionId or getPhrase.
     */
    public NgnMessagingEventArgs(NgnMessagingEventTypes type, String contentType, byte[] payload) {
        mType = type;
        mContentType = contentType;
        mPayload = payload;
    }

    public NgnMessagingEventTypes getEventType() {
        return mType;
    }

    public String getContentType() {
        return mContentType;
    }

    public byte[] getPayload() {
        return mPayload;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType.name());
        dest.writeString(mContentType);
        dest.writeByteArray(mPayload);
    }

    public static final Creator<NgnMessagingEventArgs> CREATOR = new Creator<NgnMessagingEventArgs>() {
        public NgnMessagingEventArgs createFromParcel(Parcel in) {
            return new NgnMessagingEventArgs(NgnMessagingEventTypes.valueOf(in.readString()), in.readString(), in.createByteArray());
        }

        public NgnMessagingEventArgs[] newArray(int size) {
            return new NgnMessagingEventArgs[size];
        }
    };
}
