/*
 * Wraps the SystemInitialization data returned by the system initialisation API. parseJson creates
 * a new response and lets BaseResponse.populate fill the fields shared by all responses. It then
 * hands the nested "initialization" object to SystemInitialization's own parser. Parceling writes
 * the superclass state and then the nested object, and the Parcel constructor reads them back in
 * that order.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.model.SystemInitialization;
import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class SystemInitializationResponse extends BaseResponse  implements JsonModel<SystemInitializationResponse> {
    private SystemInitialization initialization;

    public SystemInitializationResponse() {}

    public SystemInitialization getInitialization() {
        return initialization;
    }

    @Override
    public String toJsonString() {
        return null;
    }

    @Override
    public SystemInitializationResponse parseJson(String jsonString) {
        SystemInitializationResponse response = new SystemInitializationResponse();

        try {
            JsonObjectWrapper wrapper = new JsonObjectWrapper(jsonString);

            // Fill properties common to all responses
            BaseResponse.populate(wrapper, response);

            // An absent key is passed on as the default "{}", so the nested parser works on an
            // empty object. If this step throws, initialization stays null but the fields that
            // populate already set are kept.
            response.initialization = (new SystemInitialization()).parseJson(wrapper.optString("initialization", "{}"));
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
        // Superclass state is written first, to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(initialization, flags);
    }

    protected SystemInitializationResponse(Parcel in) {
        super(in);

        // The SystemInitialization class loader is passed so that readParcelable can locate that
        // type's CREATOR.
        this.initialization = in.readParcelable(SystemInitialization.class.getClassLoader());
    }

    public static final Parcelable.Creator<SystemInitializationResponse> CREATOR = new Parcelable.Creator<SystemInitializationResponse>() {
        @Override
        public SystemInitializationResponse createFromParcel(Parcel source) {
            return new SystemInitializationResponse(source);
        }

        @Override
        public SystemInitializationResponse[] newArray(int size) {
            return new SystemInitializationResponse[size];
        }
    };
}
