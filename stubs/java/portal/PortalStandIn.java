/*
 * PortalStandIn: a stand-in for the hospital's feedback web portal, which cannot be had.
 * It is used by the tests and by the start class in place of the real portal.
 * It runs on the JDK's own HTTP server on 127.0.0.1 (a free port), answers from its
 * data files (users.txt, patients.txt in the data folder, stubs/data by default) and
 * from the request, and keeps every request it receives (see received(endpoint)).
 * JDK only; the small JSON answers are written by hand.
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PortalStandIn {

    /** users.txt: userName|password|branchID|companyID|deviceID|formType|version|versionInfo|forceUpdate */
    private static final int U_NAME = 0, U_PASSWORD = 1, U_BRANCH = 2, U_COMPANY = 3, U_DEVICE = 4,
            U_FORM = 5, U_VERSION = 6, U_VERSION_INFO = 7, U_FORCE = 8, USER_FIELDS = 9;
    /** patients.txt: 15 fields, the UHID at 2 and the phone at 7. */
    private static final int P_UHID = 2, P_PHONE = 7, PATIENT_FIELDS = 15;

    private final File dataDir;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();
    private volatile String currentVersion = "2.4";

    private PortalStandIn(File dataDir) throws IOException {
        this.dataDir = dataDir;
        for (String name : new String[] {"users.txt", "patients.txt"}) {
            File f = new File(dataDir, name);
            if (!f.isFile()) throw new FileNotFoundException("portal data file missing: " + f.getAbsolutePath());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a stand-in reading stubs/data (relative to the working directory) on a free port of 127.0.0.1. */
    public static PortalStandIn start() throws IOException {
        return start(new File("stubs/data"));
    }

    /** Starts a stand-in reading users.txt and patients.txt from dataDir on a free port of 127.0.0.1. */
    public static PortalStandIn start(File dataDir) throws IOException {
        return new PortalStandIn(dataDir);
    }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/hc"; }

    public int port() { return server.getAddress().getPort(); }

    /** Stops the server at once and shuts its threads. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The app version the portal holds as current (answered as dbVersionNumber); "2.4" at first. */
    public void setCurrentVersion(String v) { currentVersion = v; }

    /** The parameters of every request received at that endpoint (last path segment), in arrival order. */
    public List<Map<String, String>> received(String endpoint) {
        synchronized (received) {
            List<Map<String, String>> list = received.get(endpoint);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (body.length > 0 && (type == null || type.toLowerCase().contains("x-www-form-urlencoded"))) {
                parseForm(new String(body, StandardCharsets.ISO_8859_1), p);
            }
            synchronized (received) {
                received.computeIfAbsent(endpoint, k -> new ArrayList<>()).add(Collections.unmodifiableMap(p));
            }
            switch (endpoint) {
                case "deviceLoginProcess.action": reply(ex, 200, "application/json", login(p)); break;
                case "checkTabConnection.action": reply(ex, 200, "application/json", tabConnection(p)); break;
                case "feedback.action": reply(ex, 200, "text/plain", feedback(p)); break;
                case "pullSakraPatientDetails.action": reply(ex, 200, "application/json", patients(p)); break;
                case "getVersionNumber.action": reply(ex, 200, "application/json", version(p)); break;
                default: reply(ex, 404, "text/plain", "not found: " + endpoint);
            }
        } catch (RuntimeException | IOException e) {
            reply(ex, 500, "text/plain", "error: " + e);
        } finally {
            ex.close();
        }
    }

    private String login(Map<String, String> p) throws IOException {
        String[] u = user(p.get("userName"), p.get("password"));
        if (u == null) return "{\"appDevice\":\"failure\"}";
        return "{\"appDevice\":\"success\",\"branchID\":" + q(u[U_BRANCH]) + ",\"companyID\":" + q(u[U_COMPANY])
                + ",\"deviceID\":" + q(u[U_DEVICE]) + ",\"forceUpdate\":" + q(u[U_FORCE])
                + ",\"version\":" + q(u[U_VERSION]) + ",\"versionInfo\":" + q(u[U_VERSION_INFO])
                + ",\"formType\":" + q(u[U_FORM]) + "}";
    }

    private String tabConnection(Map<String, String> p) throws IOException {
        String name = p.containsKey("username") ? p.get("username") : p.get("userName");
        String[] u = userByDevice(p.get("deviceID"));
        boolean ok = u != null && u[U_NAME].equals(name);
        return "{\"result\":\"" + (ok ? "SUCCESS" : "FAILURE") + "\"}";
    }

    private String feedback(Map<String, String> p) throws IOException {
        if (p.containsKey("userName")) { // the survey upload
            return user(p.get("userName"), p.get("password")) != null ? "success" : "failure: unknown user";
        }
        // the quick-feedback page, or its resend of stored offline lines
        return notEmpty(p.get("page1Content")) || notEmpty(p.get("completeOfflineData"))
                ? "success" : "failure: no feedback content";
    }

    private String patients(Map<String, String> p) throws IOException {
        String mr = p.get("mrNumber"), phone = p.get("contactNo");
        StringBuilder sb = new StringBuilder("{\"sakraPatientDetails\":[");
        boolean first = true;
        for (String[] r : records("patients.txt", PATIENT_FIELDS)) {
            boolean match = (notEmpty(mr) && mr.trim().equalsIgnoreCase(r[P_UHID]))
                    || (notEmpty(phone) && phone.trim().equals(r[P_PHONE]));
            if (!match) continue;
            sb.append(first ? "[" : ",[");
            first = false;
            for (int i = 0; i < PATIENT_FIELDS; i++) sb.append(i == 0 ? "" : ",").append(q(r[i]));
            sb.append(']');
        }
        return sb.append("]}").toString();
    }

    private String version(Map<String, String> p) throws IOException {
        String[] u = userByDevice(p.get("deviceID"));
        if (u == null) return "{\"versionNumber\":\"failure\"}";
        return "{\"versionNumber\":\"success\",\"dbVersionNumber\":" + q(currentVersion)
                + ",\"tabVersionNumber\":" + q(u[U_VERSION]) + "}";
    }

    // ---- data ----

    private String[] user(String name, String password) throws IOException {
        if (name == null || password == null) return null;
        for (String[] u : records("users.txt", USER_FIELDS)) {
            if (u[U_NAME].equals(name) && u[U_PASSWORD].equals(password)) return u;
        }
        return null;
    }

    private String[] userByDevice(String deviceID) throws IOException {
        if (!notEmpty(deviceID)) return null;
        for (String[] u : records("users.txt", USER_FIELDS)) {
            if (u[U_DEVICE].equals(deviceID.trim())) return u;
        }
        return null;
    }

    /** The records of a data file (read afresh each time): blank and '#' lines skipped, short lines ignored. */
    private List<String[]> records(String file, int fields) throws IOException {
        List<String[]> out = new ArrayList<>();
        for (String line : Files.readAllLines(new File(dataDir, file).toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            if (f.length < fields) continue;
            for (int i = 0; i < f.length; i++) f[i] = f[i].trim();
            out.add(Arrays.copyOf(f, fields));
        }
        return out;
    }

    // ---- helpers ----

    private static boolean notEmpty(String s) { return s != null && !s.trim().isEmpty(); }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) { return s.readAllBytes(); }
    }

    private static void reply(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    /** A JSON string literal: quotes, backslashes and control characters escaped. */
    static String q(String s) {
        if (s == null) return "null";
        StringBuilder sb = new StringBuilder(s.length() + 2).append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
