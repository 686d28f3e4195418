/*
 * Holds the version string the gateway reports at system initialisation: parseJson builds a new
 * instance from JSON, and the Parcelable methods carry it between Android components.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class SystemInitialization implements JsonModel<SystemInitialization>, Parcelable {

    private String version;

    public String getVersion() {
        return this.version;
    }

    @Override
    public String toJsonString() {
        // Serialising is not supported here; callers get null.
        return null;
    }

    @Override
    public SystemInitialization parseJson(String jsonString) {
        SystemInitialization result = new SystemInitialization();
        try {
            JsonObjectWrapper respObj = new JsonObjectWrapper(jsonString);
            // A missing version key gives an empty string; if the wrapper throws, version stays
            // null, so callers may see either.
            result.version = respObj.optString("version", "");
        } catch (Exception e) {
        }
        return result;
    }

    public SystemInitialization() {
    }

    protected SystemInitialization(Parcel in) {
        // Parcel content is the version alone, matching writeToParcel.
        this.version = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
    }

    /**
     * Parcelable needs this so Android can rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SystemInitialization> CREATOR = new Parcelable.Creator<SystemInitialization>() {
        public SystemInitialization createFromParcel(Parcel source) {
            return new SystemInitialization(source);
        }

        public SystemInitialization[] newArray(int size) {
            return new SystemInitialization[size];
        }
    };
}
