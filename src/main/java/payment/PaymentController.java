/*
 * Base class for the per-category controllers. execute asks the subclass's createBuilder for a
 * builder and adds the payer's name. It then wraps the built payment with the token in a
 * transaction result request and hands it to PGWCore. PGWCore's callback settles the promise,
 * resolving with a map of the response fields or rejecting with the error.
 */
package payment;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.garrovo.pgw.sdk.android.builder.AbstractPaymentBuilder;
import com.garrovo.pgw.sdk.android.builder.TransactionResultRequestBuilder;
import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
import com.garrovo.pgw.sdk.android.core.PGWCore;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse;

/**
 * Pays one payment category: builds the payment from the JavaScript paymentRequest map, whose keys
 * are the builder's field names, sends it for the payment token, and resolves the promise with the
 * gateway's answer or rejects it with the error.
 */
public abstract class PaymentController {

  /**
   * Called once per execute with the raw JavaScript map. Implementations set only their category's
   * fields, because execute adds the name afterwards.
   */
  protected abstract AbstractPaymentBuilder<?> createBuilder(ReadableMap paymentRequest);

  public void execute(String token, ReadableMap paymentRequest, Promise promise) {
    AbstractPaymentBuilder<?> builder = createBuilder(paymentRequest);
    // Runs after createBuilder, so every category sends the name without each subclass reading it.
    builder.setName(paymentRequest.getString("name"));
    TransactionResultRequest request = new TransactionResultRequestBuilder(token).with(builder.build()).build();

    PGWCore.getInstance().proceedTransaction(request, new APIResponseCallback<TransactionResultResponse>() {
      @Override
      public void onResponse(TransactionResultResponse response) {
        promise.resolve(toMap(response));
      }

      @Override
      public void onFailure(Throwable error) {
        promise.reject(error);
      }
    });
  }

  /**
   * Copies the response into a React Native map keyed by the getters' names, so JavaScript sees
   * keys such as responseCode and invoiceNo. expiryTimer is the only number; the rest are strings.
   */
  private static WritableMap toMap(TransactionResultResponse response) {
    WritableMap result = Arguments.createMap();
    result.putString("responseCode", response.getResponseCode());
    result.putString("responseDescription", response.getResponseDescription());
    result.putString("channelCode", response.getChannelCode());
    result.putString("invoiceNo", response.getInvoiceNo());
    result.putString("type", response.getType());
    result.putString("data", response.getData());
    result.putString("fallbackData", response.getFallbackData());
    result.putInt("expiryTimer", response.getExpiryTimer());
    result.putString("expiryDescription", response.getExpiryDescription());
    return result;
  }
}
