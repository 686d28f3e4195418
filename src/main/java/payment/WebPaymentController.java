/*
 * Pays on the web with a three-part payment code; UniversalPaymentController builds and sends it.
 */
package payment;

import com.garrovo.pgw.sdk.android.model.PaymentCode;

public class WebPaymentController extends UniversalPaymentController {

  public WebPaymentController(String channelCode, String agentCode, String agentChannelCode) {
    super(new PaymentCode(channelCode, agentCode, agentChannelCode));
  }
}
