/*
 * Base for API response models: holds the code and description read from "respCode" and
 * "respDesc", and puts them in the Parcel ahead of any subclass fields.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

class BaseResponse implements Parcelable {

    private String responseCode;
    private String responseDescription;

    /**
     * Static so that each subclass's fromJson can fill a result object it created itself; a
     * missing key becomes "".
     */
    protected static void populate(JsonObjectWrapper jsonObj, BaseResponse result) {
        try {
            result.responseCode = jsonObj.optString("respCode", "");
            result.responseDescription = jsonObj.optString("respDesc", "");
        } catch (Exception e) {
        }
    }

    public BaseResponse() {
    }

    /**
     * Subclass Parcel constructors call this first, which matches writeToParcel writing these two
     * strings before any subclass data.
     */
    protected BaseResponse(Parcel in) {
        this.responseCode = in.readString();
        this.responseDescription = in.readString();
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    public String getResponseDescription() {
        return this.responseDescription;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.responseCode);
        dest.writeString(this.responseDescription);
    }

    public static final Parcelable.Creator<BaseResponse> CREATOR = new Parcelable.Creator<BaseResponse>() {
        public BaseResponse createFromParcel(Parcel source) {
            return new BaseResponse(source);
        }

        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };
}
