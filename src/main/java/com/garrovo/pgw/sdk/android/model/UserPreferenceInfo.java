/*
 * Combines a UserPreference with a list of payment channels, built from one JSON response or
 * restored from a Parcel. fromJson passes the "preference" object to UserPreference. It then turns
 * each element of "paymentChannels" into a UserPreferencePaymentChannel and sorts the list with
 * that class's compareTo, which orders by sequenceNo. The preference is parceled with
 * writeParcelable and the channels with writeTypedList, and the Parcel constructor reads them back
 * in that order.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

public final class UserPreferenceInfo implements JsonModel<UserPreferenceInfo>, Parcelable {

    private UserPreference preference;
    private ArrayList<UserPreferencePaymentChannel> channels;

    public ArrayList<UserPreferencePaymentChannel> getChannels() {
        return this.channels;
    }

    public UserPreference getPreference() {
        return this.preference;
    }

    @Override
    public String toJson() {
        return null;
    }

    @Override
    public UserPreferenceInfo fromJson(String responseStr) {
        UserPreferenceInfo result = new UserPreferenceInfo();
        try {
            JsonObjectWrapper respObj = new JsonObjectWrapper(responseStr);

            // A missing "preference" key falls back to "{}", which gives a UserPreference whose
            // fields are all "" rather than a null preference.
            result.preference = new UserPreference().fromJson(respObj.optString("preference", "{}"));

            JSONArray tempJsonArr = respObj.optJSONArray("paymentChannels");

            // The inner try keeps the elements parsed before one that throws, and because the
            // outer try keeps going, preference stays set and channels is still assigned.
            ArrayList tempList = new ArrayList();
            try {
                if (tempJsonArr != null) {
                    for (int i = 0; i < tempJsonArr.length(); i++) {
                        UserPreferencePaymentChannel model = new UserPreferencePaymentChannel().fromJson(tempJsonArr.getJSONObject(i).toString());
                        if (model != null) {
                            tempList.add(model);
                        }
                    }
                }
            } catch (Exception ex) {
            }

            // result.channels and tempList are the same list, so sorting after the assignment
            // still reorders result.channels; sequence numbers 3, 1, 2 end up as 1, 2, 3.
            result.channels = tempList;
            Collections.sort(tempList);
        } catch (Exception e) {
        }

        return result;
    }

    public UserPreferenceInfo() {
    }

    protected UserPreferenceInfo(Parcel in) {
        // Must match writeToParcel: the preference comes first, then the typed channel list.
        this.preference = in.readParcelable(UserPreference.class.getClassLoader());
        this.channels = in.createTypedArrayList(UserPreferencePaymentChannel.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.preference, flags);
        dest.writeTypedList(this.channels);
    }

    public static final Creator<UserPreferenceInfo> CREATOR = new Creator<UserPreferenceInfo>() {
        public UserPreferenceInfo createFromParcel(Parcel source) {
            return new UserPreferenceInfo(source);
        }

        public UserPreferenceInfo[] newArray(int size) {
            return new UserPreferenceInfo[size];
        }
    };
}
