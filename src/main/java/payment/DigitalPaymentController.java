/*
 * Builds a digital payment under the channel code given at construction. It takes the account
 * number and token from the request, and tokenize only when that key is present.
 */
package payment;

import com.facebook.react.bridge.ReadableMap;
import com.garrovo.pgw.sdk.android.builder.AbstractPaymentBuilder;
import com.garrovo.pgw.sdk.android.builder.DigitalPaymentBuilder;

public class DigitalPaymentController extends PaymentController {
  private final String channelCode;

  public DigitalPaymentController(String channelCode) {
    this.channelCode = channelCode;
  }

  @Override
  protected AbstractPaymentBuilder<?> createBuilder(ReadableMap paymentRequest) {
    // When the request has no token key, no token reaches the gateway, as Pgw2c2pModuleTest
    // checks.
    DigitalPaymentBuilder builder = new DigitalPaymentBuilder(channelCode)
        .setAccountNo(paymentRequest.getString("accountNo"))
        .setToken(paymentRequest.getString("token"));
    if (paymentRequest.hasKey("tokenize")) {
      builder.setTokenize(paymentRequest.getBoolean("tokenize"));
    }
    return builder;
  }
}
