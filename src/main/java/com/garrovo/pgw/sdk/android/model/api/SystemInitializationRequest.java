/*
 * Request body for system initialisation, with no fields of its own. toJsonString serialises an
 * empty JSON wrapper. For parceling, writeToParcel writes nothing and CREATOR makes a fresh
 * instance without reading the Parcel, so the two stay in step only while this class holds no
 * state.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class SystemInitializationRequest extends BaseRequest implements JsonModel<SystemInitializationRequest> {
    @Override
    public String toJsonString() {
        // An empty wrapper, so the body is an object with no keys.
        JsonObjectWrapper jsonWrapper = new JsonObjectWrapper();

        // We don't send any other data through the system initialisation

        return jsonWrapper.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SystemInitializationRequest parseJson(String jsonString) {
        return null;
    }

    public SystemInitializationRequest() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    // Nothing is written to or read from the parcel for this request
    protected SystemInitializationRequest(int ignored) {}

    public static final Parcelable.Creator<SystemInitializationRequest> CREATOR = new Parcelable.Creator<SystemInitializationRequest>() {
        @Override
        public SystemInitializationRequest createFromParcel(Parcel source) {
            // The source Parcel is ignored, so no bytes are consumed, which matches the empty
            // writeToParcel.
            return new SystemInitializationRequest(0);
        }

        @Override
        public SystemInitializationRequest[] newArray(int size) {
            return new SystemInitializationRequest[size];
        }
    };
}
