/*
 * Describes one payment channel option, with a display position, codes and image URLs, parsed from
 * a JSON object or rebuilt from a Parcel. fromJson reads each key into a fresh instance with a
 * fallback (0 for sequenceNo, "" for strings) and leaves the receiver untouched. compareTo orders
 * channels by ascending sequenceNo, and UserPreferenceInfo relies on this when it sorts its
 * channel list. The Parcel constructor must read the int and the six strings in the order
 * writeToParcel writes them.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class UserPreferencePaymentChannel implements JsonModel, Parcelable, Comparable {

    /**
     * Sort key; it is 0 when the JSON omits it, so such a channel sorts before any channel with a
     * positive number.
     */
    private int sequenceNo;
    private String name;
    private String categoryCode;
    private String groupCode;
    private String channelCode;
    private String iconUrl;
    private String logoUrl;

    public String getCategoryCode() {
        return this.categoryCode;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public String getGroupCode() {
        return this.groupCode;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public String getName() {
        return this.name;
    }

    public int getSequenceNo() {
        return this.sequenceNo;
    }

    @Override
    public String toJson() {
        return null;
    }

    @Override
    public UserPreferencePaymentChannel fromJson(String responseStr) {
        // A new object is returned for any input; if a read throws, the fields set before it keep
        // their values, later strings stay null and sequenceNo stays 0.
        UserPreferencePaymentChannel result = new UserPreferencePaymentChannel();
        try {
            JsonObjectWrapper respObj = new JsonObjectWrapper(responseStr);
            result.sequenceNo = respObj.optInt("sequenceNo", 0);
            result.name = respObj.optString("name", "");
            result.categoryCode = respObj.optString("categoryCode", "");
            result.groupCode = respObj.optString("groupCode", "");
            result.channelCode = respObj.optString("channelCode", "");
            result.iconUrl = respObj.optString("iconUrl", "");
            result.logoUrl = respObj.optString("logoUrl", "");
        } catch (Exception e) {
        }

        return result;
    }

    public UserPreferencePaymentChannel() {
    }

    protected UserPreferencePaymentChannel(Parcel in) {
        // sequenceNo is read first with readInt because writeToParcel writes it first with
        // writeInt; the six strings follow in the same order.
        this.sequenceNo = in.readInt();
        this.name = in.readString();
        this.categoryCode = in.readString();
        this.groupCode = in.readString();
        this.channelCode = in.readString();
        this.iconUrl = in.readString();
        this.logoUrl = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sequenceNo);
        dest.writeString(this.name);
        dest.writeString(this.categoryCode);
        dest.writeString(this.groupCode);
        dest.writeString(this.channelCode);
        dest.writeString(this.iconUrl);
        dest.writeString(this.logoUrl);
    }

    public static final Creator<UserPreferencePaymentChannel> CREATOR = new Creator<UserPreferencePaymentChannel>() {
        public UserPreferencePaymentChannel createFromParcel(Parcel source) {
            return new UserPreferencePaymentChannel(source);
        }

        public UserPreferencePaymentChannel[] newArray(int size) {
            return new UserPreferencePaymentChannel[size];
        }
    };

    /**
     * Sorts by ascending sequenceNo: with 2 here and 5 in other the result is -3, so this channel
     * comes first. Passing an object of another type throws ClassCastException from the cast.
     */
    public int compareTo(Object other) {
        return this.getSequenceNo() - ((UserPreferencePaymentChannel) other).getSequenceNo();
    }
}
