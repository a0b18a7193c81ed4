// A stand-in of the training portal (BuildConfig.url), which can't be had here; not the real server.
// It decrypts `param` (AES/ECB/PKCS5Padding, Base64, the app's key), checks its own few users,
// lists a user's record years and serves the record page of a year when the digest matches.
package portal;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves each request through one handler that merges the raw query string and the request body
 * into a single form map, so a field may arrive in either, and a body field replaces a query field
 * of the same name. The path picks the reply: login and the year lookup read the encrypted param,
 * while the record page checks an MD5 digest of the user's id joined to the uuid. Map replies go
 * out as JSON and others as UTF-8 HTML, and any exception thrown while handling becomes a 400.
 */
public class Portal {
    static final String KEY = "sxzjpx@learn2018";
    // username, password, id, uuid
    static final String[][] USERS = {{"zhangsan", "123456", "1001", "5f0c7e1a"}, {"lisi", "654321", "1002", "a93d2b64"}};
    // user id, year, course studied
    static final String[][] RECORDS = {{"1001", "2025", "安全生产法规 32学时"}, {"1001", "2024", "消防基础知识 16学时"}};

    /** Serves on 127.0.0.1:port (0: any free port); the app reaches it as its HTTP proxy. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Portal::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange ex) throws IOException {
        String q = ex.getRequestURI().getRawQuery() + "&" + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String kv : q.split("&")) {
            String[] p = kv.split("=", 2);
            if (p.length == 2) form.put(p[0], URLDecoder.decode(p[1], StandardCharsets.UTF_8));
        }
        Object answer;
        int code = 200;
        try {
            switch (ex.getRequestURI().getPath()) {
                case "/device/login.do": {
                    Map<?, ?> p = decrypt(form.get("param"));
                    String[] u = user(0, p.get("username"));
                    answer = u != null && u[1].equals(p.get("password"))
                            ? Map.of("status", 1, "user", Map.of("id", u[2], "uuid", u[3]))
                            : Map.of("status", 0, "message", "帐号或密码错误");
                    break;
                }
                case "/device/user_record_year.do": {
                    Object id = decrypt(form.get("param")).get("user_id");
                    Set<String> years = new LinkedHashSet<>();
                    for (String[] r : RECORDS) if (r[0].equals(id)) years.add(r[1]);
                    answer = Map.of("status", 1, "years", years);
                    break;
                }
                case "/device/user_record.do": {
                    String[] u = user(2, form.get("user_id"));
                    if (u == null || !md5(u[2] + u[3]).equals(form.get("digest"))) {
                        code = 403;
                        answer = "digest error";
                        break;
                    }
                    StringBuilder page = new StringBuilder("<html><body><h3>" + form.get("year") + "年学习记录</h3>");
                    for (String[] r : RECORDS) if (r[0].equals(u[2]) && r[1].equals(form.get("year"))) page.append("<p>").append(r[2]).append("</p>");
                    answer = page.append("</body></html>");
                    break;
                }
                default:
                    code = 404;
                    answer = "not found";
            }
        } catch (Exception e) {
            code = 400;
            answer = "bad param";
        }
        byte[] body = (answer instanceof Map ? new Gson().toJson(answer) : answer.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (answer instanceof Map ? "application/json" : "text/html") + ";charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    static String[] user(int field, Object value) {
        for (String[] u : USERS) if (u[field].equals(value)) return u;
        return null;
    }

    public static Map<?, ?> decrypt(String param) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new Gson().fromJson(new String(cipher.doFinal(Base64.getDecoder().decode(param)), StandardCharsets.UTF_8), Map.class);
    }

    public static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
    }
}
