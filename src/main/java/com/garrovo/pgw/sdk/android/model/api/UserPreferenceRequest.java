/*
 * Request body that asks for the user's preferences under a payment token. toJsonString puts the
 * token and the fields shared by all requests into one JSON object, and returns the empty string
 * if that throws. Parceling adds only the token after the superclass state.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class UserPreferenceRequest extends BaseRequest implements JsonModel<UserPreferenceRequest> {
    /**
     * The only field of this request, which the public constructor sets.
     */
    private String paymentToken;

    public UserPreferenceRequest(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    @Override
    public String toJsonString() {
        String jsonString = "";

        try {
            JsonObjectWrapper json = new JsonObjectWrapper();
            json.put("paymentToken", paymentToken);

            // Shared request fields are added after the token.
            putCommonFields(json);
            jsonString = json.toString();
        } catch (Exception e) {
            // ignored
        }
        // This is the empty string when building the JSON failed.
        return jsonString;
    }

    @Override
    public UserPreferenceRequest parseJson(String jsonString) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(paymentToken);
    }

    /**
     * Reads the superclass state and then the token, matching writeToParcel.
     */
    protected UserPreferenceRequest(Parcel in) {
        super(in);

        this.paymentToken = in.readString();
    }

    public static final Parcelable.Creator<UserPreferenceRequest> CREATOR = new Parcelable.Creator<UserPreferenceRequest>() {
        @Override
        public UserPreferenceRequest createFromParcel(Parcel source) {
            return new UserPreferenceRequest(source);
        }

        @Override
        public UserPreferenceRequest[] newArray(int size) {
            return new UserPreferenceRequest[size];
        }
    };

    /**
     * With this constructor private, callers outside the class create instances through the token
     * constructor or CREATOR.
     */
    private UserPreferenceRequest() {}
}
