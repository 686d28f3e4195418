/*
 * Names the payment channel, with optional agent codes, for a PaymentRequest; only the channel
 * code has a getter, and UtilHelper puts it into the return URL.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentCode implements Parcelable {

    private String channelCode;
    private String agentCode;
    private String agentChannelCode;

    /**
     * Leaves agentCode and agentChannelCode null; they still go through the parcel as null
     * strings.
     */
    public PaymentCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public PaymentCode(String channelCode, String agentCode, String agentChannelCode) {
        this.channelCode = channelCode;
        this.agentCode = agentCode;
        this.agentChannelCode = agentChannelCode;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    protected PaymentCode(Parcel in) {
        // Read order channel, agent, agent channel has to match writeToParcel, since all three are
        // strings and a mismatch would swap them silently.
        this.channelCode = in.readString();
        this.agentCode = in.readString();
        this.agentChannelCode = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelCode);
        dest.writeString(this.agentCode);
        dest.writeString(this.agentChannelCode);
    }

    /**
     * Parcelable needs this so Android can rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PaymentCode> CREATOR = new Parcelable.Creator<PaymentCode>() {
        public PaymentCode createFromParcel(Parcel source) {
            return new PaymentCode(source);
        }

        public PaymentCode[] newArray(int size) {
            return new PaymentCode[size];
        }
    };
}
