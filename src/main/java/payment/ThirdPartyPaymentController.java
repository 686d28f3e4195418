/*
 * Builds a payment code from the channel code alone, with no agent codes.
 */
package payment;

import com.garrovo.pgw.sdk.android.model.PaymentCode;

public class ThirdPartyPaymentController extends UniversalPaymentController {

  public ThirdPartyPaymentController(String channelCode) {
    super(new PaymentCode(channelCode));
  }
}
