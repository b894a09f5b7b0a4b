// Stand-in for the app's backend, which can't be had: request parsing, errors, multipart and placeholder images.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    private Http() {}

    /** An error answered as {message, errors?} with the given HTTP status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject errors;

        ApiError(int status, String message, JsonObject errors) {
            super(message);
            this.status = status;
            this.errors = errors;
        }

        JsonObject body() {
            JsonObject o = new JsonObject();
            o.addProperty("message", getMessage());
            if (errors != null && errors.size() > 0) o.add("errors", errors);
            return o;
        }
    }

    static ApiError error(int status, String message) {
        return new ApiError(status, message, null);
    }

    /** Collects field errors and throws one 422 when asked. */
    static final class Validation {
        final JsonObject errors = new JsonObject();

        Validation check(boolean ok, String field, String message) {
            if (!ok && !errors.has(field)) {
                JsonArray a = new JsonArray();
                a.add(message);
                errors.add(field, a);
            }
            return this;
        }

        void throwIfAny() {
            if (errors.size() > 0) {
                String first = errors.entrySet().iterator().next().getValue().getAsJsonArray().get(0).getAsString();
                throw new ApiError(422, first, errors);
            }
        }
    }

    record Part(String name, String filename, String contentType, byte[] data) {
        String text() { return new String(data, StandardCharsets.UTF_8); }
        boolean isFile() { return filename != null; }
    }

    /** One parsed request: method, path after the API prefix, query, headers, JSON body or multipart parts. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final HttpExchange ex;
        final byte[] raw;
        final List<String> pathParams = new ArrayList<>();
        List<Part> parts;
        private JsonElement json;

        Req(String method, String path, HttpExchange ex, byte[] raw) {
            this.method = method;
            this.path = path;
            this.ex = ex;
            this.raw = raw;
            this.query = parseQuery(ex.getRequestURI().getRawQuery());
            String ct = header("Content-Type");
            if (ct != null && ct.toLowerCase().startsWith("multipart/form-data")) parts = parseMultipart(ct, raw);
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        String q(String name) { return query.get(name); }

        int qInt(String name, int def) {
            String v = query.get(name);
            if (v == null || v.isBlank()) return def;
            try { return (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) {
                throw new ApiError(422, name + " must be a number", Http.field(name, name + " must be a number"));
            }
        }

        int pathInt(int i) {
            try { return Integer.parseInt(pathParams.get(i)); } catch (NumberFormatException e) { throw error(404, "Not found"); }
        }

        /** The JSON body; an empty or non-JSON body reads as an empty object. */
        JsonElement json() {
            if (json == null) {
                String s = new String(raw, StandardCharsets.UTF_8).trim();
                try { json = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s); } catch (RuntimeException e) { json = new JsonObject(); }
                if (json == null || json.isJsonNull()) json = new JsonObject();
            }
            return json;
        }

        JsonObject body() { return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject(); }

        String field(String name) {
            if (parts != null) {
                for (Part p : parts) if (p.name().equals(name) && !p.isFile()) return p.text();
                return null;
            }
            return Json.str(body(), name);
        }

        List<Part> files(String... names) {
            List<Part> out = new ArrayList<>();
            if (parts == null) return out;
            for (Part p : parts) for (String n : names) if (p.isFile() && p.name().equals(n)) out.add(p);
            return out;
        }

        /** "en" or "ar": anything other than en is Arabic, as the app does. */
        String lang() {
            String l = header("lang");
            return l != null && l.trim().toLowerCase().startsWith("en") ? "en" : "ar";
        }
    }

    static JsonObject field(String name, String msg) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        a.add(msg);
        o.add(name, a);
        return o;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i));
            m.put(k, i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        return m;
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Enough multipart/form-data for OkHttp's bodies: part names, file names, types and bytes. */
    static List<Part> parseMultipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return parts;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            String name = null, filename = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            int end = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            if (name != null) parts.add(new Part(name, filename, type, data));
            pos = next;
        }
        return parts;
    }

    private static String attr(String line, String key) {
        for (String seg : line.split(";")) {
            seg = seg.trim();
            if (seg.startsWith(key + "=")) return seg.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A small solid-colour PNG whose colour is derived from the key. */
    static byte[] placeholderPng(String key) {
        int h = key.hashCode();
        int rgb = 0x404040 | (h & 0xBFBFBF);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }
}
