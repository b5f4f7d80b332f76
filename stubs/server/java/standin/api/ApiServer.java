/*
 * Stand-in for the app's API server (BuildConfig.API_BASE_URL), which cannot be had here. It is
 * written from the app's own callers: NetworkService's endpoints, the request and reply models and
 * the presenters. It runs on the JDK's HTTP server on 127.0.0.1, starts from the data in seed.json
 * and keeps its state in memory: sessions, requests and their status, payments, locations, admin
 * messages and one-time codes. The app reaches it through the api.base.url setting; see README.
 */
package standin.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class ApiServer {

    private static final String JSON = "application/json; charset=utf-8";

    private final HttpServer server;
    private final Random random = new SecureRandom();

    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, JsonObject> customers = new HashMap<>();
    private final Map<String, JsonObject> catalog = new java.util.LinkedHashMap<>();
    private final List<JsonObject> requests = new ArrayList<>();
    private final JsonArray policies;

    private final Map<String, String> sessionTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> deviceTokens = new HashMap<>();
    private final Map<String, String> otpCodes = new HashMap<>();
    private final Map<String, double[]> driverLocations = new HashMap<>();
    private final List<String> adminMessages = new ArrayList<>();

    private ApiServer(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.put(str(e.getAsJsonObject(), "user_id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            customers.put(str(e.getAsJsonObject(), "user_id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("services")) {
            catalog.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("requests")) {
            requests.add(e.getAsJsonObject());
        }
        policies = seed.getAsJsonArray("privacy_policy");

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 at the given port, 0 for any free one. */
    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer(port);
        api.server.start();
        return api;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app's api.base.url setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // ---- what a test may look at or change ----

    /** Ends every session, as when session tokens expire; refresh tokens stay valid. */
    public synchronized void expireSessions() {
        sessionTokens.clear();
    }

    /** Ends the user's refresh token as well, so a refresh is refused. */
    public synchronized void revokeRefreshToken(String userId) {
        refreshTokens.remove(userId);
    }

    public synchronized String sessionToken(String userId) {
        return sessionTokens.get(userId);
    }

    public synchronized String deviceToken(String userId) {
        return deviceTokens.get(userId);
    }

    public synchronized double[] driverLocation(String driverId) {
        return driverLocations.get(driverId);
    }

    public synchronized List<String> adminMessages() {
        return new ArrayList<>(adminMessages);
    }

    /** The request as the server holds it (status, extras, payment, comment). */
    public synchronized JsonObject request(String requestId) {
        JsonObject r = findRequest(requestId);
        return r == null ? null : r.deepCopy();
    }

    /** A request's details in the shape push messages carry them (the app's UserDetail). */
    public synchronized String userDetailJson(String requestId) {
        JsonObject r = findRequest(requestId);
        JsonObject customer = customers.get(str(r, "customer_id"));
        JsonObject detail = new JsonObject();
        detail.addProperty("service_request_id", str(r, "service_request_id"));
        detail.addProperty("name", str(customer, "name"));
        detail.addProperty("phone_number", str(customer, "phone_number"));
        detail.addProperty("service_title", str(catalog.get(str(r, "service_id")), "service_title"));
        detail.addProperty("latitude", str(r, "latitude"));
        detail.addProperty("longitude", str(r, "longitude"));
        detail.addProperty("created_date", str(r, "created_date"));
        detail.addProperty("service_cost", str(r, "price"));
        detail.addProperty("payment_by", str(r, "payment_by"));
        detail.addProperty("currency", "KWD");
        detail.addProperty("mobile_verification", "1");
        return detail.toString();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String[] p = path.split("/");
            JsonObject body = readBody(exchange);
            Reply reply;
            synchronized (this) {
                reply = route(method, p, body, exchange.getRequestHeaders().getFirst("Authorization"));
            }
            send(exchange, reply);
        } catch (RuntimeException e) {
            send(exchange, error(400, "Bad request"));
        }
    }

    private Reply route(String method, String[] p, JsonObject body, String auth) {
        String route = method + " " + (p.length >= 2 ? p[0] + "/" + p[1] : p[0]);
        switch (route) {
            case "GET pages/privacy-policy.html":
            case "GET pages/customer-terms.html":
            case "GET pages/driver-terms.html":
                return page(p[1]);
            case "POST auth/signIn":
                return signIn(body);
            case "GET auth/getPrivacyPolicy":
                return privacyPolicy();
            case "PUT auth/updateRefreshToken":
                return updateRefreshToken(p[2], body);
            default:
                break;
        }
        String userId = userOfSession(auth);
        if (userId == null) {
            return error(401, "Session expired");
        }
        switch (route) {
            case "PUT auth/signOut":
                return signOut(userId, p[2]);
            case "PUT auth/resendOTP":
                return resendOtp(userId, p[2], body);
            case "PUT auth/otpVerification":
                return verifyOtp(userId, p[2], body);
            case "POST service/submitLocation":
            case "PUT service/submitLocation":
                return submitLocation(userId, body);
            case "POST service/submitDriverStatus":
                return submitDriverStatus(userId, body);
            case "POST service/sendAdminRequest":
                return sendAdminRequest(userId, body);
            case "GET service/getThisRequestInfo":
                return requestInfo(p[2]);
            case "POST payment/submitAdditionalPaymentInfo":
                return submitPayment(body);
            case "GET service/getMyServiceHistory":
                return history(userId, p[2], p[3], Integer.parseInt(p[4]), Integer.parseInt(p[5]));
            default:
                return error(404, "No such endpoint");
        }
    }

    // ---- endpoints ----

    private Reply signIn(JsonObject body) {
        for (JsonObject user : users.values()) {
            if (str(user, "username").equalsIgnoreCase(str(body, "username"))
                    && str(user, "password").equals(str(body, "password"))
                    && str(user, "user_type").equals(str(body, "user_type"))) {
                String userId = str(user, "user_id");
                sessionTokens.put(userId, token());
                refreshTokens.put(userId, token());
                deviceTokens.put(userId, str(body, "device_token"));
                JsonObject reply = ok("Login successful");
                reply.addProperty("session_token", sessionTokens.get(userId));
                reply.addProperty("refresh_token", refreshTokens.get(userId));
                reply.addProperty("device_token", deviceTokens.get(userId));
                JsonObject publicUser = user.deepCopy();
                publicUser.remove("password");
                publicUser.addProperty("device_token", deviceTokens.get(userId));
                reply.add("user", publicUser);
                return new Reply(200, reply);
            }
        }
        return error(400, "Invalid email or password");
    }

    private Reply updateRefreshToken(String userId, JsonObject body) {
        String current = refreshTokens.get(userId);
        if (current == null || !current.equals(str(body, "current_refresh_token"))) {
            return error(401, "Invalid refresh token, please login again");
        }
        sessionTokens.put(userId, token());
        JsonObject reply = ok("Token updated");
        reply.addProperty("statusCode", "200");
        reply.addProperty("session_token", sessionTokens.get(userId));
        reply.addProperty("refresh_token", current);
        reply.addProperty("device_token", deviceTokens.get(userId));
        reply.addProperty("user_id", userId);
        return new Reply(200, reply);
    }

    private Reply signOut(String sessionUser, String userId) {
        if (!sessionUser.equals(userId)) return error(403, "Not your session");
        sessionTokens.remove(userId);
        return new Reply(200, okString("Logged out successfully"));
    }

    private Reply resendOtp(String sessionUser, String userId, JsonObject body) {
        if (!sessionUser.equals(userId)) return error(403, "Not your session");
        if (!str(users.get(userId), "phone_number").equals(str(body, "mobile"))) {
            return error(400, "Mobile number does not match");
        }
        String code = String.format("%04d", random.nextInt(10000));
        otpCodes.put(userId, code);
        JsonObject reply = okString("OTP sent");
        reply.addProperty("otp_code", code);
        reply.addProperty("otp_exp_time", "300");
        return new Reply(200, reply);
    }

    private Reply verifyOtp(String sessionUser, String userId, JsonObject body) {
        if (!sessionUser.equals(userId)) return error(403, "Not your session");
        String code = otpCodes.get(userId);
        if (code == null || !code.equals(str(body, "otp_code"))) {
            return error(400, "Invalid OTP");
        }
        otpCodes.remove(userId);
        users.get(userId).addProperty("mobile_verification", "1");
        return new Reply(200, okString("OTP verified"));
    }

    private Reply submitLocation(String sessionUser, JsonObject body) {
        if (!sessionUser.equals(str(body, "driver_id"))) return error(403, "Not your session");
        double latitude = Double.parseDouble(str(body, "latitude"));
        double longitude = Double.parseDouble(str(body, "longitude"));
        driverLocations.put(sessionUser, new double[]{latitude, longitude});
        return new Reply(200, okString("Location updated"));
    }

    private Reply submitDriverStatus(String sessionUser, JsonObject body) {
        JsonObject r = findRequest(str(body, "service_request_id"));
        if (r == null) return error(404, "Service request not found");
        if (!sessionUser.equals(str(body, "driver_id")) || !sessionUser.equals(str(r, "driver_id"))) {
            return error(403, "This request is not assigned to you");
        }
        String status = str(body, "request_status");
        if ("1".equals(status)) {
            if (!"pending".equals(str(r, "status"))) return error(400, "This request is no longer pending");
            r.addProperty("status", "accepted");
        } else if ("3".equals(status)) {
            if (!"accepted".equals(str(r, "status"))) return error(400, "This request has not been accepted");
            r.addProperty("status", "completed");
        } else {
            return error(400, "Unknown request status");
        }
        r.addProperty("last_updated_date", now());
        return new Reply(200, okString("Status updated"));
    }

    private Reply sendAdminRequest(String sessionUser, JsonObject body) {
        if (!sessionUser.equals(str(body, "driver_id"))) return error(403, "Not your session");
        String message = str(body, "message");
        if (message.isEmpty()) return error(400, "Message is empty");
        adminMessages.add(message);
        return new Reply(200, okString("Request sent to admin"));
    }

    private Reply requestInfo(String requestId) {
        JsonObject r = findRequest(requestId);
        if (r == null) return error(404, "Service request not found");
        JsonObject info = new JsonObject();
        info.addProperty("service_request_id", str(r, "service_request_id"));
        info.addProperty("name", str(customers.get(str(r, "customer_id")), "name"));
        info.addProperty("service_id", str(r, "service_id"));
        info.addProperty("service_title", str(catalog.get(str(r, "service_id")), "service_title"));
        info.addProperty("user_id", str(r, "customer_id"));
        info.addProperty("payment_status", str(r, "payment_status"));
        info.addProperty("payment_by", str(r, "payment_by"));
        info.addProperty("latitude", str(r, "latitude"));
        info.addProperty("longitude", str(r, "longitude"));
        info.addProperty("created_date", str(r, "created_date"));
        JsonArray services = new JsonArray();
        for (JsonObject s : catalog.values()) {
            JsonObject service = s.deepCopy();
            service.addProperty("service_status", "1");
            service.addProperty("selected_icon", "");
            service.addProperty("uselected_icon", "");
            service.addProperty("last_updated_date", str(r, "created_date"));
            services.add(service);
        }
        JsonObject reply = ok("Request info");
        reply.add("info", info);
        reply.add("services", services);
        return new Reply(200, reply);
    }

    private Reply submitPayment(JsonObject body) {
        JsonObject r = findRequest(str(body, "service_request_id"));
        if (r == null) return error(404, "Service request not found");
        if (!str(r, "customer_id").equals(str(body, "user_id"))) return error(400, "Customer does not match");
        JsonArray ids = body.has("service_id") ? body.getAsJsonArray("service_id") : new JsonArray();
        for (JsonElement id : ids) {
            if (!catalog.containsKey(id.getAsString())) return error(400, "Unknown service " + id.getAsString());
        }
        JsonArray extras = r.getAsJsonArray("additional_service");
        for (JsonElement id : ids) extras.add(id.getAsString());
        r.addProperty("additional_price", str(body, "price"));
        r.addProperty("additional_payment_by", str(body, "payment_by"));
        r.addProperty("comments", str(body, "comments"));
        JsonObject info = new JsonObject();
        info.addProperty("price", Double.parseDouble(str(r, "price")));
        info.addProperty("additional_charge", str(body, "price"));
        info.addProperty("additional_service_status", "1");
        JsonObject reply = ok("Payment info submitted");
        reply.add("info", info);
        return new Reply(200, reply);
    }

    private Reply history(String sessionUser, String userId, String type, int start, int count) {
        if (!sessionUser.equals(userId)) return error(403, "Not your session");
        if (!str(users.get(userId), "user_type").equals(type)) return error(400, "Unknown user type");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : requests) {
            if (userId.equals(str(r, "driver_id"))) mine.add(r);
        }
        mine.sort((a, b) -> str(b, "last_updated_date").compareTo(str(a, "last_updated_date")));
        JsonArray page = new JsonArray();
        for (int i = Math.max(start, 0); i < Math.min(start + count, mine.size()); i++) {
            page.add(historyEntry(mine.get(i)));
        }
        JsonObject reply = ok("Service history");
        reply.addProperty("size", String.valueOf(mine.size()));
        reply.add("history", page);
        return new Reply(200, reply);
    }

    private JsonObject historyEntry(JsonObject r) {
        JsonObject customer = customers.get(str(r, "customer_id"));
        JsonObject service = catalog.get(str(r, "service_id"));
        JsonObject h = new JsonObject();
        h.addProperty("id", str(r, "service_request_id"));
        h.addProperty("service_request_id", str(r, "service_request_id"));
        h.addProperty("user_id", str(r, "customer_id"));
        h.addProperty("driver_id", str(r, "driver_id"));
        h.addProperty("payment_id", "P" + str(r, "service_request_id"));
        h.addProperty("payment_status", str(r, "payment_status"));
        h.addProperty("price", str(r, "price"));
        h.addProperty("currency", "KWD");
        h.addProperty("payment_by", str(r, "payment_by"));
        h.addProperty("latitude", str(r, "latitude"));
        h.addProperty("longitude", str(r, "longitude"));
        h.addProperty("name", str(customer, "name"));
        h.addProperty("phone_number", str(customer, "phone_number"));
        h.addProperty("service_id", str(r, "service_id"));
        h.addProperty("service_title", str(service, "service_title"));
        h.addProperty("service_status", str(r, "status"));
        h.addProperty("service_cost", str(service, "service_cost"));
        h.addProperty("area", str(r, "area"));
        h.addProperty("last_updated_date", str(r, "last_updated_date"));
        JsonArray additional = new JsonArray();
        for (JsonElement id : r.getAsJsonArray("additional_service")) {
            JsonObject extra = catalog.get(id.getAsString());
            JsonObject a = new JsonObject();
            a.addProperty("service_request_id", str(r, "service_request_id"));
            a.addProperty("service_id", id.getAsString());
            a.addProperty("payment_status", str(r, "payment_status"));
            a.addProperty("price", str(extra, "service_cost"));
            a.addProperty("created_date", str(r, "last_updated_date"));
            a.addProperty("service_title", str(extra, "service_title"));
            a.addProperty("currency", "KWD");
            a.addProperty("payment_by", r.has("additional_payment_by") ? str(r, "additional_payment_by") : str(r, "payment_by"));
            additional.add(a);
        }
        h.add("additional_service", additional);
        JsonArray types = new JsonArray();
        for (JsonElement t : r.getAsJsonArray("service_type")) {
            JsonObject type = t.getAsJsonObject().deepCopy();
            type.addProperty("icon_image", "");
            type.addProperty("created_date", str(r, "created_date"));
            types.add(type);
        }
        h.add("service_type", types);
        return h;
    }

    private Reply privacyPolicy() {
        JsonArray list = new JsonArray();
        for (JsonElement e : policies) {
            JsonObject policy = e.getAsJsonObject().deepCopy();
            policy.addProperty("url", baseUrl() + policy.remove("path").getAsString());
            list.add(policy);
        }
        JsonObject reply = ok("Privacy policy");
        reply.add("privacy_policy", list);
        return new Reply(200, reply);
    }

    private Reply page(String name) {
        for (JsonElement e : policies) {
            JsonObject policy = e.getAsJsonObject();
            if (("pages/" + name).equals(str(policy, "path"))) {
                String html = "<html><body><h1>" + str(policy, "data") + "</h1></body></html>";
                return new Reply(200, html, "text/html; charset=utf-8");
            }
        }
        return error(404, "No such page");
    }

    // ---- helpers ----

    private String userOfSession(String auth) {
        if (auth == null) return null;
        for (Map.Entry<String, String> e : sessionTokens.entrySet()) {
            if (e.getValue().equals(auth)) return e.getKey();
        }
        return null;
    }

    private JsonObject findRequest(String id) {
        for (JsonObject r : requests) {
            if (str(r, "service_request_id").equals(id)) return r;
        }
        return null;
    }

    private String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date());
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 200);
        o.addProperty("statusMessage", message);
        return o;
    }

    /** Replies parsed as the app's Response, whose statusCode is a string. */
    private static JsonObject okString(String message) {
        JsonObject o = ok(message);
        o.addProperty("statusCode", "200");
        return o;
    }

    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", status);
        o.addProperty("statusMessage", message);
        return new Reply(status, o);
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(readAll(in), StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Reply {
        final int status;
        final String body;
        final String contentType;

        Reply(int status, JsonObject body) {
            this(status, new Gson().toJson(body), JSON);
        }

        Reply(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }
}
