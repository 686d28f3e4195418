/*
 * Process-wide singleton that stores the SDK params and sends JSON POST requests to the gateway.
 * PGWSDK.initialize has to run first, because getClientId and every request read params and its
 * environment, and before that they fail with a NullPointerException. The public request methods
 * serialise their request model, post moves the work onto one background thread, send does the
 * blocking HTTP exchange, and the response model parses the body before the outcome is posted to
 * the main looper.
 */
package com.garrovo.pgw.sdk.android.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
import com.garrovo.pgw.sdk.android.model.PGWSDKParams;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusResponse;
import com.garrovo.pgw.sdk.android.proguard.JsonModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the SDK params and calls the payment gateway. Calls run off the main thread and report to
 * their callback on the main thread.
 */
public final class PGWCore {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final PGWCore INSTANCE = new PGWCore();
    private static final String PREFERENCES_NAME = "pgw_sdk";
    private static final String CLIENT_ID_KEY = "clientId";

    /**
     * One worker thread, so requests run one at a time in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Null until initialize runs; post reads it on the caller's thread before handing work to the
     * executor.
     */
    private PGWSDKParams params;

    private PGWCore() {
    }

    public static PGWCore getInstance() {
        return INSTANCE;
    }

    /**
     * Package-private, so apps set params through PGWSDK.initialize; a second call replaces them
     * for later requests.
     */
    void initialize(PGWSDKParams params) {
        this.params = params;
    }

    public PGWSDKParams getPGWSDKParams() {
        return this.params;
    }

    /**
     * An id made on first use and kept in the app's preferences, so it stays the same for this
     * installation.
     */
    public synchronized String getClientId() {
        // The preferences file is private to this app, so the id is shared by all code in the app.
        SharedPreferences preferences = this.params.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String clientId = preferences.getString(CLIENT_ID_KEY, null);
        // Because the method is synchronized, two first callers cannot each make a different UUID;
        // apply writes to disk later but updates the in-memory value at once, so the next read
        // sees it.
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
            preferences.edit().putString(CLIENT_ID_KEY, clientId).apply();
        }
        return clientId;
    }

    public void proceedTransaction(TransactionResultRequest request, APIResponseCallback<TransactionResultResponse> callback) {
        post("/api/transaction", request.toJsonString(), new TransactionResultResponse(), callback);
    }

    public void transactionStatus(TransactionStatusRequest request, APIResponseCallback<TransactionStatusResponse> callback) {
        post("/api/transactionStatus", request.toJsonString(), new TransactionStatusResponse(), callback);
    }

    private <T> void post(String path, String body, JsonModel<T> parser, APIResponseCallback<T> callback) {
        // The URL and the main-thread Handler are made on the calling thread; only sending and
        // parsing run on the executor. For example, Sandbox with no pgw.api.url property sends a
        // proceedTransaction call to the sandbox base plus /api/transaction.
        String url = this.params.getAPIEnvironment().getBaseUrl() + path;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.executor.execute(() -> {
            try {
                // The model passed in parses the body text; any Exception from the network, a
                // status other than 200 or parsing ends in onFailure instead.
                T response = parser.parseJson(send(url, body));
                mainHandler.post(() -> callback.onResponse(response));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onFailure(e));
            }
        });
    }

    /**
     * Blocking POST of body as UTF-8 JSON that returns the whole response body decoded as UTF-8;
     * the finally block disconnects the connection whether the call succeeds or throws.
     */
    private static String send(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Closing the output stream finishes the request body before getResponseCode sends it
            // and waits for the reply.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Only 200 counts as success; other 2xx codes such as 201 or 204 also throw here, and
            // no response body is read in that case.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("The payment gateway answered HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Reads up to 4096 bytes at a time until read returns -1 at end of stream, writing
                // only the n bytes filled; e.g. a 10000-byte body can arrive as 4096, 4096 and
                // 1808.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    response.write(buffer, 0, n);
                }
            }
            // Decoding once all bytes are in keeps a multi-byte UTF-8 character from being split
            // across chunk edges.
            return response.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
