// Stand-in for the NGN SIP stack (not served): a NOTIFY received on a subscription, with its body.
package org.doubango.ngn.events;

import android.os.Parcel;

public class NgnSubscriptionEventArgs extends NgnEventArgs {
    public static final String ACTION_SUBSCRIBTION_EVENT = "org.doubango.ngn.events.ACTION_SUBSCRIBTION_EVENT";

    private final NgnSubscriptionEventTypes mType;
    private final byte[] mContent;

    /**
     * The NGN stack's own class also takes a session id; this stub keeps only the type and the
     * body.
     */
    public NgnSubscriptionEventArgs(NgnSubscriptionEventTypes type, byte[] content) {
        mType = type;
        mContent = content;
    }

    public NgnSubscriptionEventTypes getEventType() {
        return mType;
    }

    public byte[] getContent() {
        return mContent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType.name());
        dest.writeByteArray(mContent);
    }

    public static final Creator<NgnSubscriptionEventArgs> CREATOR = new Creator<NgnSubscriptionEventArgs>() {
        public NgnSubscriptionEventArgs createFromParcel(Parcel in) {
            return new NgnSubscriptionEventArgs(NgnSubscriptionEventTypes.valueOf(in.readString()), in.createByteArray());
        }

        public NgnSubscriptionEventArgs[] newArray(int size) {
            return new NgnSubscriptionEventArgs[size];
        }
    };
}
