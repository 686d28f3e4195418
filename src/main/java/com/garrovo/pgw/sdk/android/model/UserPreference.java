/*
 * Holds a user's contact and regional preferences, filled either from a JSON object by parse or
 * from a Parcel written by writeToParcel. parse reads seven keys by name into a new instance, and
 * each missing key becomes an empty string. If any step throws, the exception is swallowed: fields
 * set before the failure keep their values and the rest stay null. The Parcel constructor reads
 * the fields in the same order writeToParcel writes them, so the two must change together.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class UserPreference implements JsonModel, Parcelable {

    private String name;
    private String email;
    private String mobileNo;
    private String mobileNoPrefix;
    private String locale;
    private String currencyCode;
    private String countryCode;

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public String getEmail() {
        return this.email;
    }

    public String getLocale() {
        return this.locale;
    }

    public String getMobileNo() {
        return this.mobileNo;
    }

    public String getMobileNoPrefix() {
        return this.mobileNoPrefix;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toJson() {
        return null;
    }

    @Override
    public UserPreference fromJson(String responseStr) {
        // Ignores the receiver's own fields and returns the new instance built by parse, so it can
        // be called on a throwaway object.
        return parse(responseStr);
    }

    /**
     * Always returns an object, never null; on input that cannot be read, some or all of its
     * fields are null instead of "".
     */
    public static UserPreference parse(String responseStr) {
        UserPreference result = new UserPreference();
        try {
            JsonObjectWrapper respObj = new JsonObjectWrapper(responseStr);
            // The second argument is the fallback for an absent key, so a successful parse gives
            // "" rather than null for each missing value.
            result.name = respObj.optString("name", "");
            result.email = respObj.optString("email", "");
            result.mobileNo = respObj.optString("mobileNo", "");
            result.mobileNoPrefix = respObj.optString("mobileNoPrefix", "");
            result.locale = respObj.optString("locale", "");
            result.currencyCode = respObj.optString("currencyCode", "");
            result.countryCode = respObj.optString("countryCode", "");
        } catch (Exception e) {
        }
        return result;
    }

    public UserPreference() {
    }

    /**
     * Reads seven strings in the order writeToParcel writes them; reordering one side without the
     * other would swap values between fields.
     */
    protected UserPreference(Parcel in) {
        this.name = in.readString();
        this.email = in.readString();
        this.mobileNo = in.readString();
        this.mobileNoPrefix = in.readString();
        this.locale = in.readString();
        this.currencyCode = in.readString();
        this.countryCode = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.mobileNo);
        dest.writeString(this.mobileNoPrefix);
        dest.writeString(this.locale);
        dest.writeString(this.currencyCode);
        dest.writeString(this.countryCode);
    }

    /**
     * Android uses this to rebuild instances from a Parcel, for example through readParcelable in
     * UserPreferenceInfo.
     */
    public static final Parcelable.Creator<UserPreference> CREATOR = new Parcelable.Creator<UserPreference>() {
        public UserPreference createFromParcel(Parcel source) {
            return new UserPreference(source);
        }

        public UserPreference[] newArray(int size) {
            return new UserPreference[size];
        }
    };
}
