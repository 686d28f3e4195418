/*
 * A transaction result from the API that adds extra details and a display template to what
 * BaseTransactionResultResponse holds. fromJson creates a new response and lets
 * BaseTransactionResultResponse.populate fill the inherited fields. It then parses the "extras"
 * object into TransactionResultAdditionalInfo and reads displayTemplate; parseJson delegates to
 * fromJson. The Parcel order is superclass state, additional info, then template, in both
 * directions.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.model.TransactionResultAdditionalInfo;
import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class TransactionResultResponse extends BaseTransactionResultResponse implements JsonModel<TransactionResultResponse> {
    private TransactionResultAdditionalInfo additionalInfo;
    private String displayTemplate;

    public TransactionResultResponse() {}

    public TransactionResultAdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public String getDisplayTemplate() {
        return displayTemplate;
    }

    /**
     * Exceptions are swallowed. Fields set before a failure are kept and later ones stay null, so
     * callers must allow for a null additionalInfo or displayTemplate.
     */
    public TransactionResultResponse fromJson(String jsonString) {
        TransactionResultResponse response = new TransactionResultResponse();

        try {
            JsonObjectWrapper wrapper = new JsonObjectWrapper(jsonString);

            // Inherited result fields are filled by the base type's own populate rather than
            // BaseResponse.populate.
            BaseTransactionResultResponse.populate(wrapper, response);

            // The JSON key is "extras", not "additionalInfo". When it is absent, the nested parser
            // gets the default "{}".
            response.additionalInfo = (new TransactionResultAdditionalInfo()).fromJson(wrapper.optString("extras", "{}"));
            response.displayTemplate = wrapper.optString("displayTemplate", "");
        } catch (Exception ex) {
            // ignored
        }
        return response;
    }


    public static final Parcelable.Creator<TransactionResultResponse> CREATOR = new Parcelable.Creator<TransactionResultResponse>() {
        @Override
        public TransactionResultResponse createFromParcel(Parcel source) {return new TransactionResultResponse(source);}
        @Override
        public TransactionResultResponse[] newArray(int size) {return new TransactionResultResponse[size];}
    };

    /**
     * Reads in the same order writeToParcel writes: superclass state, additional info, display
     * template.
     */
    protected TransactionResultResponse(Parcel in) {
        super(in);
        this.additionalInfo = in.readParcelable(TransactionResultAdditionalInfo.class.getClassLoader());
        this.displayTemplate = in.readString();
    }

    @Override
    public String toJsonString() {
        return null;
    }

    /**
     * Delegates to fromJson; this instance is left unchanged.
     */
    @Override
    public TransactionResultResponse parseJson(String jsonString) {
        return fromJson(jsonString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(additionalInfo, flags);
        dest.writeString(displayTemplate);
    }
}
