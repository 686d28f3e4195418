/*
 * Holds the merchant id and name reported by the gateway: fromJson builds a new instance from a
 * JSON string, and the Parcelable methods carry it between Android components.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class MerchantInfo implements JsonModel, Parcelable {

    private String id;
    private String name;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toJson() {
        // Serialising is not supported here; callers get null.
        return null;
    }

    @Override
    public MerchantInfo fromJson(String responseStr) {
        MerchantInfo result = new MerchantInfo();
        try {
            JsonObjectWrapper respObj = new JsonObjectWrapper(responseStr);
            result.id = respObj.optString("id", "");
            result.name = respObj.optString("name", "");
        } catch (Exception e) {
        }
        return result;
    }

    public MerchantInfo() {
    }

    protected MerchantInfo(Parcel in) {
        // Reads id then name, the order writeToParcel writes them; both are strings, so a mismatch
        // would swap them without any error.
        this.id = in.readString();
        this.name = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    /**
     * Parcelable needs this so Android can rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<MerchantInfo> CREATOR = new Parcelable.Creator<MerchantInfo>() {
        public MerchantInfo createFromParcel(Parcel source) {
            return new MerchantInfo(source);
        }

        public MerchantInfo[] newArray(int size) {
            return new MerchantInfo[size];
        }
    };
}
