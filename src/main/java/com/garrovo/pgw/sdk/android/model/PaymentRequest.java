/*
 * Pairs a PaymentCode with its PaymentData as the output of the payment builders, and parcels both
 * as nested Parcelables.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentRequest implements Parcelable {

    private PaymentCode code;
    private PaymentData data;

    public PaymentRequest() {
    }

    public PaymentCode getCode() {
        return this.code;
    }

    public void setCode(PaymentCode code) {
        this.code = code;
    }

    public void setData(PaymentData data) {
        this.data = data;
    }

    protected PaymentRequest(Parcel in) {
        // Each nested object is read with its own class's loader so that readParcelable can find
        // its CREATOR; the order, code then data, matches writeToParcel.
        this.code = in.readParcelable(PaymentCode.class.getClassLoader());
        this.data = in.readParcelable(PaymentData.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the class name before the content, so a null code or data is
        // written as null and reads back as null.
        dest.writeParcelable(this.code, flags);
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Parcelable needs this so Android can rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PaymentRequest> CREATOR = new Parcelable.Creator<PaymentRequest>() {
        public PaymentRequest createFromParcel(Parcel source) {
            return new PaymentRequest(source);
        }

        public PaymentRequest[] newArray(int size) {
            return new PaymentRequest[size];
        }
    };
}
