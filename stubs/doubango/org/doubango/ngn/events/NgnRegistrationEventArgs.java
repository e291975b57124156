// Stand-in for the NGN SIP stack (not served): a registration outcome with the peer's reason phrase.
package org.doubango.ngn.events;

import android.os.Parcel;

public class NgnRegistrationEventArgs extends NgnEventArgs {
    public static final String ACTION_REGISTRATION_EVENT = "org.doubango.ngn.events.ACTION_REGISTRATION_EVENT";

    private final NgnRegistrationEventTypes mType;
    private final String mPhrase;

    /**
     * The NGN stack's own class also takes a session id and a SIP status code; this stub keeps
     * only the type and the phrase.
     */
    public NgnRegistrationEventArgs(NgnRegistrationEventTypes type, String phrase) {
        mType = type;
        mPhrase = phrase;
    }

    public NgnRegistrationEventTypes getEventType() {
        return mType;
    }

    public String getPhrase() {
        return mPhrase;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType.name());
        dest.writeString(mPhrase);
    }

    public static final Creator<NgnRegistrationEventArgs> CREATOR = new Creator<NgnRegistrationEventArgs>() {
        public NgnRegistrationEventArgs createFromParcel(Parcel in) {
            return new NgnRegistrationEventArgs(NgnRegistrationEventTypes.valueOf(in.readString()), in.readString());
        }

        public NgnRegistrationEventArgs[] newArray(int size) {
            return new NgnRegistrationEventArgs[size];
        }
    };
}
