/*
 * Mutable holder for every payment input a builder may set, covering cards, accounts, tokens, QR
 * and instalments; unset fields stay null, 0 or false. It has setters but no getters, so its
 * contents leave only through writeToParcel, and the Parcel constructor has to read the fields in
 * exactly the order written there.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PaymentData implements Parcelable {

    private String name;
    private String accountNo;
    private String cardNo;
    private int expiryMonth;
    private int expiryYear;
    private String securityCode;
    private String pin;
    private String bank;
    private String country;
    private boolean tokenize;
    private String installmentInterestType;
    private int installmentPeriod;
    private int installmentPayLaterPeriod;
    private String token;
    private String qrType;
    private ArrayList<LoyaltyPoint> loyaltyPoints;

    public PaymentData() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setTokenize(boolean tokenize) {
        this.tokenize = tokenize;
    }

    public void setInstallmentInterestType(String installmentInterestType) {
        this.installmentInterestType = installmentInterestType;
    }

    public void setInstallmentPeriod(int installmentPeriod) {
        this.installmentPeriod = installmentPeriod;
    }

    public void setInstallmentPayLaterPeriod(int installmentPayLaterPeriod) {
        this.installmentPayLaterPeriod = installmentPayLaterPeriod;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setQRType(String qrType) {
        this.qrType = qrType;
    }

    public void setLoyaltyPoints(ArrayList<LoyaltyPoint> loyaltyPoints) {
        // Stores the caller's list itself, not a copy.
        this.loyaltyPoints = loyaltyPoints;
    }

    protected PaymentData(Parcel in) {
        // Field order mirrors writeToParcel one for one; swapping two reads of the same type, e.g.
        // expiryMonth and expiryYear, would exchange the values rather than fail.
        this.name = in.readString();
        this.accountNo = in.readString();
        this.cardNo = in.readString();
        this.expiryMonth = in.readInt();
        this.expiryYear = in.readInt();
        this.securityCode = in.readString();
        this.pin = in.readString();
        this.bank = in.readString();
        this.country = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        this.tokenize = in.readByte() != 0;
        this.installmentInterestType = in.readString();
        this.installmentPeriod = in.readInt();
        this.installmentPayLaterPeriod = in.readInt();
        this.token = in.readString();
        this.qrType = in.readString();
        // Pairs with writeTypedList; a null list written there reads back as null, not as an empty
        // list.
        this.loyaltyPoints = in.createTypedArrayList(LoyaltyPoint.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.accountNo);
        dest.writeString(this.cardNo);
        dest.writeInt(this.expiryMonth);
        dest.writeInt(this.expiryYear);
        dest.writeString(this.securityCode);
        dest.writeString(this.pin);
        dest.writeString(this.bank);
        dest.writeString(this.country);
        // Parcel has no plain boolean write used here, so the flag is packed into a byte that the
        // constructor decodes.
        dest.writeByte(this.tokenize ? (byte) 1 : (byte) 0);
        dest.writeString(this.installmentInterestType);
        dest.writeInt(this.installmentPeriod);
        dest.writeInt(this.installmentPayLaterPeriod);
        dest.writeString(this.token);
        dest.writeString(this.qrType);
        dest.writeTypedList(this.loyaltyPoints);
    }

    public static final Parcelable.Creator<PaymentData> CREATOR = new Parcelable.Creator<PaymentData>() {
        public PaymentData createFromParcel(Parcel source) {
            return new PaymentData(source);
        }

        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };
}
