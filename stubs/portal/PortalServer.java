/*
 * Stand-in for the university's portal server (https://portal.example/rest/), which cannot be had
 * here. A small working server on the JDK's HttpServer: every request posts a form with a "method"
 * (the wire names of ApiMethod) and gets {"status","message","result"} back. Its data is seeded from
 * portal-seed.json beside this file and changes as the app works on it. The app reaches it through
 * the JVM proxy setting (https.proxyHost=127.0.0.1, https.proxyPort=port(); http.* alike): the
 * proxy side answers a CONNECT and ends the tunnel's TLS with the certificate for portal.example in
 * portal.p12 beside this file (password "portal-stand-in"; the same file, as a trust store, lets a
 * client trust it).
 * The one-time codes it issues are readable through issuedOtp, as its stand-in for the SMS gateway.
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class PortalServer {
    private static final Pattern STATUS_KEY = Pattern.compile("session_status\\[([^\\]]+)\\]\\[([^\\]]+)\\]");

    private final JsonObject data;
    private final HttpServer server;
    /** the proxy side that the app's connections reach, and the TLS it ends tunnels with */
    private final ServerSocket front;
    private final SSLContext tls;
    private final SecureRandom random = new SecureRandom();
    /** per professor code: the code, and when it stops being valid */
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Long> otpExpiry = new HashMap<>();
    /** access token to professor code, its expiry; refresh token to professor code, good until the next login */
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, Long> accessExpiry = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private int nextMessageId = 1000;

    private PortalServer(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        char[] password = "portal-stand-in".toCharArray();
        try (InputStream in = PortalServer.class.getResourceAsStream("portal.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket client = front.accept();
                    new Thread(() -> tunnel(client)).start();
                }
            } catch (IOException closed) {
                // stop() closed the proxy side
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    /**
     * One proxy connection: a CONNECT is answered and what follows is read as TLS; a plain request
     * passes as it is. Either way the bytes go on to the HttpServer and its answers come back.
     */
    private void tunnel(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    client.close();
                    return;
                }
                head.write(b);
            }
            Socket inner = new Socket("127.0.0.1", server.getAddress().getPort());
            Socket outer = client;
            if (head.toString("ISO-8859-1").startsWith("CONNECT ")) {
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, null, client.getPort(), true);
                secure.setUseClientMode(false);
                outer = secure;
            } else {
                inner.getOutputStream().write(head.toByteArray());
            }
            Socket from = outer;
            new Thread(() -> copy(from, inner)).start();
            copy(inner, outer);
        } catch (IOException e) {
            // the client went away
        }
    }

    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // one side closed
        }
        try {
            from.close();
            to.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /**
     * Starts the portal on 127.0.0.1 with the seed data; port 0 takes a free port.
     */
    public static PortalServer start(int port) throws IOException {
        try (InputStream in = PortalServer.class.getResourceAsStream("portal-seed.json")) {
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new PortalServer(seed, port);
        }
    }

    public int port() {
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException e) {
            // already closed
        }
        server.stop(0);
    }

    /**
     * The one-time code last sent to the professor by SMS, or null.
     */
    public synchronized String issuedOtp(String professorCode) {
        return otps.get(professorCode);
    }

    /**
     * Lets every access token issued so far run out, as time would.
     */
    public synchronized void expireAccessTokens() {
        for (String token : accessExpiry.keySet()) accessExpiry.put(token, 0L);
    }

    /**
     * Sets the version that latest_version answers.
     */
    public synchronized void publishVersion(int versionCode, String versionName, boolean forceUpdate) {
        JsonObject version = data.getAsJsonObject("latest_version");
        version.addProperty("version_code", String.valueOf(versionCode));
        version.addProperty("version_name", versionName);
        version.addProperty("force_update", forceUpdate);
    }

    /**
     * The professor's stored data (profile, avatar as Base64, classes, sessions, statuses, messages, salaries).
     */
    public synchronized JsonObject professor(String code) {
        for (JsonElement p : data.getAsJsonArray("professors")) {
            if (p.getAsJsonObject().get("code").getAsString().equals(code)) return p.getAsJsonObject();
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        String type = "application/json; charset=utf-8";
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/rest")) {
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            JsonObject reply;
            synchronized (this) {
                reply = dispatch(form);
            }
            answer = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/")) {
            answer = "portal".getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } else {
            InputStream file = PortalServer.class.getResourceAsStream("files" + path);
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            answer = readAll(file);
            type = "application/octet-stream";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    /**
     * A form body; a repeated key keeps its first value, a key ending in [] keeps all, joined by ",".
     */
    static Map<String, String> parseForm(byte[] body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (form.containsKey(key)) {
                if (!key.endsWith("[]")) continue;
                value = form.get(key) + "," + value;
            }
            form.put(key, value);
        }
        return form;
    }

    private static JsonObject reply(int status, String message, JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        if (result != null) reply.add("result", result);
        return reply;
    }

    private JsonObject dispatch(Map<String, String> form) {
        String method = form.get("method");
        if (method == null) return reply(-9, "No method given", null);
        String code = form.get("user_name");
        JsonObject prof = code == null ? null : professor(code);
        switch (method) {
            case "get_otp":
                return getOtp(prof, form);
            case "check_otp":
                return checkOtp(prof, form.get("otp"));
            case "create_token_with_refresh_token":
                return refresh(prof, form.get("refresh_token"));
            case "latest_version":
                return reply(0, "", data.get("latest_version"));
            default:
                break;
        }
        String token = form.get("access_token");
        if (prof == null || token == null || !code.equals(accessTokens.get(token))) {
            return reply(-7, "Invalid access token", null);
        }
        if (accessExpiry.get(token) < System.currentTimeMillis()) {
            return reply(-1, "Access token expired", null);
        }
        switch (method) {
            case "get_professor_picture":
                return reply(0, "", prof.get("avatar"));
            case "get_professor_info":
                return reply(0, "", prof.get("profile"));
            case "get_professor_information_last_update":
                return unreadCount(prof);
            case "get_professor_message":
                return messageList(prof, form);
            case "get_professor_message_by_id":
                JsonObject message = findMessage(prof, form.get("id"));
                return message == null ? reply(-8, "Message not found", null) : reply(0, "", publicMessage(message));
            case "set_professor_message_to_read":
                JsonObject read = findMessage(prof, form.get("message_id"));
                if (read == null) return reply(-8, "Message not found", null);
                read.addProperty("status", "read");
                return reply(0, "Message marked as read", null);
            case "send_professor_message":
                return sendMessage(prof, form);
            case "get_professor_class_list":
                return classList(prof);
            case "get_professor_class_session_list":
                return sessionList(prof, form.get("id"));
            case "get_professor_class_session":
                return session(prof, form.get("id"));
            case "get_professor_class_st_list":
                return studentList(prof, form.get("class_id"), form.get("session_id[]"));
            case "register_professor_class_rollcall":
                return register(prof, form);
            case "get_professor_salary":
                return salary(prof, form.get("year"), form.get("month"));
            default:
                return reply(-9, "Unknown method " + method, null);
        }
    }

    private JsonObject getOtp(JsonObject prof, Map<String, String> form) {
        if (prof == null || !md5(prof.get("password").getAsString()).equals(form.get("password"))) {
            return reply(-2, "Wrong professor code or password", null);
        }
        String code = prof.get("code").getAsString();
        Long expiry = otpExpiry.get(code);
        if (expiry != null && expiry > System.currentTimeMillis()) {
            return reply(-4, "A code was sent a moment ago; use that code", null);
        }
        otps.put(code, String.format("%06d", random.nextInt(1000000)));
        otpExpiry.put(code, System.currentTimeMillis() + 1000L * data.get("otp_validity_seconds").getAsInt());
        return reply(0, "The code was sent by SMS", null);
    }

    private JsonObject checkOtp(JsonObject prof, String otp) {
        String code = prof == null ? null : prof.get("code").getAsString();
        Long expiry = otpExpiry.get(code);
        if (code == null || otp == null || !otp.equals(otps.get(code)) || expiry < System.currentTimeMillis()) {
            return reply(-3, "The code is wrong or has run out", null);
        }
        otpExpiry.remove(code);
        refreshTokens.values().removeIf(code::equals);
        JsonObject result = issueTokens(code);
        result.add("ProfInfo", prof.get("profile"));
        return reply(0, "Welcome", result);
    }

    private JsonObject refresh(JsonObject prof, String refreshToken) {
        String code = prof == null ? null : prof.get("code").getAsString();
        if (code == null || refreshToken == null || !code.equals(refreshTokens.get(refreshToken))) {
            return reply(-5, "Invalid refresh token", null);
        }
        return reply(0, "", issueTokens(code));
    }

    private JsonObject issueTokens(String code) {
        String access = new BigInteger(130, random).toString(32);
        String refresh = new BigInteger(130, random).toString(32);
        long lifetime = data.get("token_lifetime_seconds").getAsLong();
        accessTokens.put(access, code);
        accessExpiry.put(access, System.currentTimeMillis() + 1000 * lifetime);
        refreshTokens.put(refresh, code);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("expires_in", lifetime);
        token.addProperty("created_at", System.currentTimeMillis() / 1000);
        token.addProperty("refresh_token", refresh);
        return token;
    }

    private static boolean isInbox(JsonObject message) {
        return "inbox".equals(message.get("box").getAsString());
    }

    private JsonObject unreadCount(JsonObject prof) {
        int unread = 0;
        for (JsonElement m : prof.getAsJsonArray("messages")) {
            if (isInbox(m.getAsJsonObject()) && "unRead".equals(m.getAsJsonObject().get("status").getAsString())) unread++;
        }
        JsonObject result = new JsonObject();
        result.addProperty("NumUnreadMessage", unread);
        return reply(0, "", result);
    }

    private static JsonObject publicMessage(JsonObject message) {
        JsonObject copy = message.deepCopy();
        copy.remove("box");
        return copy;
    }

    /**
     * send "1" lists the sent box, otherwise the inbox; read "1" keeps only unread messages. Newest
     * first, from offset, at most limit. A message's status is "read" or "unRead".
     */
    private JsonObject messageList(JsonObject prof, Map<String, String> form) {
        boolean sent = "1".equals(form.get("send"));
        boolean unreadOnly = "1".equals(form.get("read"));
        int offset = Integer.parseInt(form.get("offset"));
        int limit = Integer.parseInt(form.get("limit"));
        List<JsonObject> box = new ArrayList<>();
        JsonArray messages = prof.getAsJsonArray("messages");
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject m = messages.get(i).getAsJsonObject();
            if (isInbox(m) == sent) continue;
            if (unreadOnly && !"unRead".equals(m.get("status").getAsString())) continue;
            box.add(m);
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < box.size() && i < offset + limit; i++) page.add(publicMessage(box.get(i)));
        JsonObject result = new JsonObject();
        result.add("Messages", page);
        return reply(0, "", result);
    }

    private JsonObject findMessage(JsonObject prof, String id) {
        for (JsonElement m : prof.getAsJsonArray("messages")) {
            if (m.getAsJsonObject().get("id").getAsString().equals(id)) return m.getAsJsonObject();
        }
        return null;
    }

    private JsonObject sendMessage(JsonObject prof, Map<String, String> form) {
        String to = form.get("to"), subject = form.get("subject"), body = form.get("message");
        JsonObject original = findMessage(prof, form.get("message_id"));
        if (original != null && (to == null || to.isEmpty())) to = original.get("from_name").getAsString();
        if (to == null || to.isEmpty() || body == null || body.isEmpty()) {
            return reply(-10, "A recipient and a message are needed", null);
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", String.valueOf(nextMessageId++));
        message.addProperty("to", to);
        message.addProperty("from_name", prof.getAsJsonObject("profile").get("Name").getAsString() + " "
                + prof.getAsJsonObject("profile").get("LastName").getAsString());
        message.addProperty("subject", subject == null ? "" : subject);
        message.addProperty("message", body);
        message.addProperty("status", "read");
        message.addProperty("send_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        message.addProperty("reply_to", form.get("message_id"));
        message.addProperty("box", "sent");
        prof.getAsJsonArray("messages").add(message);
        return reply(0, "The message was sent", null);
    }

    private JsonObject findClass(JsonObject prof, String classId) {
        for (JsonElement c : prof.getAsJsonArray("classes")) {
            if (c.getAsJsonObject().get("ID").getAsString().equals(classId)) return c.getAsJsonObject();
        }
        return null;
    }

    private JsonObject classList(JsonObject prof) {
        JsonArray courses = new JsonArray();
        for (JsonElement c : prof.getAsJsonArray("classes")) {
            JsonObject course = c.getAsJsonObject();
            int held = 0;
            for (JsonElement s : course.getAsJsonArray("sessions")) {
                if (s.getAsJsonObject().get("Status").getAsInt() == 2) held++;
            }
            JsonObject item = new JsonObject();
            for (String key : new String[]{"ID", "GrpCode", "LesName"}) item.add(key, course.get(key));
            item.addProperty("NumSt", String.valueOf(course.getAsJsonArray("students").size()));
            item.addProperty("NumSessionComposed", String.valueOf(course.getAsJsonArray("sessions").size()));
            item.addProperty("NumSessionHeld", String.valueOf(held));
            courses.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("LesInfo", courses);
        return reply(0, "", result);
    }

    private JsonObject sessionList(JsonObject prof, String classId) {
        JsonObject course = findClass(prof, classId);
        if (course == null) return reply(-8, "Class not found", null);
        JsonObject result = new JsonObject();
        result.addProperty("NumSt", course.getAsJsonArray("students").size());
        result.add("SessionInfo", course.getAsJsonArray("sessions"));
        return reply(0, "", result);
    }

    private JsonObject session(JsonObject prof, String sessionId) {
        for (JsonElement c : prof.getAsJsonArray("classes")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("sessions")) {
                if (s.getAsJsonObject().get("SessionID").getAsString().equals(sessionId)) {
                    JsonObject result = s.getAsJsonObject().deepCopy();
                    result.add("LesName", c.getAsJsonObject().get("LesName"));
                    result.addProperty("NumSt", c.getAsJsonObject().getAsJsonArray("students").size());
                    return reply(0, "", result);
                }
            }
        }
        return reply(-8, "Session not found", null);
    }

    /**
     * Every student with the status of each asked session: 1 present (the default), 2 absent, 3 late.
     */
    private JsonObject studentList(JsonObject prof, String classId, String sessionIds) {
        JsonObject course = findClass(prof, classId);
        if (course == null) return reply(-8, "Class not found", null);
        JsonArray students = new JsonArray();
        for (JsonElement st : course.getAsJsonArray("students")) {
            String number = st.getAsJsonObject().get("StNo").getAsString();
            JsonArray sessions = new JsonArray(), statuses = new JsonArray();
            for (String id : sessionIds == null ? new String[0] : sessionIds.split(",")) {
                sessions.add(id);
                JsonObject byStudent = course.getAsJsonObject("statuses").getAsJsonObject(id);
                statuses.add(byStudent != null && byStudent.has(number) ? byStudent.get(number).getAsString() : "1");
            }
            JsonObject record = new JsonObject();
            record.add("Name", st.getAsJsonObject().get("Name"));
            record.addProperty("StNo", number);
            record.add("session", sessions);
            record.add("status", statuses);
            students.add(record);
        }
        return reply(0, "", students);
    }

    /**
     * Stores session_status[studentNo][sessionId] for each student, then marks each such session
     * registered with its absent and late counts.
     */
    private JsonObject register(JsonObject prof, Map<String, String> form) {
        JsonObject course = findClass(prof, form.get("class_id"));
        if (course == null) return reply(-8, "Class not found", null);
        JsonObject statuses = course.getAsJsonObject("statuses");
        for (Map.Entry<String, String> entry : form.entrySet()) {
            Matcher m = STATUS_KEY.matcher(entry.getKey());
            if (!m.matches()) continue;
            if (!statuses.has(m.group(2))) statuses.add(m.group(2), new JsonObject());
            statuses.getAsJsonObject(m.group(2)).addProperty(m.group(1), entry.getValue());
        }
        for (JsonElement s : course.getAsJsonArray("sessions")) {
            JsonObject session = s.getAsJsonObject();
            JsonObject byStudent = statuses.getAsJsonObject(session.get("SessionID").getAsString());
            if (byStudent == null) continue;
            int absent = 0, late = 0;
            for (Map.Entry<String, JsonElement> e : byStudent.entrySet()) {
                if ("2".equals(e.getValue().getAsString())) absent++;
                if ("3".equals(e.getValue().getAsString())) late++;
            }
            session.addProperty("Status", 2);
            session.addProperty("NumAbsent", absent);
            session.addProperty("NumDelay", late);
        }
        return reply(0, "Attendance registered", null);
    }

    /**
     * The slip of that Persian year and month; with either empty, the latest month.
     */
    private JsonObject salary(JsonObject prof, String year, String month) {
        JsonObject found = null;
        for (JsonElement e : prof.getAsJsonArray("salaries")) {
            JsonObject slip = e.getAsJsonObject();
            int y = slip.get("Year").getAsInt(), mo = slip.get("Month").getAsInt();
            if (year == null || year.isEmpty() || month == null || month.isEmpty()) {
                if (found == null || y * 12 + mo > found.get("Year").getAsInt() * 12 + found.get("Month").getAsInt()) {
                    found = slip;
                }
            } else if (String.valueOf(y).equals(year.trim()) && String.valueOf(mo).equals(String.valueOf(Integer.parseInt(month.trim())))) {
                found = slip;
            }
        }
        return found == null ? reply(-8, "No salary slip for that month", null) : reply(0, "", found);
    }

    public static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.US_ASCII));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the portal until the process ends: java portal.PortalServer [port]
     */
    public static void main(String[] args) throws IOException {
        PortalServer portal = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("portal stand-in on 127.0.0.1:" + portal.port());
    }
}
