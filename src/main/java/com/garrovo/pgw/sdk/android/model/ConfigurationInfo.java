/*
 * Holds the locale reported by the gateway: fromJson builds a new instance from a JSON string, and
 * the Parcelable methods carry it between Android components.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class ConfigurationInfo implements JsonModel, Parcelable {

    private String locale;

    public String getLocale() {
        return this.locale;
    }

    @Override
    public String toJson() {
        // Serialising is not supported here; callers get null.
        return null;
    }

    @Override
    public ConfigurationInfo fromJson(String responseStr) {
        ConfigurationInfo result = new ConfigurationInfo();
        try {
            JsonObjectWrapper respObj = new JsonObjectWrapper(responseStr);
            result.locale = respObj.optString("locale", "");
        } catch (Exception e) {
        }
        return result;
    }

    public ConfigurationInfo() {
    }

    protected ConfigurationInfo(Parcel in) {
        // Parcel content is the locale alone, matching writeToParcel.
        this.locale = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.locale);
    }

    /**
     * Parcelable needs this so Android can rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ConfigurationInfo> CREATOR = new Parcelable.Creator<ConfigurationInfo>() {
        public ConfigurationInfo createFromParcel(Parcel source) {
            return new ConfigurationInfo(source);
        }

        public ConfigurationInfo[] newArray(int size) {
            return new ConfigurationInfo[size];
        }
    };
}
