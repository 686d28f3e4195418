/*
 * Pays by QR under the channel code fixed at construction, passing the request's qrType to the
 * builder, such as the URL type the tests send.
 */
package payment;

import com.facebook.react.bridge.ReadableMap;
import com.garrovo.pgw.sdk.android.builder.AbstractPaymentBuilder;
import com.garrovo.pgw.sdk.android.builder.UniversalPaymentBuilder;

public class QrController extends PaymentController {
  private final String channelCode;

  public QrController(String channelCode) {
    this.channelCode = channelCode;
  }

  @Override
  protected AbstractPaymentBuilder<?> createBuilder(ReadableMap paymentRequest) {
    return new UniversalPaymentBuilder(channelCode).setQRType(paymentRequest.getString("qrType"));
  }
}
