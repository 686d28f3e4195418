/*
 * Bridges JavaScript to PGWSDK under the module name "Pgw2c2p". initialise picks the production or
 * sandbox environment and initialises the SDK with the React application context. executePayment
 * reads paymentCategoryCode from the settings map and checks that the channel fields for that
 * category are present. It then passes the token, the request map and the promise to the execute
 * method of one controller from the payment package. When a required field is missing, the promise
 * resolves, not rejects, with a map whose responseCode is "4006".
 */
package com.garrovo.easybills;

import com.garrovo.pgw.sdk.android.builder.PGWSDKParamsBuilder;
import com.garrovo.pgw.sdk.android.core.PGWSDK;
import com.garrovo.pgw.sdk.android.enums.APIEnvironment;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;

import payment.BankTransferController;
import payment.CreditCardController;
import payment.DeepLinkController;
import payment.DigitalPaymentController;
import payment.PayAtCounterController;
import payment.QrController;
import payment.ThirdPartyPaymentController;
import payment.WebPaymentController;

@ReactModule(name = Pgw2c2pModule.NAME)
public class Pgw2c2pModule extends ReactContextBaseJavaModule {
  public static final String NAME = "Pgw2c2p";

  public Pgw2c2pModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Only the exact string "production" selects the production environment. "Production", "prod" or
   * any other value selects the sandbox, and a null env throws from equals.
   */
  @ReactMethod
  public void initialise(String env) {
    PGWSDK.initialize(
      new PGWSDKParamsBuilder(getReactApplicationContext(), env.equals("production") ? APIEnvironment.Production : APIEnvironment.Sandbox)
        .build());
  }

  @ReactMethod
  public void executePayment(String token, ReadableMap paymentSetting, ReadableMap paymentRequest, Promise promise) {
    // A null or unrecognised category resolves the same 4006 map as a missing setting.
    String paymentCategoryCode = paymentSetting.getString("paymentCategoryCode");

    // The credit card branch reads nothing else from paymentSetting, so no 4006 check happens
    // here.
    if ("CreditCard".equals(paymentCategoryCode)) {
      CreditCardController creditCardController = new CreditCardController();
      creditCardController.execute(token, paymentRequest, promise);
    } else if("InternetBanking".equals(paymentCategoryCode)) {
      String channelCode = paymentSetting.getString("channelCode");
      String agentCode = paymentSetting.getString("agentCode");
      String agentChannelCode = paymentSetting.getString("agentChannelCode");
      // Only the two agent fields are checked, so channelCode may reach BankTransferController as
      // null.
      if (agentCode == null || agentChannelCode == null) {
        // Every failure branch in this method builds this same two-entry map: responseCode "4006"
        // and responseDescription "Invalid payment setting info".
        WritableMap exception = Arguments.createMap();
        exception.putString("responseCode", "4006");
        exception.putString("responseDescription", "Invalid payment setting info");
        promise.resolve(exception);
        // Returning here means no controller is created, and the promise is not handed on after it
        // has been resolved.
        return;
      }
      BankTransferController bankTransferController = new BankTransferController(channelCode,  agentCode, agentChannelCode);
      bankTransferController.execute(token, paymentRequest, promise);
    } else if("QRPayment".equals(paymentCategoryCode)) {
      String channelCode = paymentSetting.getString("channelCode");
      // The QR branch needs only a channel code. Agent fields are neither read nor passed.
      if (channelCode == null) {
        WritableMap exception = Arguments.createMap();
        exception.putString("responseCode", "4006");
        exception.putString("responseDescription", "Invalid payment setting info");
        promise.resolve(exception);
        return;
      }
      QrController qrController = new QrController(channelCode);
      qrController.execute(token, paymentRequest, promise);
    } else if("PayAtCounter".equals(paymentCategoryCode)) {
      String channelCode = paymentSetting.getString("channelCode");
      String agentCode = paymentSetting.getString("agentCode");
      String agentChannelCode = paymentSetting.getString("agentChannelCode");
      // All three fields are required. For example, a setting with channelCode and agentCode but
      // no agentChannelCode resolves the 4006 map.
      if (channelCode == null|| agentCode == null || agentChannelCode == null) {
        WritableMap exception = Arguments.createMap();
        exception.putString("responseCode", "4006");
        exception.putString("responseDescription", "Invalid payment setting info");
        promise.resolve(exception);
        return;
      }
      PayAtCounterController payAtCounterController = new PayAtCounterController(channelCode, agentCode, agentChannelCode);
      payAtCounterController.execute(token, paymentRequest, promise);
    } else if("WebPayment".equals(paymentCategoryCode)) {
      String channelCode = paymentSetting.getString("channelCode");
      String agentCode = paymentSetting.getString("agentCode");
      String agentChannelCode = paymentSetting.getString("agentChannelCode");
      // This uses the same three-field rule as the pay-at-counter branch.
      if (channelCode == null|| agentCode == null || agentChannelCode == null) {
        WritableMap exception = Arguments.createMap();
        exception.putString("responseCode", "4006");
        exception.putString("responseDescription", "Invalid payment setting info");
        promise.resolve(exception);
        return;
      }
      WebPaymentController webPaymentController = new WebPaymentController(channelCode, agentCode, agentChannelCode);
      webPaymentController.execute(token, paymentRequest, promise);
    } else if("DeepLink".equals(paymentCategoryCode)) {
      String channelCode = paymentSetting.getString("channelCode");
      String agentCode = paymentSetting.getString("agentCode");
      String agentChannelCode = paymentSetting.getString("agentChannelCode");
      // Only the channel code is required for deep links
      if (channelCode == null) {
        WritableMap exception = Arguments.createMap();
        exception.putString("responseCode", "4006");
        exception.putString("responseDescription", "Invalid payment setting info");
        promise.resolve(exception);
        return;
      }
      // The agent values are passed on as read and may be null.
      DeepLinkController deepLinkController = new DeepLinkController(channelCode, agentCode, agentChannelCode);
      deepLinkController.execute(token, paymentRequest, promise);
    } else if("DigitalPayment".equals(paymentCategoryCode)) {
      String channelCode = paymentSetting.getString("channelCode");
      // Digital payment, and third-party payment below, take only a channel code.
      if (channelCode == null) {
        WritableMap exception = Arguments.createMap();
        exception.putString("responseCode", "4006");
        exception.putString("responseDescription", "Invalid payment setting info");
        promise.resolve(exception);
        return;
      }
      DigitalPaymentController digitalPayment = new DigitalPaymentController(channelCode);
      digitalPayment.execute(token, paymentRequest, promise);
    } else if("ThirdPartyPayment".equals(paymentCategoryCode)) {
      String channelCode = paymentSetting.getString("channelCode");
      if (channelCode == null) {
        WritableMap exception = Arguments.createMap();
        exception.putString("responseCode", "4006");
        exception.putString("responseDescription", "Invalid payment setting info");
        promise.resolve(exception);
        return;
      }
      ThirdPartyPaymentController thirdPartyPayment = new ThirdPartyPaymentController(channelCode);
      thirdPartyPayment.execute(token, paymentRequest, promise);
    } else {
      // No controller is created in this branch. The promise resolves straight away with the 4006
      // map.
      WritableMap exception = Arguments.createMap();
      exception.putString("responseCode", "4006");
      exception.putString("responseDescription", "Invalid payment setting info");
      promise.resolve(exception);
    }
  }
}
