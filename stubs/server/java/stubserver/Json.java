// Stand-in for the app's backend, which can't be had: small JSON helpers over Gson's tree.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class Json {
    private Json() {}

    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static String now() { return LocalDateTime.now().format(TS); }

    static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }

    static String str(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A number from a JSON number or numeric string; def when absent or not numeric. */
    static double num(JsonObject o, String k, double def) {
        if (!has(o, k)) return def;
        try { return o.get(k).getAsDouble(); } catch (RuntimeException e) { return def; }
    }

    static int integer(JsonObject o, String k, int def) { return (int) num(o, k, def); }

    static JsonArray arr(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(o, k)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static List<Integer> ints(JsonArray a) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : a) try { out.add(e.getAsInt()); } catch (RuntimeException ignored) { }
        return out;
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return com.google.gson.JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        return new JsonPrimitive(v.toString());
    }

    /** Money rounded to 2 decimals. */
    static double money(double v) { return Math.round(v * 100.0) / 100.0; }

    /** The text of a localised value ({"en","ar"} object or plain string) in English, for searching and messages. */
    static String text(JsonElement e, String lang) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonObject() && e.getAsJsonObject().has(lang)) return e.getAsJsonObject().get(lang).getAsString();
        if (e.isJsonObject() && e.getAsJsonObject().has("en")) return e.getAsJsonObject().get("en").getAsString();
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A localised pair built in code. */
    static JsonObject tr(String en, String ar) { return obj("en", en, "ar", ar); }
}
