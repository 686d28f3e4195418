/*
 * Base for API request models. It holds clientId and locale, both taken from the PGWCore singleton
 * when an instance is built, and adds them to a request's JSON through putCommonFields. Subclasses
 * call putCommonFields from toJson after adding their own keys. They pass their Parcel through
 * super, so these two strings always come first in the Parcel.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.PGWCore;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;
import com.garrovo.pgw.sdk.android.proguard.StringUtils;

class BaseRequest implements Parcelable {

    /**
     * Field initializers run in every constructor, including the Parcel one, so PGWCore must be
     * usable before any request is created; the Parcel constructor then overwrites both values.
     */
    private String clientId = PGWCore.getInstance().getClientId();
    private String locale = PGWCore.getInstance().getPGWSDKParams().getLocale();

    protected final void putCommonFields(JsonObjectWrapper requestJsonObj) {

        try {
            // An empty id is fetched again from PGWCore at serialization time, so a request built
            // before the id was set still sends the current one.
            if (this.clientId.isEmpty()) {

                this.clientId = PGWCore.getInstance().getClientId();
            }
            requestJsonObj.put("clientID", this.clientId);
            // When locale is null or empty the key is left out of the JSON entirely, rather than
            // being sent as "".
            if ((this.locale != null) && (!StringUtils.isEmpty(this.locale))) {
                requestJsonObj.put("locale", this.locale);
            }
        } catch (Exception e) {
        }
    }

    public BaseRequest() {
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getLocale() {
        return this.locale;
    }

    public void setClientId(String clientId) {

        this.clientId = clientId;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    protected BaseRequest(Parcel in) {

        this.clientId = in.readString();

        this.locale = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clientId);
        dest.writeString(this.locale);
    }

    public static final Creator<BaseRequest> CREATOR = new Creator<BaseRequest>() {
        public BaseRequest createFromParcel(Parcel source) {
            return new BaseRequest(source);
        }

        public BaseRequest[] newArray(int size) {
            return new BaseRequest[size];
        }
    };
}
