/*
 * Stand-in, for local runs only, for the outside servers the push service calls: the SMS gateway,
 * Aliyun SMS (Action=SendSms), Umeng push, GoEasy, WeChat (access token and mini-program template
 * message) and the user centre (users from stubs/users.properties, userId=phone).
 * It delivers nothing: it prints one line per request with what would have been delivered and
 * answers as each server does. Run from the project root: java stubs/ProviderStub.java (port 9090).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ProviderStub {

    private static final Properties USERS = new Properties();

    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) throws IOException {
        try (Reader reader = Files.newBufferedReader(Path.of("stubs/users.properties"))) {
            USERS.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 9090), 0);
        server.createContext("/", ProviderStub::handle);
        server.start();
        System.out.println("provider stub listening on http://localhost:9090");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(form(body));
        }
        int status = 200;
        String answer;
        if (path.equals("/sms/send")) {
            System.out.println("[SMS gateway] " + body);
            answer = "{\"code\":\"0\"}";
        } else if ("SendSms".equals(params.get("Action"))) {
            System.out.println("[Aliyun SMS] phone=" + params.get("PhoneNumbers") + " sign=" + params.get("SignName")
                    + " template=" + params.get("TemplateCode") + " param=" + params.get("TemplateParam"));
            // Aliyun's real SendSms checks the signature, AccessKey, sign name and template and
            // answers error codes on a mismatch; this stub answers OK to every SendSms request.
            answer = "{\"Code\":\"OK\",\"Message\":\"OK\",\"BizId\":\"" + id() + "\",\"RequestId\":\"" + UUID.randomUUID() + "\"}";
        } else if (path.equals("/api/send")) {
            System.out.println("[Umeng] sign=" + params.get("sign") + " " + body);
            String idName = body.contains("\"type\":\"broadcast\"") ? "task_id" : "msg_id";
            // Umeng's real API rejects a request whose sign does not match; here the sign is only
            // printed.
            answer = "{\"ret\":\"SUCCESS\",\"data\":{\"" + idName + "\":\"" + id() + "\"}}";
        } else if (path.equals("/publish")) {
            System.out.println("[GoEasy] appkey=" + params.get("appkey") + " channel=" + params.get("channel")
                    + " content=" + params.get("content"));
            answer = "{\"code\":200,\"content\":\"OK\"}";
        } else if (path.equals("/cgi-bin/token")) {
            String token = UUID.randomUUID().toString().replace("-", "");
            TOKENS.add(token);
            System.out.println("[WeChat] token for appid=" + params.get("appid") + ": " + token);
            // appid and its credential are not checked, and although expires_in says 7200 like
            // WeChat, tokens here stay valid until the process stops instead of lapsing.
            answer = "{\"access_token\":\"" + token + "\",\"expires_in\":7200}";
        } else if (path.equals("/cgi-bin/message/wxopen/template/send")) {
            boolean valid = TOKENS.contains(params.get("access_token"));
            System.out.println("[WeChat] template message (token " + (valid ? "valid" : "invalid") + ") " + body);
            answer = valid ? "{\"errcode\":0,\"errmsg\":\"ok\"}" : "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}";
        } else if (path.startsWith("/users/") && USERS.containsKey(path.substring(7))) {
            System.out.println("[user centre] " + path.substring(7));
            answer = "{\"phone\":\"" + USERS.getProperty(path.substring(7)) + "\"}";
        } else {
            System.out.println("[not found] " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            status = 404;
            answer = "{\"msg\":\"not found\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static String id() {
        return Long.toString(System.nanoTime(), 36) + Integer.toString((int) (Math.random() * 1296), 36);
    }
}
