/*
 * Pays at a counter with a channel, agent and agent channel code; UniversalPaymentController does
 * the building.
 */
package payment;

import com.garrovo.pgw.sdk.android.model.PaymentCode;

public class PayAtCounterController extends UniversalPaymentController {

  public PayAtCounterController(String channelCode, String agentCode, String agentChannelCode) {
    super(new PaymentCode(channelCode, agentCode, agentChannelCode));
  }
}
