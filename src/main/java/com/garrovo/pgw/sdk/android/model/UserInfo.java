/*
 * Holds a user's name and email, read from JSON by fromJson or carried through a Parcel, where the
 * two strings travel name first, then email.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class UserInfo implements JsonModel, Parcelable {

    private String name;
    private String email;

    public String getName() {
        return this.name;
    }

    public String getEmail() {
        return this.email;
    }

    @Override
    public String toJson() {
        return null;
    }

    /**
     * Parses into a new instance. Each missing key becomes an empty string, and a string that
     * fails to parse gives a result with both fields null.
     */
    @Override
    public UserInfo fromJson(String responseStr) {
        UserInfo result = new UserInfo();
        try {
            JsonObjectWrapper respObj = new JsonObjectWrapper(responseStr);
            result.name = respObj.optString("name", "");
            result.email = respObj.optString("email", "");
        } catch (Exception e) {
        }
        return result;
    }

    public UserInfo() {
    }

    /**
     * Must read in writeToParcel's order. Both fields are strings, so swapping one side would
     * raise no error but would silently exchange name and email.
     */
    protected UserInfo(Parcel in) {
        this.name = in.readString();
        this.email = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.email);
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
