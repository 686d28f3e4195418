/*
 * Response to a cancel request. It adds no fields of its own and uses
 * BaseTransactionResultResponse for both JSON parsing and parceling.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class CancelTransactionResponse extends BaseTransactionResultResponse implements JsonModel {

    @Override
    public String toJson() {
        return null;
    }

    @Override
    public CancelTransactionResponse fromJson(String responseStr) {
        // Builds a new object rather than filling the receiver; if parsing fails partway, the
        // returned object has null fields from that point on.
        CancelTransactionResponse result = new CancelTransactionResponse();
        try {
            JsonObjectWrapper respObj = new JsonObjectWrapper(responseStr);
            BaseTransactionResultResponse.populate(respObj, result);
        } catch (Exception e) {
        }
        return result;
    }

    public CancelTransactionResponse() {
    }

    /**
     * Passes the whole Parcel to the parent, which matches writeToParcel because that method only
     * delegates to super.
     */
    protected CancelTransactionResponse(Parcel in) {
        super(in);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * A separate CREATOR is needed so that unparceling returns this subclass and not the parent
     * type.
     */
    public static final Parcelable.Creator<CancelTransactionResponse> CREATOR = new Parcelable.Creator<CancelTransactionResponse>() {
        public CancelTransactionResponse createFromParcel(Parcel source) {
            return new CancelTransactionResponse(source);
        }

        public CancelTransactionResponse[] newArray(int size) {
            return new CancelTransactionResponse[size];
        }
    };
}
