package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend (a game's server that can't be had here), not the real server.
 * It answers the app's form POSTs to app.php?m=..&ac=.. with replies read from data files, one per
 * call, named m_ac_acflag.json (m_ac.json when no acflag is sent; m_ac_acflag_flag.json first when
 * the form carries a flag field, which tells apart the getdata calls that read different beans).
 * The folder is stubs/backend under the working directory, or the system property standin.data.
 * It issues a cookie on the phone login and a WeChat login with login 1, answers flag 2 to calls
 * that need one and carry none it issued, and prints every request. No game logic.
 */
public class BackendStandIn {

    /**
     * Calls the splash and login screens make before logging in; every other acflag needs a cookie.
     */
    private static final Set<String> OPEN_ACFLAGS = Set.of("prewxreg", "prezfbreg", "wxregin", "android", "getdata");
    private static final String LOGIN_ACFLAG = "android";
    private static final String WX_LOGIN_ACFLAG = "wxregin";

    private final HttpServer server;
    private final Path dataDir = Paths.get(System.getProperty("standin.data", "stubs/backend"));
    private final Set<String> cookies = Collections.synchronizedSet(new HashSet<>());
    private final List<Map<String, String>> requests = new ArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts the server on 127.0.0.1; port 0 takes any free port.
     */
    public static BackendStandIn start(int port) {
        try {
            BackendStandIn standIn = new BackendStandIn(port);
            standIn.server.start();
            return standIn;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: cannot listen on port " + port, e);
        }
    }

    /**
     * The next call named m_ac_acflag gets this reply instead of its data file, once: a test's
     * way to reach the app's other answers (an empty list, a refusal).
     */
    public void answerOnce(String name, String json) {
        answers.put(name, json);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v800/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The requests of this run, oldest first, each with "m", "ac" and the form fields.
     */
    public List<Map<String, String>> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public static void main(String[] args) {
        BackendStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend stand-in: " + standIn.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> request = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), request);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), request);
        String cookie = knownCookie(exchange.getRequestHeaders().getFirst("Cookie"));
        synchronized (requests) {
            requests.add(request);
        }
        System.out.println("stand-in " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                + " " + request + " cookie=" + (cookie == null ? "none" : cookie));
        byte[] body = reply(request, cookie).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String reply(Map<String, String> request, String cookie) throws IOException {
        String m = request.get("m");
        String ac = request.get("ac");
        String acflag = request.get("acflag");
        if (cookie == null && (acflag == null || !OPEN_ACFLAGS.contains(acflag))) {
            return "{\"flag\":2,\"msg\":\"not logged in\"}";
        }
        String name = m + "_" + ac + (acflag == null ? "" : "_" + acflag);
        Path file = dataDir.resolve(name + "_" + request.get("flag") + ".json");
        if (request.get("flag") == null || !Files.isRegularFile(file)) {
            file = dataDir.resolve(name + ".json");
        }
        String once = answers.remove(name);
        String json = once != null ? once : Files.isRegularFile(file) ? Files.readString(file, StandardCharsets.UTF_8)
                : "{\"flag\":0,\"msg\":\"no stand-in reply for " + m + "/" + ac + "/" + acflag + "\",\"formhash\":\"standin\"}";
        if (LOGIN_ACFLAG.equals(acflag)) {
            json = put(put(json, "flag", "1"), "login", "1");
        }
        // The phone login, and a WeChat login that logs the user in (login 1), issue a cookie.
        if (LOGIN_ACFLAG.equals(acflag) || WX_LOGIN_ACFLAG.equals(acflag) && json.contains("\"login\":1")) {
            cookie = UUID.randomUUID().toString().replace("-", "");
            cookies.add(cookie);
        }
        // The app stores the ccccck of every reply as its cookie, so each reply carries the session's.
        return put(json, "ccccck", "\"" + (cookie == null ? "" : cookie) + "\"");
    }

    /**
     * The issued cookie the header holds, whole or as the value of one of its name=value parts.
     */
    private String knownCookie(String header) {
        if (header == null) {
            return null;
        }
        if (cookies.contains(header.trim())) {
            return header.trim();
        }
        for (String part : header.split(";")) {
            String value = part.substring(part.indexOf('=') + 1).trim();
            if (cookies.contains(value)) {
                return value;
            }
        }
        return null;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * Sets a top-level field of a JSON object to the given JSON value, replacing it or adding it first.
     */
    static String put(String json, String key, String value) {
        int open = json.indexOf('{');
        int depth = 0;
        for (int i = open; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') {
                int end = endOfString(json, i);
                if (depth == 1 && json.substring(i + 1, end).equals(key)) {
                    int colon = json.indexOf(':', end + 1);
                    int valueEnd = endOfValue(json, colon + 1);
                    return json.substring(0, colon + 1) + value + json.substring(valueEnd);
                }
                i = end;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
            }
        }
        boolean empty = json.substring(open + 1).trim().startsWith("}");
        return json.substring(0, open + 1) + "\"" + key + "\":" + value + (empty ? "" : ",") + json.substring(open + 1);
    }

    /**
     * Index of the quote that closes the string opening at start.
     */
    private static int endOfString(String json, int start) {
        for (int i = start + 1; i < json.length(); i++) {
            if (json.charAt(i) == '\\') {
                i++;
            } else if (json.charAt(i) == '"') {
                return i;
            }
        }
        return json.length() - 1;
    }

    /**
     * Index just past the value starting at from: the next comma or closing bracket at its level.
     */
    private static int endOfValue(String json, int from) {
        int depth = 0;
        for (int i = from; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') {
                i = endOfString(json, i);
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                if (depth == 0) {
                    return i;
                }
                depth--;
            } else if (c == ',' && depth == 0) {
                return i;
            }
        }
        return json.length();
    }
}
