/*
 * A redeemed loyalty point entry, an id with a quantity, passed into the card builders and
 * parcelled inside PaymentData's typed list.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoyaltyPoint implements Parcelable {

    // Which loyalty points are redeemed
    private String id;
    // How many of them are redeemed
    private int quantity;

    /**
     * No checks: a null id or a zero or negative quantity is stored as given.
     */
    public LoyaltyPoint(String id, int quantity) {
        this.id = id;
        this.quantity = quantity;
    }

    /**
     * Reads id then quantity, matching the order writeToParcel uses.
     */
    protected LoyaltyPoint(Parcel in) {
        this.id = in.readString();
        this.quantity = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.quantity);
    }

    public static final Parcelable.Creator<LoyaltyPoint> CREATOR = new Parcelable.Creator<LoyaltyPoint>() {
        public LoyaltyPoint createFromParcel(Parcel source) {
            return new LoyaltyPoint(source);
        }

        public LoyaltyPoint[] newArray(int size) {
            return new LoyaltyPoint[size];
        }
    };
}
