/*
 * User preference data from the API: a payment token and a UserPreferenceInfo parsed from the
 * nested "user" object. parseJson creates a new response, lets BaseResponse.populate fill the
 * shared fields, reads the token, and then hands the nested object to UserPreferenceInfo's parser.
 * Parceling writes the superclass state, the token and the info object, and the Parcel constructor
 * reads them back in the same order.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.model.UserPreferenceInfo;
import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class UserPreferenceResponse extends BaseResponse implements JsonModel<UserPreferenceResponse> {
    private String paymentToken;
    private UserPreferenceInfo info;

    public UserPreferenceResponse() {}

    public String getPaymentToken() {
        return paymentToken;
    }

    public UserPreferenceInfo getInfo() {
        return info;
    }

    public static final Parcelable.Creator<UserPreferenceResponse> CREATOR = new Parcelable.Creator<UserPreferenceResponse>() {
        @Override
        public UserPreferenceResponse createFromParcel(Parcel source) {return new UserPreferenceResponse(source);}
        @Override
        public UserPreferenceResponse[] newArray(int size) {return new UserPreferenceResponse[size];}
    };

    /**
     * The read order must match writeToParcel: superclass state, token, info.
     */
    protected UserPreferenceResponse(Parcel in) {
        super(in);

        this.paymentToken = in.readString();
        this.info = in.readParcelable(UserPreferenceInfo.class.getClassLoader());
    }

    @Override
    public String toJsonString() {
        return null;
    }

    @Override
    public UserPreferenceResponse parseJson(String jsonString) {
        // A new response is filled and returned, and this instance stays unchanged.
        UserPreferenceResponse response = new UserPreferenceResponse();

        try {
            JsonObjectWrapper wrapper = new JsonObjectWrapper(jsonString);
            BaseResponse.populate(wrapper, response);

            // An absent token becomes the empty string once the wrapper has been built.
            response.paymentToken = wrapper.optString("paymentToken", "");

            // The key read is "user". When it is absent, the nested parser receives the default
            // "{}". If this call throws, info stays null while the token and shared fields keep
            // their values.
            response.info = (new UserPreferenceInfo()).parseJson(wrapper.optString("user", "{}"));

        } catch (Exception ex) {
            // ignored
        }
        return response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first, to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(paymentToken);
        dest.writeParcelable(info, flags);
    }
}
