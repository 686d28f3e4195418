/*
 * Holds a saved customer token and its card number as reported by the gateway: fromJson builds a
 * new instance from a JSON string, and the Parcelable methods carry it between Android components.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class CustomerTokenInfo implements JsonModel, Parcelable {

    private String token;
    private String cardNo;

    public String getToken() {
        return this.token;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    @Override
    public String toJson() {
        // Serialising is not supported here; callers get null.
        return null;
    }

    @Override
    public CustomerTokenInfo fromJson(String responseStr) {
        CustomerTokenInfo result = new CustomerTokenInfo();
        try {
            JsonObjectWrapper respObj = new JsonObjectWrapper(responseStr);
            result.token = respObj.optString("token", "");
            result.cardNo = respObj.optString("cardNo", "");
        } catch (Exception e) {
        }
        return result;
    }

    public CustomerTokenInfo() {
    }

    protected CustomerTokenInfo(Parcel in) {
        // Reads token then cardNo, the order writeToParcel writes them; swapping the two would
        // exchange the values without any error.
        this.token = in.readString();
        this.cardNo = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.cardNo);
    }

    /**
     * Parcelable needs this so Android can rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CustomerTokenInfo> CREATOR = new Parcelable.Creator<CustomerTokenInfo>() {
        public CustomerTokenInfo createFromParcel(Parcel source) {
            return new CustomerTokenInfo(source);
        }

        public CustomerTokenInfo[] newArray(int size) {
            return new CustomerTokenInfo[size];
        }
    };
}
