/*
 * Shipping address model whose fields, JSON population and parceling all come from
 * BaseUserAddress; this class adds the JSON entry point and its own CREATOR so an unparceled
 * object is a UserShippingAddress.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class UserShippingAddress extends BaseUserAddress implements JsonModel {

    @Override
    public String toJson() {
        return null;
    }

    @Override
    public UserShippingAddress fromJson(String responseStr) {
        // Returns a new object for any input; if the wrapper or populate throws, the address keeps
        // whatever populate had already set.
        UserShippingAddress result = new UserShippingAddress();
        try {
            JsonObjectWrapper respObj = new JsonObjectWrapper(responseStr);
            BaseUserAddress.populate(respObj, result);
        } catch (Exception e) {
        }
        return result;
    }

    public UserShippingAddress() {
    }

    /**
     * Hands all reading to BaseUserAddress, which matches writeToParcel because that method only
     * calls super.
     */
    protected UserShippingAddress(Parcel in) {
        super(in);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * A separate CREATOR is needed so that unparceling produces this subclass rather than the
     * parent type.
     */
    public static final Parcelable.Creator<UserShippingAddress> CREATOR = new Parcelable.Creator<UserShippingAddress>() {
        public UserShippingAddress createFromParcel(Parcel source) {
            return new UserShippingAddress(source);
        }

        public UserShippingAddress[] newArray(int size) {
            return new UserShippingAddress[size];
        }
    };
}
