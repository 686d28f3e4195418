/*
 * Root of the fluent payment builders: it holds the channel code and payer name, buildData seeds a
 * PaymentData with the name, and each subclass's build wraps the data into a PaymentRequest.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public abstract class AbstractPaymentBuilder<T> {
    protected PaymentCode code;
    protected String name;

    @SuppressWarnings("unchecked")
    public T setName(String name) {
        this.name = name;
        return (T) this;
    }

    // Creates new data holding only the shared fields; subclasses add the rest.
    protected PaymentData buildData() {
        PaymentData data = new PaymentData();
        data.setName(this.name);
        return data;
    }

    public abstract PaymentRequest build();
}
