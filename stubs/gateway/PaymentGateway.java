// Stand-in for the payment gateway (a billing service that cannot be had here): a small HTTP server
// on this machine that answers the SDK's transaction and status calls from the request it gets, and
// serves the payment page and the return URL as plain pages. It answers unpaid unless a test's own
// call to setPaid tells it otherwise.
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class PaymentGateway {
    public static final String PENDING = "1001";
    public static final String NOT_PAID = "2001";
    public static final String PAID = "0000";

    private final HttpServer server;
    private volatile boolean paid;
    private volatile JSONObject lastTransaction;

    private PaymentGateway(HttpServer server) {
        this.server = server;
    }

    /** Starts the stand-in on 127.0.0.1, on a free port. */
    public static PaymentGateway start() throws IOException {
        PaymentGateway gateway = new PaymentGateway(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
        gateway.server.createContext("/api/transaction", jsonHandler(gateway::transaction));
        gateway.server.createContext("/api/transactionStatus", jsonHandler(gateway::transactionStatus));
        gateway.server.createContext("/payment/", exchange -> respond(exchange, "text/html", "<html><body>" + exchange.getRequestURI() + "</body></html>"));
        gateway.server.start();
        return gateway;
    }

    private interface JsonHandler {
        void handle(HttpExchange exchange) throws IOException, JSONException;
    }

    private static HttpHandler jsonHandler(JsonHandler handler) {
        return exchange -> {
            try {
                handler.handle(exchange);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        };
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** The last transaction request this stand-in got. */
    public JSONObject getLastTransaction() {
        return lastTransaction;
    }

    public void stop() {
        server.stop(0);
    }

    private void transaction(HttpExchange exchange) throws IOException, JSONException {
        JSONObject request = readJson(exchange);
        lastTransaction = request;
        String token = request.optString("paymentToken");
        Object payment = request.opt("payment");
        JSONObject code = (payment instanceof JSONObject ? (JSONObject) payment : new JSONObject(String.valueOf(payment))).optJSONObject("code");
        // The answer depends only on the paid flag: the token and channel are echoed back and
        // never checked against any earlier transaction.
        JSONObject response = answer(token, paid ? PAID : PENDING, paid ? "Transaction is successful." : "Transaction is pending.")
                .put("channelCode", code == null ? "" : code.optString("channelCode"));
        if (!paid) {
            response.put("type", "redirect").put("data", getBaseUrl() + "/payment/" + token);
        }
        respond(exchange, "application/json", response.toString());
    }

    private void transactionStatus(HttpExchange exchange) throws IOException, JSONException {
        // A status call for any token, including a missing or unknown one, gets an answer, because
        // no transaction is looked up.
        String token = readJson(exchange).optString("paymentToken");
        respond(exchange, "application/json", answer(token, paid ? PAID : NOT_PAID, paid ? "Transaction is successful." : "Transaction is not paid.").toString());
    }

    private static JSONObject answer(String token, String code, String description) throws JSONException {
        // The invoice number is built from the token here, not taken from the request or any
        // stored invoice.
        return new JSONObject().put("paymentToken", token).put("invoiceNo", "INV-" + token)
                .put("respCode", code).put("respDesc", description);
    }

    private static JSONObject readJson(HttpExchange exchange) throws IOException, JSONException {
        return new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange exchange, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        // Every answer is HTTP 200; the respCode in the body is the only signal of the outcome.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
