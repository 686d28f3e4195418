/*
 * A payment channel category from the gateway, with a sort position, code and name: parseJson
 * builds a new instance from JSON, the Parcelable methods carry it between components, and
 * compareTo lets lists of categories be sorted by their sequence numbers.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class PaymentChannelCategory implements JsonModel<PaymentChannelCategory>, Parcelable, Comparable<PaymentChannelCategory> {

    private int sequenceNo;
    private String code;
    private String name;

    public int getSequenceNo() {
        return this.sequenceNo;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toJsonString() {
        // Serialising is not supported here; callers get null.
        return null;
    }

    @Override
    public PaymentChannelCategory parseJson(String jsonString) {
        PaymentChannelCategory result = new PaymentChannelCategory();
        try {
            JsonObjectWrapper respObj = new JsonObjectWrapper(jsonString);
            // A missing sequenceNo becomes 0, so that category sorts before every positive number.
            result.sequenceNo = respObj.optInt("sequenceNo", 0);
            result.code = respObj.optString("code", "");
            result.name = respObj.optString("name", "");
        } catch (Exception e) {
        }
        return result;
    }

    public PaymentChannelCategory() {
    }

    protected PaymentChannelCategory(Parcel in) {
        // The int comes first, then code and name, matching writeToParcel's order exactly.
        this.sequenceNo = in.readInt();
        this.code = in.readString();
        this.name = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sequenceNo);
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    /**
     * Parcelable needs this so Android can rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PaymentChannelCategory> CREATOR = new Parcelable.Creator<PaymentChannelCategory>() {
        public PaymentChannelCategory createFromParcel(Parcel source) {
            return new PaymentChannelCategory(source);
        }

        public PaymentChannelCategory[] newArray(int size) {
            return new PaymentChannelCategory[size];
        }
    };

    // Ascending sequenceNo, same as UserPreferencePaymentChannel.
    public int compareTo(PaymentChannelCategory other) {
        // Sequence number 2 against 5 gives -3, so 2 sorts first; equal numbers give 0, so a
        // stable sort keeps their input order.
        return this.getSequenceNo() - other.getSequenceNo();
    }
}
