/*
 * Boots MainActivity under Robolectric with the API URL pointed at a local PaymentGateway, then
 * calls the two native modules as JavaScript would. AppInstallation checks the app's own package
 * name. Pgw2c2p initialises for sandbox and pays once each by card, QR and digital payment. Each
 * outcome is printed, not asserted, and the gateway is stopped in finally so its port is freed
 * even when a step throws.
 */
package com.garrovo.easybills;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gateway.PaymentGateway;
import support.MainLooper;
import support.RecordingPromise;

/**
 * Starts the app as Android does, with the payment gateway stand-in on this machine, and plays the
 * JavaScript side once. Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        PaymentGateway gateway = PaymentGateway.start();
        // Payments go to whatever address this property holds when they are sent, as
        // unreachableGatewayRejects shows by changing it mid-test.
        System.setProperty("pgw.api.url", gateway.getBaseUrl());
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
            ReactApplicationContext context = app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
            System.out.println("easyBills started; payment gateway stand-in at " + gateway.getBaseUrl());

            AppInstallationModule appInstallation = (AppInstallationModule) context.getNativeModule("AppInstallation");
            RecordingPromise installed = new RecordingPromise();
            appInstallation.isAppInstalled(app.getPackageName(), installed);
            System.out.println("AppInstallation.isAppInstalled(\"" + app.getPackageName() + "\") " + installed);

            Pgw2c2pModule pgw = (Pgw2c2pModule) context.getNativeModule("Pgw2c2p");
            pgw.initialise("sandbox");
            System.out.println("Pgw2c2p.initialise(\"sandbox\") done");

            WritableMap card = Arguments.createMap();
            card.putString("name", "Jane Doe");
            card.putString("cardNo", "4111111111111111");
            card.putInt("expiryMonth", 12);
            card.putInt("expiryYear", 2030);
            card.putString("securityCode", "123");
            // The card map carries every key CreditCardController reads, including the optional
            // expiry month and year.
            pay(pgw, "token-card", setting("CreditCard", null), card);
            // Only the QR setting carries a channel code; the card and digital settings pass null,
            // so setting leaves the key out.
            pay(pgw, "token-qr", setting("QRPayment", "PNQR"), Arguments.createMap());
            pay(pgw, "token-digital", setting("DigitalPayment", null), Arguments.createMap());
        } finally {
            gateway.stop();
        }
    }

    /**
     * For a null channel code the key is left out entirely, not stored with a null value.
     */
    private static WritableMap setting(String category, String channelCode) {
        WritableMap setting = Arguments.createMap();
        setting.putString("paymentCategoryCode", category);
        if (channelCode != null) {
            setting.putString("channelCode", channelCode);
        }
        return setting;
    }

    private static void pay(Pgw2c2pModule pgw, String token, WritableMap setting, WritableMap request) throws InterruptedException {
        RecordingPromise promise = new RecordingPromise();
        pgw.executePayment(token, setting, request, promise);
        // Pumps the main looper until the callback has settled the promise, because the gateway's
        // answer does not arrive within executePayment.
        MainLooper.runUntil(() -> promise.settled);
        System.out.println("Pgw2c2p.executePayment(\"" + token + "\", " + setting + ", " + request + ") " + promise);
    }
}
