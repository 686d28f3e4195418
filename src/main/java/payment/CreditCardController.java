/*
 * Builds a card payment under the fixed channel code from the request's card number and security
 * code. It adds the expiry month and year only when the request carries them.
 */
package payment;

import com.facebook.react.bridge.ReadableMap;
import com.garrovo.pgw.sdk.android.builder.AbstractPaymentBuilder;
import com.garrovo.pgw.sdk.android.builder.CardPaymentBuilder;

public class CreditCardController extends PaymentController {
  /** The gateway's channel code for card payments. */
  private static final String CHANNEL_CODE = "CC";

  @Override
  protected AbstractPaymentBuilder<?> createBuilder(ReadableMap paymentRequest) {
    CardPaymentBuilder builder = new CardPaymentBuilder(CHANNEL_CODE, paymentRequest.getString("cardNo"))
        .setSecurityCode(paymentRequest.getString("securityCode"));
    // hasKey guards getInt, which fails on a missing key instead of returning a default.
    if (paymentRequest.hasKey("expiryMonth")) {
      builder.setExpiryMonth(paymentRequest.getInt("expiryMonth"));
    }
    if (paymentRequest.hasKey("expiryYear")) {
      builder.setExpiryYear(paymentRequest.getInt("expiryYear"));
    }
    return builder;
  }
}
