/*
 * Holds the payment options that the API returns: a payment token, merchant, user, transaction and
 * configuration details, and a list of channel categories. parseJson builds a new instance from a
 * JSON string. BaseResponse.populate fills the shared fields first, and then each nested object is
 * read by its own model's parser. Instances pass between Android components as Parcelables.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, after the
 * superclass's own fields. Parsing errors are swallowed, so callers get a partly filled object
 * instead of an exception.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.model.ConfigurationInfo;
import com.garrovo.pgw.sdk.android.model.MerchantInfo;
import com.garrovo.pgw.sdk.android.model.PaymentChannelCategory;
import com.garrovo.pgw.sdk.android.model.TransactionInfo;
import com.garrovo.pgw.sdk.android.model.UserInfo;
import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

/**
 * Contains response from API to retrieve payment options
 */
public final class PaymentOptionResponse extends BaseResponse implements JsonModel<PaymentOptionResponse> {
    private String paymentToken;
    private MerchantInfo merchantInfo;
    private UserInfo userInfo;
    private ArrayList<PaymentChannelCategory> channels;
    private TransactionInfo transactionInfo;
    private ConfigurationInfo configurationInfo;

    /**
     * No-arg constructor that parseJson uses for the response it fills.
     */
    public PaymentOptionResponse() {
        super();
    }

    public ArrayList<PaymentChannelCategory> getChannels() {
        return channels;
    }

    public ConfigurationInfo getConfigurationInfo() {
        return configurationInfo;
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Android rebuilds instances from a Parcel through this field, and createFromParcel hands the
     * Parcel to the protected constructor below.
     */
    public static final Parcelable.Creator<PaymentOptionResponse> CREATOR = new Parcelable.Creator<PaymentOptionResponse>() {
        @Override
        public PaymentOptionResponse createFromParcel(Parcel source) {return new PaymentOptionResponse(source);}
        @Override
        public PaymentOptionResponse[] newArray(int size) {return new PaymentOptionResponse[size];}
    };

    /**
     * Reads the superclass state, token, merchant, user, channel list, transaction and
     * configuration in exactly the order writeToParcel writes them. Reordering one side without
     * the other shifts every later read.
     */
    protected PaymentOptionResponse(Parcel in) {
        super(in);

        this.paymentToken = in.readString();
        this.merchantInfo = in.readParcelable(MerchantInfo.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.channels = in.createTypedArrayList(PaymentChannelCategory.CREATOR);
        this.transactionInfo = in.readParcelable(TransactionInfo.class.getClassLoader());
        this.configurationInfo = in.readParcelable(ConfigurationInfo.class.getClassLoader());
    }

    @Override
    public String toJsonString() {
        return null;
    }

    @Override
    public PaymentOptionResponse parseJson(String jsonString) {
        // The result is a new object and this instance is not changed, so the receiver only serves
        // as an entry point.
        PaymentOptionResponse response = new PaymentOptionResponse();

        try {
            JsonObjectWrapper wrapper = new JsonObjectWrapper(jsonString);

            // Fill properties common to all responses
            BaseResponse.populate(wrapper, response);

            response.paymentToken = wrapper.optString("paymentToken", "");
            // The text "{}" is passed to optString as the default for an absent key, so each
            // nested parser gets an empty object to read instead of nothing.
            response.merchantInfo = (new MerchantInfo()).fromJson(wrapper.optString("merchantDetails", "{}"));
            response.userInfo  = (new UserInfo()).fromJson(wrapper.optString("userDetails", "{}"));

            // Parse the channel categories; the list is sorted at the end.
            JSONArray array = wrapper.optJSONArray("channelCategories");

            // The list is built locally and assigned after the loop, so a failure inside the loop
            // still leaves response.channels holding a non-null list.
            ArrayList<PaymentChannelCategory> channels = new ArrayList<>();
            try {
                // If optJSONArray gives null for channelCategories, the list stays empty.
                if (array != null) {
                    for(int j = 0; j < array.length();  j++) {
                        // A failure on any element stops the loop and keeps the elements added so
                        // far. Null results are skipped.
                        PaymentChannelCategory channel = new PaymentChannelCategory().parseJson(array.getJSONObject(j).toString());
                        if (channel != null) {
                            channels.add(channel);
                        }
                    }
                }
            } catch (Exception e) {
                // ignored
            }

            response.channels = channels;

            // Transaction details are read through parseJson, unlike the fromJson calls around
            // them. An exception here or on the next read jumps to the outer catch and skips the
            // sort, which leaves the channels in input order.
            response.transactionInfo = (new TransactionInfo()).parseJson(wrapper.optString("transactionDetails", "{}"));

            response.configurationInfo = (new ConfigurationInfo()).fromJson(wrapper.optString("configuration", "{}"));

            // PaymentChannelCategory must be Comparable for this to compile. The list in the
            // response is sorted in place by that type's compareTo.
            Collections.sort(response.channels);

        } catch (Exception e) {
            // ignored
        }

        // If the wrapper cannot be built from jsonString, nothing is filled and every field of
        // this response stays null.
        return response;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first to match the super(in) call at the start of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);

        dest.writeString(paymentToken);
        dest.writeParcelable(merchantInfo, flags);
        dest.writeParcelable(userInfo, flags);
        // This pairs with createTypedArrayList in the constructor, which rebuilds each element
        // through PaymentChannelCategory.CREATOR.
        dest.writeTypedList(channels);
        dest.writeParcelable(transactionInfo, flags);
        dest.writeParcelable(configurationInfo, flags);
    }

}
