/*
 * Shares one PaymentCode across every execute call. The package-private constructor lets only
 * classes in this package create an instance, and the subclasses build the code they pass in.
 */
package payment;

import com.facebook.react.bridge.ReadableMap;
import com.garrovo.pgw.sdk.android.builder.AbstractPaymentBuilder;
import com.garrovo.pgw.sdk.android.builder.UniversalPaymentBuilder;
import com.garrovo.pgw.sdk.android.model.PaymentCode;

/**
 * Pays a category that needs only its payment code and the payer's name.
 */
public class UniversalPaymentController extends PaymentController {
  private final PaymentCode code;

  UniversalPaymentController(PaymentCode code) {
    this.code = code;
  }

  @Override
  protected AbstractPaymentBuilder<?> createBuilder(ReadableMap paymentRequest) {
    return new UniversalPaymentBuilder(code);
  }
}
