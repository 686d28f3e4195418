/*
 * Builds a three-part payment code and leaves the payment itself to UniversalPaymentController.
 */
package payment;

import com.garrovo.pgw.sdk.android.model.PaymentCode;

public class BankTransferController extends UniversalPaymentController {

  public BankTransferController(String channelCode, String agentCode, String agentChannelCode) {
    super(new PaymentCode(channelCode, agentCode, agentChannelCode));
  }
}
