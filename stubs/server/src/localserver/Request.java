// Stand-in for the delivery service's backend, for local runs and tests: one parsed request.
// Parameters come from the query string (the app sends everything as @Query, POST included), from
// an url-encoded form body and from the fields of a multipart body; multipart files keep their
// bytes.
package localserver;

import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Request {
    /** A file part of a multipart body. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** Path below the API prefix, e.g. "auth/login". */
    public final String path;
    public final Headers headers;
    public final byte[] body;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final List<Upload> files = new ArrayList<>();
    private final Store store;

    Request(String method, String path, String rawQuery, Headers headers, byte[] body, Store store) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.store = store;
        parseForm(rawQuery);
        String type = headers.getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/")) {
            parseMultipart(type);
        }
    }

    /** First value of a parameter, or null. */
    public String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public List<String> params(String name) {
        List<String> v = params.get(name);
        return v == null ? Collections.emptyList() : Collections.unmodifiableList(v);
    }

    public Map<String, List<String>> allParams() {
        return Collections.unmodifiableMap(params);
    }

    /** Trimmed value of a parameter; a missing or blank one answers an error. */
    public String require(String name) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Api.Error(Api.INVALID, "Не заполнено поле " + name);
        }
        return v.trim();
    }

    public List<Upload> files() {
        return Collections.unmodifiableList(files);
    }

    /** Token of the "Authorization: Bearer ..." header, or null. */
    public String bearer() {
        String h = headers.getFirst("Authorization");
        if (h == null) return null;
        h = h.trim();
        // "Bearer " with no token reaches here trimmed to "Bearer".
        if (h.equalsIgnoreCase("Bearer")) return null;
        if (h.regionMatches(true, 0, "Bearer ", 0, 7)) h = h.substring(7).trim();
        return h.isEmpty() ? null : h;
    }

    /** The user of the bearer token; no, unknown or expired token answers a session error. */
    Store.User user() {
        return store.requireUser(bearer());
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(String contentType) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring(9);
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null) return;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') break;
            if (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') pos += 2;
            int hEnd = indexOf(body, headerEnd, pos);
            if (hEnd < 0) break;
            int end = indexOf(body, nextDelimiter, hEnd + 4);
            if (end < 0) break;
            String head = new String(body, pos, hEnd - pos, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, hEnd + 4, end);
            String name = null;
            String fileName = null;
            String partType = null;
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase(Locale.ROOT);
                if (l.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (fileName != null) files.add(new Upload(name, fileName, partType, content));
                else add(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    private static String attribute(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
