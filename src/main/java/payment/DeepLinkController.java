/*
 * Pays by deep link using only the payment code fixed at construction, so this class reads nothing
 * from the JavaScript paymentRequest map. PaymentController.execute still sets the payer's name.
 */
package payment;

import com.facebook.react.bridge.ReadableMap;
import com.garrovo.pgw.sdk.android.builder.AbstractPaymentBuilder;
import com.garrovo.pgw.sdk.android.builder.DeepLinkPaymentBuilder;
import com.garrovo.pgw.sdk.android.model.PaymentCode;

public class DeepLinkController extends PaymentController {
  private final PaymentCode code;

  public DeepLinkController(String channelCode, String agentCode, String agentChannelCode) {
    this.code = new PaymentCode(channelCode, agentCode, agentChannelCode);
  }

  @Override
  protected AbstractPaymentBuilder<?> createBuilder(ReadableMap paymentRequest) {
    return new DeepLinkPaymentBuilder(code);
  }
}
