/*
 * Request for the customer tokens linked to a payment token. toJson writes "paymentToken" plus
 * BaseRequest's clientID and locale, and yields "" if anything throws.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class CustomerTokenInfoRequest extends BaseRequest implements JsonModel {

    private String paymentToken;

    @Override
    public String toJson() {
        // Starts as "", so the caller gets an empty string rather than null when building the JSON
        // fails.
        String result = "";
        try {
            JsonObjectWrapper reqObj = new JsonObjectWrapper();
            reqObj.put("paymentToken", this.paymentToken);

            super.putCommonFields(reqObj);

            result = reqObj.toString();
        } catch (Exception e) {
        }

        return result;
    }

    @Override
    public CustomerTokenInfoRequest fromJson(String responseStr) {
        return null;
    }

    /**
     * The token can only be set here, because the class has no setter for it.
     */
    public CustomerTokenInfoRequest(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    private CustomerTokenInfoRequest() {
    }

    /**
     * The base fields are read first, then the token, in the same order writeToParcel writes them.
     */
    protected CustomerTokenInfoRequest(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentToken);
    }

    public static final Creator<CustomerTokenInfoRequest> CREATOR = new Creator<CustomerTokenInfoRequest>() {
        public CustomerTokenInfoRequest createFromParcel(Parcel source) {
            return new CustomerTokenInfoRequest(source);
        }

        public CustomerTokenInfoRequest[] newArray(int size) {
            return new CustomerTokenInfoRequest[size];
        }
    };
}
