/*
 * Response listing the customer tokens for a payment token. fromJson fills respCode and respDesc
 * through BaseResponse.populate, reads "paymentToken", then parses each element of the
 * "customerToken" array with CustomerTokenInfo.fromJson. writeToParcel writes the BaseResponse
 * strings, then the token, then a typed list. The Parcel constructor reads them back in that
 * order, using CustomerTokenInfo.CREATOR to rebuild each token.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.model.CustomerTokenInfo;
import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

import java.util.ArrayList;

import org.json.JSONArray;

public final class CustomerTokenInfoResponse extends BaseResponse implements JsonModel {

    private String paymentToken;
    private ArrayList<CustomerTokenInfo> customerTokens;

    public ArrayList<CustomerTokenInfo> getCustomerTokens() {
        return this.customerTokens;
    }

    public String getPaymentToken() {
        return this.paymentToken;
    }

    @Override
    public String toJson() {
        return null;
    }

    @Override
    public CustomerTokenInfoResponse fromJson(String responseStr) {
        CustomerTokenInfoResponse result = new CustomerTokenInfoResponse();
        try {
            JsonObjectWrapper respObj = new JsonObjectWrapper(responseStr);

            BaseResponse.populate(respObj, result);
            result.paymentToken = respObj.optString("paymentToken", "");

            // When the array is absent this is null, the loop is skipped and customerTokens ends
            // up an empty list rather than null.
            JSONArray tempJsonArr = respObj.optJSONArray("customerToken");

            ArrayList tempList = new ArrayList();
            try {
                if (tempJsonArr != null) {
                    for (int i = 0; i < tempJsonArr.length(); i++) {
                        // If any element fails, the loop stops and earlier tokens are kept. Unlike
                        // channels, this list is not sorted.
                        CustomerTokenInfo model = new CustomerTokenInfo().fromJson(tempJsonArr.getJSONObject(i).toString());
                        if (model != null) {
                            tempList.add(model);
                        }
                    }
                }
            } catch (Exception ex) {
            }

            // Assigned after the inner try, so the tokens parsed before a failing element are
            // still stored.
            result.customerTokens = tempList;
        } catch (Exception e) {
        }

        return result;
    }

    public CustomerTokenInfoResponse() {
    }

    /**
     * createTypedArrayList uses CustomerTokenInfo.CREATOR to rebuild each element written by
     * writeTypedList.
     */
    protected CustomerTokenInfoResponse(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
        this.customerTokens = in.createTypedArrayList(CustomerTokenInfo.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentToken);
        // Written last, so it must also be read last, after the token string.
        dest.writeTypedList(this.customerTokens);
    }

    public static final Creator<CustomerTokenInfoResponse> CREATOR = new Creator<CustomerTokenInfoResponse>() {
        public CustomerTokenInfoResponse createFromParcel(Parcel source) {
            return new CustomerTokenInfoResponse(source);
        }

        public CustomerTokenInfoResponse[] newArray(int size) {
            return new CustomerTokenInfoResponse[size];
        }
    };
}
