/*
 * Replacement for the app's backend API, which can't be had here: a small HTTP server (JDK
 * HttpServer + Gson) on 127.0.0.1 that keeps its data in memory, loaded at start from
 * stubs/server/data.json. Every request is a JSON object posted to an endpoint named by the last
 * segment of its path; every answer is {code, msg, data}, code 200 on success. SMS codes are
 * printed to the log instead of being texted. Run: java server.ApiServer <port>.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Requests are parsed, routed by their last path segment and answered while holding the server's
 * own lock, so the in-memory store, the issued tokens and the pending SMS codes change one request
 * at a time; the answer's code travels in the body while the HTTP status stays 200. A body that
 * fails to parse, or any runtime error while answering, becomes code 400, and a JSON value that is
 * not an object is read as an empty request. Sending an SMS code, logging in, resetting the
 * password and the version check need no token; every other endpoint needs a token from login,
 * which exit discards. A login by code spends the stored code even when it does not match, whereas
 * a password reset keeps the code until one matches. Listing messages returns them as they were
 * and then marks every one read.
 */
public class ApiServer {
    public final JsonObject store;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    public ApiServer() throws IOException {
        store = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        new ApiServer().start(Integer.parseInt(args[0]));
        System.out.println("API server on http://127.0.0.1:" + args[0] + "/");
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try (InputStreamReader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement request = JsonParser.parseReader(body);
            String path = exchange.getRequestURI().getPath();
            synchronized (this) {
                answer = answer(path.substring(path.lastIndexOf('/') + 1),
                        request.isJsonObject() ? request.getAsJsonObject() : new JsonObject());
            }
        } catch (RuntimeException e) {
            answer = reply(400, "请求格式错误", null);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject ok(JsonElement data) {
        return reply(200, "成功", data);
    }

    private static JsonObject page(JsonArray list) {
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", list.size());
        return page;
    }

    private JsonObject answer(String endpoint, JsonObject request) {
        JsonObject driver = store.getAsJsonObject("driver");
        String phone = text(request, "mobileNumber");
        switch (endpoint) {
            case "sendSmsCode":
                if (!phone.equals(text(driver, "mobileNumber"))) {
                    return reply(401, "该手机号未注册", null);
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return ok(null);
            case "login":
                if (!phone.equals(text(driver, "mobileNumber"))) {
                    return reply(401, "该手机号未注册", null);
                }
                if (request.has("code") ? !text(request, "code").equals(smsCodes.remove(phone))
                        : !text(request, "password").equals(text(driver, "password"))) {
                    return reply(401, request.has("code") ? "验证码错误" : "账号或密码错误", null);
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, phone);
                JsonObject login = new JsonObject();
                login.addProperty("token", token);
                return ok(login);
            case "updatePassword":
                if (text(request, "code").isEmpty() || !text(request, "code").equals(smsCodes.get(phone))) {
                    return reply(401, "验证码错误", null);
                }
                smsCodes.remove(phone);
                driver.addProperty("password", text(request, "password"));
                return ok(null);
            case "synAppVersions":
                return ok(store.get("appVersion"));
            default:
                break;
        }
        String token = text(request, "token");
        if (!tokens.containsKey(token)) {
            return reply(401, "登录已失效，请重新登录", null);
        }
        switch (endpoint) {
            case "exit":
                tokens.remove(token);
                return ok(null);
            case "queryDriver":
                JsonObject info = driver.deepCopy();
                info.remove("password");
                return ok(info);
            case "contract":
                driver.addProperty("contractStatus", "1");
                return ok(null);
            case "queryCountMsg":
                int unread = 0;
                for (JsonElement message : store.getAsJsonArray("messages")) {
                    unread += "0".equals(text(message.getAsJsonObject(), "readStatus")) ? 1 : 0;
                }
                return ok(new com.google.gson.JsonPrimitive(unread));
            case "queryMessageList":
                JsonArray messages = store.getAsJsonArray("messages").deepCopy();
                for (JsonElement message : store.getAsJsonArray("messages")) {
                    message.getAsJsonObject().addProperty("readStatus", "1");
                }
                return ok(page(messages));
            case "waybillList":
                String status = text(request, "status");
                String keyword = text(request, "keyword");
                JsonArray bills = new JsonArray();
                for (JsonElement bill : store.getAsJsonArray("waybills")) {
                    JsonObject b = bill.getAsJsonObject();
                    if ((status.isEmpty() || status.equals(text(b, "status")))
                            && (text(b, "waybillNumber") + text(b, "startAddress") + text(b, "endAddress")).contains(keyword)) {
                        bills.add(b);
                    }
                }
                return ok(page(bills));
            case "confirmShipment":
                for (JsonElement bill : store.getAsJsonArray("waybills")) {
                    JsonObject b = bill.getAsJsonObject();
                    if (text(b, "waybillNumber").equals(text(request, "waybillNumber"))) {
                        if (!"1".equals(text(b, "status"))) {
                            return reply(402, "该运单不是待装货状态", null);
                        }
                        b.addProperty("status", "2");
                        return ok(null);
                    }
                }
                return reply(401, "运单不存在", null);
            case "synchronizedWaybillTrack":
                JsonObject position = new JsonObject();
                position.add("latitude", request.get("latitude"));
                position.add("longitude", request.get("longitude"));
                store.add("position", position);
                return ok(null);
            case "wallet":
                return ok(store.get("wallet"));
            case "queryCar":
                return ok(store.get("cars"));
            default:
                return reply(404, "接口不存在", null);
        }
    }
}
