// Stand-in for the app's backend, which can't be had: the in-memory state (sessions, users, carts, orders) and catalogue views.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class State {
    static final int PAGE = 20;

    static final class Session {
        String token, refresh, customerId;
        Bag bag;
        boolean expired;
    }

    /** Everything one customer owns: a guest (user == null) or a registered user. */
    static final class Bag {
        JsonObject user;
        String password, google, facebook, apple, fcm, promo;
        final List<Line> cart = new ArrayList<>();
        final Set<Integer> favs = new LinkedHashSet<>();
        final List<JsonObject> addresses = new ArrayList<>(), orders = new ArrayList<>(), insurance = new ArrayList<>(),
                tickets = new ArrayList<>(), loyalty = new ArrayList<>();
        final Set<String> usedPromos = new HashSet<>();
    }

    static final class Line {
        int id, productId, parent;
        Integer unitId;
        List<Integer> extras = new ArrayList<>();
        double qty, unitPrice;
    }

    record Upload(String name, String contentType, byte[] data) { }

    final JsonObject seed;
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final List<Bag> users = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> resetAllowed = new HashSet<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, Integer> searchCounts = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();
    private int nextId = 1000;

    State(JsonObject seed) {
        this.seed = seed;
        String from = LocalDateTime.now().minusDays(1).format(Json.TS), to = LocalDateTime.now().plusDays(30).format(Json.TS);
        for (JsonObject p : Json.objs(seed, "products")) {
            products.put(p.get("id").getAsInt(), p);
            if (p.has("offer") && p.get("offer").isJsonObject()) {
                JsonObject o = p.getAsJsonObject("offer");
                if (!Json.has(o, "from_date")) o.addProperty("from_date", from);
                if (!Json.has(o, "to_date")) o.addProperty("to_date", to);
            }
        }
        JsonObject fd = seed.getAsJsonObject("flash_deal");
        if (fd != null) {
            if (!Json.has(fd, "start")) fd.addProperty("start", LocalDateTime.now().minusHours(1).format(Json.TS));
            if (!Json.has(fd, "end")) fd.addProperty("end", LocalDateTime.now().plusDays(2).format(Json.TS));
        }
    }

    int nextId() { return ++nextId; }

    String randomToken(String prefix) {
        byte[] b = new byte[18];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String smsCode() { return String.format(Locale.ROOT, "%04d", rnd.nextInt(10000)); }

    static JsonObject wrap(JsonElement data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.add("data", data == null ? com.google.gson.JsonNull.INSTANCE : data);
        return o;
    }

    // --------------------------------------------------------------------------------------------- sessions & phones

    static String bare(String auth) {
        if (auth == null) return "";
        auth = auth.trim();
        return auth.regionMatches(true, 0, "Bearer", 0, 6) ? auth.substring(6).trim() : auth;
    }

    Session newSession(Bag bag, String customerId) {
        Session s = new Session();
        s.token = randomToken("t");
        s.refresh = randomToken("r");
        s.bag = bag;
        s.customerId = customerId;
        sessions.put(s.token, s);
        return s;
    }

    static JsonObject auth(Session s, String message) {
        return Json.obj("message", message, "access_token", s.token, "refresh_token", s.refresh);
    }

    /** The caller's session; null only when no token was sent and required is false. */
    Session session(Http.Req r, boolean required) {
        String t = bare(r.header("Authorization"));
        if (t.isEmpty()) {
            if (required) throw Http.error(401, "Unauthenticated");
            return null;
        }
        Session s = sessions.get(t);
        if (s == null || s.expired) throw Http.error(401, "Unauthenticated");
        return s;
    }

    Bag bag(Http.Req r) { return session(r, true).bag; }

    Bag userBag(Http.Req r) {
        Bag b = bag(r);
        if (b.user == null) throw Http.error(403, "Please sign in first");
        return b;
    }

    /** Digits only, without leading zeros: "EG,+20,01012345678" and "+201012345678" both give 201012345678. */
    static String phoneKey(String phone) {
        if (phone == null) return "";
        String[] p = phone.split(",");
        String s = p.length >= 2 ? p[p.length - 2] + p[p.length - 1].replaceFirst("^0+", "") : phone;
        return s.replaceAll("\\D", "").replaceFirst("^0+", "");
    }

    static boolean samePhone(String a, String b) {
        if (a.isEmpty() || b.isEmpty()) return false;
        return a.equals(b) || (Math.min(a.length(), b.length()) >= 8 && (a.endsWith(b) || b.endsWith(a)));
    }

    /** {code:"+20", phone:"1012345678"} from "EG,+20,1012345678" or "20,1012345678"; the whole string as phone otherwise. */
    static String[] splitPhone(String phone) {
        String[] p = phone.split(",");
        if (p.length >= 2) {
            String code = p[p.length - 2].trim();
            return new String[]{code.startsWith("+") ? code : "+" + code, p[p.length - 1].replaceAll("\\s", "").replaceFirst("^0+", "")};
        }
        return new String[]{"", phone.replaceAll("\\D", "")};
    }

    Bag userByPhone(String phone) {
        String k = phoneKey(phone);
        for (Bag b : users) if (samePhone(phoneKey(Json.str(b.user, "code") + "," + Json.str(b.user, "phone")), k)) return b;
        return null;
    }

    Bag userByEmail(String email) {
        for (Bag b : users) if (email != null && email.equalsIgnoreCase(Json.str(b.user, "email"))) return b;
        return null;
    }

    String sendSms(String phone) {
        String code = smsCode();
        smsCodes.put(phoneKey(phone), code);
        System.out.println("[stub-sms] to " + phone + ": your verification code is " + code);
        return code;
    }

    boolean checkSms(String phone, String otp) {
        String k = phoneKey(phone);
        for (Map.Entry<String, String> e : smsCodes.entrySet()) {
            if (samePhone(e.getKey(), k) && e.getValue().equals(otp == null ? "" : otp.trim())) {
                smsCodes.remove(e.getKey());
                return true;
            }
        }
        return false;
    }

    /** Moves a guest's cart, favourites and addresses into the user it signed in as. */
    void merge(Bag from, Bag into) {
        if (from == null || from == into || from.user != null) return;
        for (Line l : from.cart) {
            boolean dup = into.cart.stream().anyMatch(x -> x.parent == 0 && l.parent == 0 && x.productId == l.productId
                    && java.util.Objects.equals(x.unitId, l.unitId) && x.extras.equals(l.extras));
            if (!dup || l.parent != 0) into.cart.add(l);
        }
        from.cart.clear();
        into.favs.addAll(from.favs);
        into.addresses.addAll(from.addresses);
        from.addresses.clear();
        if (from.promo != null) into.promo = from.promo;
    }

    String store(Http.Part p, String folder) {
        String name = p.filename() == null || p.filename().isBlank() ? "file" : p.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/media/up/" + folder + "/" + nextId() + "-" + name;
        uploads.put(path, new Upload(name, p.contentType(), p.data()));
        return path;
    }

    // ------------------------------------------------------------------------------------------------- catalogue

    JsonObject product(int id) { return products.get(id); }

    JsonObject findById(String listKey, int id) {
        for (JsonObject o : Json.objs(seed, listKey)) if (Json.integer(o, "id", -1) == id) return o;
        return null;
    }

    static String storeId(Http.Req r) {
        String s = r.header("storeId");
        return s == null ? "-1" : s.trim();
    }

    double stock(JsonObject p, String storeId) {
        JsonObject ss = p.getAsJsonObject("store_stock");
        if (ss != null && Json.has(ss, storeId)) return ss.get(storeId).getAsDouble();
        return Json.num(p, "stock", 0);
    }

    JsonObject unit(JsonObject p, Integer unitId) {
        for (JsonObject u : Json.objs(p, "unit")) if (unitId != null && Json.integer(u, "id", -1) == unitId) return u;
        return null;
    }

    JsonObject defaultUnit(JsonObject p) {
        for (JsonObject u : Json.objs(p, "unit")) if (u.has("is_default") && u.get("is_default").getAsBoolean()) return u;
        List<JsonObject> us = Json.objs(p, "unit");
        return us.isEmpty() ? null : us.get(0);
    }

    JsonObject activeOffer(JsonObject p) {
        if (!p.has("offer") || !p.get("offer").isJsonObject()) return null;
        JsonObject o = p.getAsJsonObject("offer");
        String now = Json.now();
        if (Json.integer(o, "status", 0) != 1) return null;
        if (Json.has(o, "from_date") && now.compareTo(Json.str(o, "from_date")) < 0) return null;
        if (Json.has(o, "to_date") && now.compareTo(Json.str(o, "to_date")) >= 0) return null;
        return o;
    }

    static int offerType(JsonObject offer) { return offer == null ? 0 : Json.integer(offer, "type_id", 0); }

    /** Regular unit price of a line: unit (or product) price plus extras. */
    double basePrice(JsonObject p, Integer unitId, List<Integer> extras) {
        JsonObject u = unit(p, unitId);
        double price = u != null ? Json.num(u, "price", 0) : Json.num(p, "price", 0);
        for (JsonObject e : Json.objs(p, "extra")) if (extras.contains(Json.integer(e, "id", -1))) price += Json.num(e, "amount", 0);
        return price;
    }

    /** Unit price after a per-unit offer (special price, percentage); other offer types act on quantities or related lines. */
    double offerUnitPrice(JsonObject p, double base) {
        JsonObject o = activeOffer(p);
        return switch (offerType(o)) {
            case 1 -> Math.max(0, base - (Json.num(p, "price", 0) - Json.num(o, "price", Json.num(p, "price", 0))));
            case 2 -> base * (1 - Json.num(o, "percentage", 0) / 100.0);
            default -> base;
        };
    }

    Line line(Bag b, int id) {
        for (Line l : b.cart) if (l.id == id) return l;
        return null;
    }

    double lineBase(Line l) {
        JsonObject p = product(l.productId);
        return p == null ? 0 : basePrice(p, l.unitId, l.extras) * l.qty;
    }

    /** The line's total after offers. */
    double lineTotal(Bag b, Line l) {
        JsonObject p = product(l.productId);
        if (p == null) return 0;
        double base = basePrice(p, l.unitId, l.extras);
        if (l.parent != 0) {
            Line parent = line(b, l.parent);
            JsonObject po = parent == null ? null : activeOffer(product(parent.productId));
            return switch (offerType(po)) {
                case 4 -> base * (1 - Json.num(po, "percentage", 0) / 100.0) * l.qty;
                case 5 -> 0;
                default -> base * l.qty;
            };
        }
        if (offerType(activeOffer(p)) == 3) return base * (l.qty - Math.floor(Math.floor(l.qty) / 2));
        return offerUnitPrice(p, base) * l.qty;
    }

    double cartTotal(Bag b) {
        double t = 0;
        for (Line l : b.cart) t += lineTotal(b, l);
        return Json.money(t);
    }

    double cartCount(Bag b) {
        double c = 0;
        for (Line l : b.cart) c += l.qty;
        return c;
    }

    JsonObject totals(Bag b, JsonObject into) {
        double before = 0;
        for (Line l : b.cart) before += lineBase(l);
        into.addProperty("total_cart_count", cartCount(b));
        into.addProperty("total_cart_price", cartTotal(b));
        into.addProperty("total_before_offers", Json.money(before));
        return into;
    }

    JsonObject brand(int id) {
        JsonObject b = findById("brands", id);
        if (b == null) return null;
        return Json.obj("id", id, "name", b.get("name"), "image", Json.has(b, "image") ? b.get("image") : Json.el("/media/ph/brand-" + id + ".png"));
    }

    JsonObject category(JsonObject c) {
        int id = c.get("id").getAsInt();
        int subs = 0;
        for (JsonObject x : Json.objs(seed, "categories")) if (Json.integer(x, "parent_id", 0) == id) subs++;
        return Json.obj("id", id, "name", c.get("name"), "image", Json.has(c, "image") ? c.get("image") : Json.el("/media/ph/category-" + id + ".png"),
                "sub_category_count", subs, "parent_id", Json.integer(c, "parent_id", 0));
    }

    /** The category and all of its descendants. */
    Set<Integer> categoryTree(int id) {
        Set<Integer> out = new LinkedHashSet<>();
        out.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject c : Json.objs(seed, "categories"))
                if (out.contains(Json.integer(c, "parent_id", -1)) && out.add(Json.integer(c, "id", -1))) grew = true;
        }
        return out;
    }

    /** A product as the app reads it, with this session's favourite flag and cart line. */
    JsonObject productView(JsonObject p, Bag bag, String storeId, boolean full) {
        int id = p.get("id").getAsInt();
        JsonObject u = defaultUnit(p);
        double price = u != null ? Json.num(u, "price", 0) : Json.num(p, "price", 0);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("name", p.get("name"));
        o.addProperty("image", Json.has(p, "image") ? Json.str(p, "image") : "/media/ph/product-" + id + ".png");
        JsonArray images = new JsonArray();
        for (int i = 1; i <= Json.integer(p, "images", 1); i++)
            images.add(Json.obj("id", id * 100 + i, "image", "/media/ph/product-" + id + (i == 1 ? "" : "-" + i) + ".png"));
        o.add("images", images);
        o.add("description", p.get("description"));
        o.addProperty("price", price);
        o.addProperty("stock", stock(p, storeId));
        o.addProperty("step", Json.num(p, "step", 1));
        o.addProperty("points", Json.integer(p, "points", 0));
        o.addProperty("barcode", Json.str(p, "barcode"));
        o.addProperty("category_id", Json.integer(p, "category_id", 0));
        o.add("favourite", bag != null && bag.favs.contains(id) ? Json.el(1) : Json.el(null));
        JsonObject offer = activeOffer(p);
        if (offer != null) {
            JsonObject ov = offer.deepCopy();
            JsonArray rel = new JsonArray();
            if (full) for (int rid : Json.ints(Json.arr(offer, "related_offers"))) {
                JsonObject rp = product(rid);
                if (rp != null) rel.add(productView(rp, bag, storeId, false));
            }
            ov.add("related_offers", rel);
            o.add("offer", ov);
        } else {
            o.add("offer", Json.el(null));
        }
        double op = offerUnitPrice(p, price);
        o.addProperty("offer_price", Json.money(op));
        o.addProperty("offer_old_price", price);
        o.addProperty("saved_amount", Json.money(price - op));
        o.add("brand", brand(Json.integer(p, "brand_id", 0)));
        JsonArray sug = new JsonArray();
        if (full) for (int sid : Json.ints(Json.arr(p, "suggest"))) {
            JsonObject sp = product(sid);
            if (sp != null) sug.add(productView(sp, bag, storeId, false));
        }
        o.add("suggest_product", sug);
        o.add("unit", Json.arr(p, "unit").deepCopy());
        o.add("extra", Json.arr(p, "extra").deepCopy());
        Line line = null;
        if (bag != null) for (Line l : bag.cart) if (l.parent == 0 && l.productId == id) { line = l; break; }
        o.add("product_cart", line == null ? Json.el(null) : lineView(bag, line, storeId));
        o.addProperty("quantity", line == null ? 0 : line.qty);
        return o;
    }

    JsonObject lineView(Bag bag, Line l, String storeId) {
        JsonArray rel = new JsonArray();
        for (Line x : bag.cart) if (x.parent == l.id) {
            JsonObject rp = productView(product(x.productId), null, storeId, false);
            rp.add("product_cart", Json.obj("id", x.id, "quantity", x.qty, "related_product", new JsonArray()));
            rp.addProperty("quantity", x.qty);
            rel.add(rp);
        }
        return Json.obj("id", l.id, "quantity", l.qty, "unit_id", l.unitId, "extra", Json.array(l.extras.stream().map(Json::el).toList()),
                "price", Json.money(lineTotal(bag, l) / Math.max(l.qty, 1e-9)), "related_product", rel);
    }

    /** A page of products as FilterResponse {data, filter}. */
    JsonObject filterResponse(List<JsonObject> list, int offset, int limit, Bag bag, String storeId, JsonObject filter) {
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, offset); i < list.size() && i < offset + limit; i++) data.add(productView(list.get(i), bag, storeId, false));
        return Json.obj("data", data, "filter", filter);
    }

    // ----------------------------------------------------------------------------------------------------- orders

    List<JsonObject> statuses() { return Json.objs(seed, "order_statuses"); }

    void applyStatus(JsonObject order, JsonObject status) {
        List<JsonObject> all = statuses();
        int id = status.get("id").getAsInt();
        order.addProperty("order_status_group", id);
        order.add("order_status_name", Json.tr(Json.str(status, "name_en"), Json.str(status, "name_ar")));
        boolean first = !all.isEmpty() && all.get(0).get("id").getAsInt() == id;
        boolean last = !all.isEmpty() && all.get(all.size() - 1).get("id").getAsInt() == id;
        order.addProperty("can_cancel", first ? 1 : 0);
        order.addProperty("make_survey", last && !order.has("survey") ? 1 : 0);
        order.addProperty("make_rate", last && !order.has("survey") ? 1 : 0);
        order.addProperty("can_reorder", last || id == Json.integer(seed.getAsJsonObject("cancelled_status"), "id", -1) ? 1 : 0);
    }

    boolean setOrderStatus(int orderId, int statusId) {
        JsonObject status = null;
        for (JsonObject s : statuses()) if (s.get("id").getAsInt() == statusId) status = s;
        JsonObject cancelled = seed.getAsJsonObject("cancelled_status");
        if (status == null && cancelled != null && Json.integer(cancelled, "id", -1) == statusId) status = cancelled;
        if (status == null) return false;
        for (Bag b : users) for (JsonObject o : b.orders) if (Json.integer(o, "id", -1) == orderId) {
            applyStatus(o, status);
            System.out.println("[stub-fcm] not sent (no FCM credentials): {\"notification\":{\"title\":\"Order #" + orderId + "\",\"body\":\""
                    + Json.str(status, "name_en") + "\"},\"data\":{\"type\":\"3\",\"action_id\":\"" + orderId + "\"},\"fcm_token\":\"" + b.fcm + "\"}");
            return true;
        }
        return false;
    }
}
