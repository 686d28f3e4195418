/*
 * Shared address fields for Parcelable address models: subclasses fill them from JSON through
 * populate, and they write and read them through writeToParcel and the Parcel constructor.
 * Concrete subclasses still have to supply describeContents and a CREATOR, since neither is
 * defined here.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public abstract class BaseUserAddress implements Parcelable {

    private String address;
    private String city;
    private String postalCode;
    private String countryCode;

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    /**
     * Missing keys become empty strings rather than null; if the wrapper throws part-way, the
     * fields already set stay and the rest keep their old values.
     */
    protected static void populate(JsonObjectWrapper jsonObj, BaseUserAddress result) {
        try {
            result.address = jsonObj.optString("address", "");
            result.city = jsonObj.optString("city", "");
            result.postalCode = jsonObj.optString("postalCode", "");
            result.countryCode = jsonObj.optString("countryCode", "");
        } catch (Exception e) {
        }
    }

    public BaseUserAddress() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, address, city, postalCode, countryCode; a
     * subclass has to read its own fields after these to stay aligned.
     */
    protected BaseUserAddress(Parcel in) {
        this.address = in.readString();
        this.city = in.readString();
        this.postalCode = in.readString();
        this.countryCode = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.postalCode);
        dest.writeString(this.countryCode);
    }
}
