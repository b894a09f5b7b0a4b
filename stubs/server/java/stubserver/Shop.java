// Stand-in for the app's backend, which can't be had: company, catalogue, search, favourites, cart, promo codes, orders, prescriptions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.State.Bag;
import stubserver.State.Line;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

final class Shop {
    private final State st;
    /** What each order took from stock, given back on cancel: {productId, unitId or -1, qty} and the store id. */
    private final Map<Integer, List<double[]>> taken = new HashMap<>();
    private final Map<Integer, String> takenStore = new HashMap<>();

    Shop(State st) { this.st = st; }

    void register(Map<String, StubServer.Handler> r) {
        r.put("GET company/getById", q -> State.wrap(st.seed.getAsJsonObject("company"), ""));
        r.put("GET company/stores", q -> State.wrap(Json.array(Json.objs(st.seed, "stores").stream()
                .filter(s -> !"true".equalsIgnoreCase(q.q("pickup")) || Json.integer(s, "pickup", 0) == 1).toList()), ""));
        r.put("GET company/regions", q -> State.wrap(st.seed.get("governorates"), ""));
        r.put("GET company/deliverytime", q -> State.wrap(Json.array(slots(date(q.q("date"), "date"))), ""));
        r.put("GET marketplace", q -> State.wrap(storeGroups(), ""));
        r.put("GET company/flashDeal", q -> {
            JsonObject fd = st.seed.getAsJsonObject("flash_deal");
            String now = Json.now();
            boolean on = fd != null && (!Json.has(fd, "start") || now.compareTo(Json.str(fd, "start")) >= 0) && (!Json.has(fd, "end") || now.compareTo(Json.str(fd, "end")) < 0);
            return State.wrap(on ? fd : null, on ? "" : "No flash deal now");
        });
        r.put("GET home/slider", q -> State.wrap(Json.array(Json.objs(st.seed, "sliders").stream()
                .map(s -> Json.obj("id", s.get("id"), "image", s.get("image"), "type", s.get("type"), "link", Json.has(s, "link") ? s.get("link") : Json.el("#"))).toList()), ""));
        r.put("GET home/slider/getById/{}", this::sliderProducts);
        r.put("GET home/section", q -> {
            Bag b = bagOrNull(q);
            JsonArray out = new JsonArray();
            for (JsonObject s : Json.objs(st.seed, "sections")) {
                JsonArray ps = new JsonArray();
                for (JsonObject p : byIds(Json.arr(s, "product_ids"))) if (ps.size() < 10) ps.add(st.productView(p, b, State.storeId(q), false));
                out.add(Json.obj("id", s.get("id"), "name", s.get("name"), "color", Json.has(s, "color") ? s.get("color") : Json.el(""), "products", ps));
            }
            return State.wrap(out, "");
        });
        r.put("GET home/section/getById/{}", q -> {
            JsonObject s = st.findById("sections", q.pathInt(0));
            if (s == null) throw Http.error(404, "Section not found");
            return page(q, byIds(Json.arr(s, "product_ids")), null);
        });
        r.put("GET home/category/getFromHome", q -> State.wrap(Json.array(Json.objs(st.seed, "categories").stream()
                .filter(c -> Json.integer(c, "home", 0) == 1).map(st::category).toList()), ""));
        r.put("GET home/category/getById/{}", q -> State.wrap(Json.array(Json.objs(st.seed, "categories").stream()
                .filter(c -> Json.integer(c, "parent_id", 0) == q.pathInt(0)).map(st::category).toList()), ""));
        r.put("GET category/product/{}", q -> page(q, inCategory(q.pathInt(0)), null));
        r.put("POST product/filter", this::filter);
        r.put("GET product/getById/{}", this::productById);
        r.put("POST product/productSearch", this::search);
        r.put("POST product/productSearchItems", q -> {
            int id = Json.integer(q.body(), "id", 1);
            List<JsonObject> hits = matches(Json.str(q.body(), "query"));
            if (id != 1) { Set<Integer> tree = st.categoryTree(id - 1000); hits.removeIf(p -> !tree.contains(Json.integer(p, "category_id", 0))); }
            return page(q, hits, null);
        });
        r.put("POST product/autoComplete", q -> {
            int off = Json.integer(q.body(), "offset", 0);
            List<JsonObject> hits = matches(Json.str(q.body(), "query"));
            JsonArray out = new JsonArray();
            for (int i = off; i < hits.size() && i < off + 10; i++) out.add(st.productView(hits.get(i), bagOrNull(q), State.storeId(q), false));
            return State.wrap(out, "");
        });
        r.put("GET product/popularSearch", q -> {
            List<String> top = new ArrayList<>(st.searchCounts.keySet());
            top.sort((a, b) -> st.searchCounts.get(b) - st.searchCounts.get(a));
            Set<String> out = new LinkedHashSet<>(top);
            Json.arr(st.seed, "popular_searches").forEach(e -> out.add(e.getAsString()));
            return State.wrap(Json.array(out.stream().limit(8).map(Json::el).toList()), "");
        });
        r.put("GET product/productsBrand", q -> {
            List<JsonObject> brands = Json.objs(st.seed, "brands");
            int off = q.qInt("offset", 0);
            JsonArray out = new JsonArray();
            for (int i = off; i < brands.size() && i < off + State.PAGE; i++) out.add(st.brand(brands.get(i).get("id").getAsInt()));
            return State.wrap(out, "");
        });
        r.put("GET product/productsByBrand/{}", q -> page(q, all(p -> q.pathInt(0) == 0 || Json.integer(p, "brand_id", 0) == q.pathInt(0)), null));
        r.put("POST product/myFavourite", q -> {
            Bag b = st.bag(q);
            List<JsonObject> favs = new ArrayList<>();
            for (int id : b.favs) if (st.product(id) != null) favs.add(0, st.product(id));
            return page(q, favs, null);
        });
        r.put("POST product/addFavourite", q -> {
            Bag b = st.bag(q);
            int id = Json.integer(q.body(), "product_id", -1);
            if (st.product(id) == null) throw Http.error(404, "Product not found");
            b.favs.add(id);
            return State.wrap(null, "Added to favourites");
        });
        r.put("DELETE product/removeFavourite", q -> {
            st.bag(q).favs.remove(q.qInt("product_id", -1));
            return State.wrap(null, "Removed from favourites");
        });
        r.put("GET cart/getByCustomerId", q -> State.wrap(cart(st.bag(q), State.storeId(q)), ""));
        r.put("POST cart/addProduct", this::addToCart);
        r.put("DELETE cart/removeProduct", this::removeFromCart);
        r.put("GET cart/sharedCart", q -> {
            Bag b = st.bag(q);
            int points = b.loyalty.stream().mapToInt(e -> Json.integer(e, "points", 0)).sum();
            JsonObject o = st.totals(b, new JsonObject());
            o.addProperty("loyalty_points", points);
            o.addProperty("loyalty_cash", Json.money(points * Json.num(st.seed.getAsJsonObject("company"), "loyalty_point_cash", 0)));
            return State.wrap(o, "");
        });
        r.put("POST promoCode", this::promo);
        r.put("GET company/orderStatus", q -> State.wrap(st.seed.get("order_statuses"), ""));
        r.put("POST order/myOrder", q -> {
            List<JsonObject> os = new ArrayList<>(st.userBag(q).orders);
            Collections.reverse(os);
            return State.wrap(Json.array(os), "");
        });
        r.put("POST order/orderDetails", q -> State.wrap(order(st.userBag(q), q), ""));
        r.put("POST order/checkOut", this::checkout);
        r.put("POST order/cancelOrder", this::cancel);
        r.put("POST order/uploadPrescription", this::prescription);
        r.put("POST order/survey", this::survey);
    }

    // -------------------------------------------------------------------------------------------------- catalogue

    private Bag bagOrNull(Http.Req q) {
        State.Session s = st.session(q, false);
        return s == null ? null : s.bag;
    }

    private List<JsonObject> all(Predicate<JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.products.values()) if (f.test(p)) out.add(p);
        return out;
    }

    private List<JsonObject> byIds(JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : Json.ints(ids)) if (st.product(id) != null) out.add(st.product(id));
        return out;
    }

    private List<JsonObject> inCategory(int id) {
        Set<Integer> tree = st.categoryTree(id);
        return all(p -> tree.contains(Json.integer(p, "category_id", 0)));
    }

    private JsonObject page(Http.Req q, List<JsonObject> list, JsonObject filter) {
        return st.filterResponse(list, q.qInt("offset", 0), q.qInt("limit", State.PAGE), bagOrNull(q), State.storeId(q), filter);
    }

    private JsonElement sliderProducts(Http.Req q) {
        JsonObject s = st.findById("sliders", q.pathInt(0));
        if (s == null) throw Http.error(404, "Slide not found");
        List<JsonObject> ps = switch (Json.integer(s, "type", 0)) {
            case 1, 2 -> byIds(Json.arr(s, "product_ids"));
            case 3 -> inCategory(Json.integer(s, "category_id", -1));
            case 4 -> all(p -> Json.integer(p, "brand_id", 0) == Json.integer(s, "brand_id", -1));
            default -> new ArrayList<>();
        };
        return page(q, ps, null);
    }

    private double effectivePrice(JsonObject p) {
        JsonObject u = st.defaultUnit(p);
        return st.offerUnitPrice(p, u != null ? Json.num(u, "price", 0) : Json.num(p, "price", 0));
    }

    private static Set<String> strings(JsonArray a) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    private JsonElement filter(Http.Req q) {
        JsonObject in = q.body();
        int cat = Json.integer(in, "category_id", 0);
        List<JsonObject> base = cat > 0 ? inCategory(cat) : all(p -> true);
        double min = Double.MAX_VALUE, max = 0;
        Set<Integer> brands = new TreeSet<>(), ingredients = new TreeSet<>(), cats = new TreeSet<>();
        for (JsonObject p : base) {
            min = Math.min(min, effectivePrice(p));
            max = Math.max(max, effectivePrice(p));
            brands.add(Json.integer(p, "brand_id", 0));
            ingredients.addAll(Json.ints(Json.arr(p, "active_ingredient")));
            cats.add(Json.integer(p, "category_id", 0));
        }
        JsonArray fb = new JsonArray(), fi = new JsonArray(), fc = new JsonArray();
        for (int b : brands) { JsonObject x = st.findById("brands", b); if (x != null) fb.add(Json.obj("id", b, "name", x.get("name"))); }
        for (int i : ingredients) { JsonObject x = st.findById("active_ingredients", i); if (x != null) fi.add(Json.obj("id", i, "name", x.get("name"))); }
        for (int c : cats) { JsonObject x = st.findById("categories", c); if (x != null) fc.add(st.category(x)); }
        JsonObject facets = Json.obj("min_price", base.isEmpty() ? 0 : Json.money(min), "max_price", Json.money(max), "brands", fb, "active_ingredient", fi, "category", fc);

        String name = Json.str(in, "name");
        double lo = Json.num(in, "min_price", 0), hi = Json.num(in, "max_price", 0);
        Set<String> wantB = strings(Json.arr(in, "brands")), wantI = strings(Json.arr(in, "active_ingredient"));
        List<Integer> wantC = Json.ints(Json.arr(in, "categories"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : base) {
            double price = effectivePrice(p);
            if (name != null && !name.isBlank() && !nameMatches(p, name)) continue;
            if (price < lo || (hi > 0 && price > hi)) continue;
            if (!wantB.isEmpty() && !wantB.contains(String.valueOf(Json.integer(p, "brand_id", 0)))) continue;
            if (!wantI.isEmpty() && Json.ints(Json.arr(p, "active_ingredient")).stream().noneMatch(i -> wantI.contains(String.valueOf(i)))) continue;
            if (!wantC.isEmpty() && wantC.stream().noneMatch(c -> st.categoryTree(c).contains(Json.integer(p, "category_id", 0)))) continue;
            hits.add(p);
        }
        return page(q, hits, facets);
    }

    private JsonElement productById(Http.Req q) {
        String key = q.pathParams.get(0);
        JsonObject p = null;
        if (q.qInt("type", 0) == 1) {
            for (JsonObject x : st.products.values()) if (key.equals(Json.str(x, "barcode"))) p = x;
        } else {
            try { p = st.product(Integer.parseInt(key)); } catch (NumberFormatException ignored) { }
        }
        return p == null ? State.wrap(null, "Product not found") : State.wrap(st.productView(p, bagOrNull(q), State.storeId(q), true), "");
    }

    private boolean nameMatches(JsonObject p, String query) {
        String ql = query.trim().toLowerCase();
        return (Json.text(p.get("name"), "en") + " " + Json.text(p.get("name"), "ar")).toLowerCase().contains(ql);
    }

    /** Products whose name, barcode, brand or active ingredient matches the query. */
    private List<JsonObject> matches(String query) {
        if (query == null || query.isBlank()) return new ArrayList<>();
        String ql = query.trim().toLowerCase();
        return all(p -> {
            if (nameMatches(p, query) || ql.equals(Json.str(p, "barcode"))) return true;
            JsonObject b = st.findById("brands", Json.integer(p, "brand_id", 0));
            if (b != null && (Json.text(b.get("name"), "en") + " " + Json.text(b.get("name"), "ar")).toLowerCase().contains(ql)) return true;
            for (int i : Json.ints(Json.arr(p, "active_ingredient"))) {
                JsonObject x = st.findById("active_ingredients", i);
                if (x != null && (Json.text(x.get("name"), "en") + " " + Json.text(x.get("name"), "ar")).toLowerCase().contains(ql)) return true;
            }
            return false;
        });
    }

    /** Search results grouped into sections: id 1 = all results, 1000+c = top-level category c. */
    private JsonElement search(Http.Req q) {
        String query = Json.str(q.body(), "query");
        List<JsonObject> hits = matches(query);
        if (query != null && !query.isBlank()) st.searchCounts.merge(query.trim().toLowerCase(), 1, Integer::sum);
        JsonArray out = new JsonArray();
        if (hits.isEmpty()) return State.wrap(out, "No results");
        Bag b = bagOrNull(q);
        Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
        groups.put(1, hits);
        for (JsonObject p : hits) {
            int c = Json.integer(p, "category_id", 0);
            JsonObject cat = st.findById("categories", c);
            while (cat != null && Json.integer(cat, "parent_id", 0) != 0) cat = st.findById("categories", Json.integer(cat, "parent_id", 0));
            if (cat != null) groups.computeIfAbsent(1000 + cat.get("id").getAsInt(), k -> new ArrayList<>()).add(p);
        }
        for (Map.Entry<Integer, List<JsonObject>> g : groups.entrySet()) {
            JsonArray ps = new JsonArray();
            for (JsonObject p : g.getValue()) if (ps.size() < 10) ps.add(st.productView(p, b, State.storeId(q), false));
            JsonElement name = g.getKey() == 1 ? Json.tr("All results", "كل النتائج") : st.findById("categories", g.getKey() - 1000).get("name");
            out.add(Json.obj("id", g.getKey(), "name", name, "color", "", "products", ps));
        }
        return State.wrap(out, "");
    }

    private JsonArray storeGroups() {
        JsonArray out = new JsonArray();
        for (JsonObject g : Json.objs(st.seed, "store_groups")) {
            JsonArray stores = new JsonArray();
            for (int id : Json.ints(Json.arr(g, "stores"))) {
                JsonObject s = st.findById("stores", id);
                if (s != null) stores.add(Json.obj("id", id, "name", s.get("name"), "image", s.get("image")));
            }
            out.add(Json.obj("id", g.get("id"), "name", g.get("name"), "image", g.get("image"), "stores", stores));
        }
        return out;
    }

    // ------------------------------------------------------------------------------------------------------- cart

    private double available(JsonObject p, Integer unitId, String storeId) {
        JsonObject ss = p.getAsJsonObject("store_stock");
        if (ss != null && Json.has(ss, storeId)) return ss.get(storeId).getAsDouble();
        JsonObject u = st.unit(p, unitId);
        return u != null ? Json.num(u, "stock", 0) : Json.num(p, "stock", 0);
    }

    private void take(JsonObject p, Integer unitId, String storeId, double qty) {
        JsonObject ss = p.getAsJsonObject("store_stock");
        JsonObject u = st.unit(p, unitId);
        if (ss != null && Json.has(ss, storeId)) ss.addProperty(storeId, ss.get(storeId).getAsDouble() - qty);
        else if (u != null) u.addProperty("stock", Json.num(u, "stock", 0) - qty);
        else p.addProperty("stock", Json.num(p, "stock", 0) - qty);
    }

    private void removeLine(Bag b, Line l) {
        b.cart.remove(l);
        b.cart.removeIf(x -> x.parent == l.id);
    }

    /** The cart; lines that became unavailable leave it and are reported once in deleted_product. */
    private JsonObject cart(Bag b, String storeId) {
        JsonArray products = new JsonArray(), deleted = new JsonArray();
        for (Line l : new ArrayList<>(b.cart)) {
            JsonObject p = st.product(l.productId);
            if (!b.cart.contains(l)) continue;
            if (p == null || available(p, l.unitId, storeId) <= 0) {
                removeLine(b, l);
                if (p != null) {
                    JsonObject v = st.productView(p, b, storeId, false);
                    v.add("message", Json.tr(Json.text(p.get("name"), "en") + " is no longer available", Json.text(p.get("name"), "ar") + " لم يعد متوفرا"));
                    deleted.add(v);
                }
            } else if (l.qty > available(p, l.unitId, storeId)) {
                l.qty = available(p, l.unitId, storeId);
            }
        }
        for (Line l : b.cart) {
            if (l.parent != 0) continue;
            JsonObject p = st.product(l.productId);
            JsonObject v = st.productView(p, b, storeId, false);
            v.add("product_cart", st.lineView(b, l, storeId));
            v.addProperty("quantity", l.qty);
            double now = Json.money(st.lineTotal(b, l) / l.qty);
            if (Math.abs(now - l.unitPrice) > 0.009) {
                v.add("message", Json.tr("The price changed from " + l.unitPrice + " to " + now, "تغير السعر من " + l.unitPrice + " إلى " + now));
                l.unitPrice = now;
            } else {
                v.add("message", Json.el(null));
            }
            // the related items' price before the offer (the app adds it to price x quantity for the pre-offer total)
            v.addProperty("total_of_added_related", Json.money(b.cart.stream().filter(x -> x.parent == l.id)
                    .mapToDouble(x -> st.basePrice(st.product(x.productId), x.unitId, x.extras) * x.qty).sum()));
            products.add(v);
        }
        JsonObject out = Json.obj("products", products, "deleted_product", deleted);
        return st.totals(b, out);
    }

    private JsonElement addToCart(Http.Req q) {
        Bag b = st.bag(q);
        JsonObject in = q.body();
        String storeId = State.storeId(q);
        JsonObject p = st.product(Json.integer(in, "product_id", -1));
        if (p == null) throw Http.error(404, "Product not found");
        Http.Validation v = new Http.Validation();
        int unitIdIn = Json.integer(in, "unit_id", 0);
        JsonObject unit = unitIdIn != 0 ? st.unit(p, unitIdIn) : st.defaultUnit(p);
        v.check(unitIdIn == 0 || unit != null, "unit_id", "The selected unit is invalid.");
        List<Integer> extras = new ArrayList<>(new TreeSet<>(Json.ints(Json.arr(in, "extra"))));
        Set<Integer> known = new LinkedHashSet<>();
        for (JsonObject e : Json.objs(p, "extra")) known.add(Json.integer(e, "id", -1));
        v.check(known.containsAll(extras), "extra", "The selected extra is invalid.");
        double qty = Json.num(in, "quantity", -1);
        v.check(qty >= 0, "quantity", "The quantity is required.");
        double step = unit != null ? Json.num(unit, "step", Json.num(p, "step", 1)) : Json.num(p, "step", 1);
        v.check(step <= 0 || Math.abs(qty / step - Math.round(qty / step)) < 1e-6, "quantity", "The quantity must be a multiple of " + step + ".");
        v.throwIfAny();
        Integer unitId = unit == null ? null : unit.get("id").getAsInt();
        int related = Json.integer(in, "related", 0);
        if (related != 0) {
            Line parent = st.line(b, related);
            if (parent == null || parent.parent != 0) throw new Http.ApiError(422, "The main product of this offer is not in the cart.", Http.field("related", "The main product of this offer is not in the cart."));
            JsonObject po = st.activeOffer(st.product(parent.productId));
            int t = State.offerType(po);
            if ((t != 4 && t != 5) || !Json.ints(Json.arr(po, "related_offers")).contains(p.get("id").getAsInt()))
                throw Http.error(422, "This product is not part of that offer.");
            if (qty > parent.qty) throw Http.error(422, "You can add at most " + fmt(parent.qty) + " with this offer.");
        }
        Line line = null;
        for (Line l : b.cart)
            if (l.productId == p.get("id").getAsInt() && Objects.equals(l.unitId, unitId) && l.extras.equals(extras) && l.parent == related) line = l;
        if (qty == 0) {
            if (line != null) removeLine(b, line);
            return State.wrap(st.totals(b, Json.obj("id", null, "quantity", null, "related_product", new JsonArray())), "Removed from cart");
        }
        double avail = available(p, unitId, storeId);
        if (avail <= 0) throw Http.error(422, Json.text(p.get("name"), q.lang()) + ": out of stock.");
        if (qty > avail) throw Http.error(422, "Only " + fmt(avail) + " left in stock.");
        if (line == null) {
            line = new Line();
            line.id = st.nextId();
            line.productId = p.get("id").getAsInt();
            line.unitId = unitId;
            line.extras = extras;
            line.parent = related;
            b.cart.add(line);
        }
        line.qty = qty;
        for (Line x : new ArrayList<>(b.cart)) if (x.parent == line.id && x.qty > qty) x.qty = qty;
        line.unitPrice = Json.money(st.lineTotal(b, line) / qty);
        JsonObject out = st.lineView(b, line, storeId);
        return State.wrap(st.totals(b, out), "Added to cart");
    }

    private static String fmt(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    private JsonElement removeFromCart(Http.Req q) {
        Bag b = st.bag(q);
        int cartId = q.qInt("cart_id", 0), productId = q.qInt("product_id", -1);
        Line line = cartId != 0 ? st.line(b, cartId) : null;
        if (line == null) for (Line l : b.cart) if (l.productId == productId && (line == null || l.parent == 0)) line = l;
        if (line == null) throw Http.error(404, "This product is not in the cart");
        removeLine(b, line);
        return State.wrap(st.totals(b, Json.obj("id", null, "quantity", null, "related_product", new JsonArray())), "Removed from cart");
    }

    // ------------------------------------------------------------------------------------------------ promo codes

    private JsonObject promoCode(String code) {
        for (JsonObject p : Json.objs(st.seed, "promo_codes")) if (code != null && code.trim().equalsIgnoreCase(Json.str(p, "code"))) return p;
        return null;
    }

    /** Null when the code can be used by this customer for this amount, else why not. */
    private String promoProblem(JsonObject p, Bag b, double amount) {
        String now = Json.now();
        if (Json.integer(p, "status", 0) != 1 || (Json.has(p, "from_date") && now.compareTo(Json.str(p, "from_date")) < 0)
                || (Json.has(p, "to_date") && now.compareTo(Json.str(p, "to_date")) >= 0)) return "This promo code is not active.";
        if (p.has("once_per_user") && p.get("once_per_user").getAsBoolean() && b.usedPromos.contains(Json.str(p, "code")))
            return "You have already used this promo code.";
        if (amount < Json.num(p, "minimum", 0)) return "The minimum order for this promo code is " + fmt(Json.num(p, "minimum", 0)) + ".";
        return null;
    }

    private JsonElement promo(Http.Req q) {
        Bag b = st.bag(q);
        JsonObject p = promoCode(q.q("promo_code"));
        if (p == null) throw Http.error(404, "This promo code does not exist.");
        String problem = promoProblem(p, b, Double.POSITIVE_INFINITY); // the app checks the minimum; checkout applies it
        if (problem != null) throw Http.error(422, problem);
        b.promo = Json.str(p, "code");
        return State.wrap(Json.obj("code", p.get("code"), "type", p.get("type"), "discount_type", p.get("discount_type"), "amount", p.get("amount"), "minimum", p.get("minimum")), "Promo code applied");
    }

    // ----------------------------------------------------------------------------------------------------- orders

    private LocalDate date(String s, String field) {
        if (s == null || s.isBlank()) return LocalDate.now();
        LocalDate d = Account.parseDate(s);
        if (d == null) throw new Http.ApiError(422, "The " + field + " must be a date (yyyy-MM-dd).", Http.field(field, "The " + field + " must be a date (yyyy-MM-dd)."));
        return d;
    }

    /** Slots for a day: none in the past or beyond delivery_days_ahead; today only those not started yet. */
    private List<JsonObject> slots(LocalDate d) {
        List<JsonObject> out = new ArrayList<>();
        LocalDate today = LocalDate.now();
        if (d.isBefore(today) || d.isAfter(today.plusDays(Json.integer(st.seed, "delivery_days_ahead", 7)))) return out;
        String now = LocalTime.now().toString();
        for (JsonObject s : Json.objs(st.seed, "delivery_times"))
            if (!d.equals(today) || Json.str(s, "from").compareTo(now) > 0) out.add(s);
        return out;
    }

    /** Where an order goes: {address text, address name, store}, or a 422 naming the field. */
    private JsonObject[] destination(Bag b, boolean pickup, int addressId, int storeId) {
        if (pickup) {
            JsonObject s = st.findById("stores", storeId);
            if (s == null || Json.integer(s, "pickup", 0) != 1)
                throw new Http.ApiError(422, "Choose a branch that offers pickup.", Http.field("store_id", "Choose a branch that offers pickup."));
            return new JsonObject[]{null, s};
        }
        JsonObject a = b.addresses.stream().filter(x -> Json.integer(x, "id", -1) == addressId).findFirst().orElse(null);
        String problem = a == null ? "Choose a delivery address." : !Json.has(a, "store_id") ? "We do not deliver to this address yet."
                : Json.integer(a, "complete", 0) != 1 ? "Complete this address first." : null;
        if (problem != null) throw new Http.ApiError(422, problem, Http.field("address_id", problem));
        return new JsonObject[]{a, st.findById("stores", Json.integer(a, "store_id", -1))};
    }

    private JsonObject newOrder(Bag b, Http.Req q, boolean requireSlot) {
        boolean pickup = "1".equals(q.field("pickup")) || "true".equalsIgnoreCase(q.field("pickup"));
        int addressId = parseInt(q.field("address_id")), storeId = parseInt(q.field("store_id")), slotId = parseInt(q.field("delivery_time_id"));
        int payment = parseInt(q.field("payment_type"));
        JsonObject[] dest = destination(b, pickup, addressId, storeId);
        LocalDate day = date(q.field("delivery_date"), "delivery_date");
        JsonObject slot = slots(day).stream().filter(s -> Json.integer(s, "id", -1) == slotId).findFirst().orElse(null);
        Http.Validation v = new Http.Validation();
        v.check(slot != null || (!requireSlot && slotId == 0), "delivery_time_id", "Choose an available delivery time.");
        v.check(payment >= 1 && payment <= 3, "payment_type", "Choose a payment method.");
        v.throwIfAny();
        JsonObject company = st.seed.getAsJsonObject("company");
        double shipping = pickup ? 0 : switch (Json.integer(company, "fees_based_on", 0)) {
            case 1 -> Json.num(dest[1], "shipping_fees", 0);
            case 2 -> slot == null ? 0 : Json.num(slot, "fees", 0);
            default -> Json.num(company, "shipping_fees", 0);
        };
        JsonObject a = dest[0], s = dest[1];
        JsonObject o = Json.obj("id", st.nextId(), "name", Json.str(b.user, "name"), "type", "order",
                "address", pickup ? s.get("address") : a.get("address"), "address_name", pickup ? s.get("name") : a.get("name"),
                "address_id", pickup ? null : a.get("id"), "store_id", s == null ? null : s.get("id"), "store_name", s == null ? null : s.get("name"),
                "pickup", pickup ? 1 : 0, "required_calling", "1".equals(q.field("required_calling")) ? 1 : 0,
                "created_at", Json.now(), "delivery_date", day.toString(), "delivery_time_id", slot == null ? null : slot.get("id"),
                "from", slot == null ? null : slot.get("from"), "to", slot == null ? null : slot.get("to"),
                "payment_type", payment, "payment_status", 0, "customer_comment", q.field("customer_comment"),
                "sub_total", 0, "shipping_fee", Json.money(shipping), "discount", 0, "promo", null, "total", Json.money(shipping), "make_ticket", 1);
        st.applyStatus(o, st.statuses().get(0));
        return o;
    }

    private static int parseInt(String s) {
        try { return s == null || s.isBlank() ? 0 : (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return -1; }
    }

    private JsonElement checkout(Http.Req q) {
        Bag b = st.userBag(q);
        if (!b.user.get("is_verified").getAsBoolean()) throw Http.error(403, "Verify your phone number before ordering.");
        String storeId = State.storeId(q);
        cart(b, storeId); // drops lines that became unavailable
        if (b.cart.isEmpty()) throw Http.error(422, "Your cart is empty.");
        for (Line l : b.cart) {
            JsonObject p = st.product(l.productId);
            double need = b.cart.stream().filter(x -> x.productId == l.productId && Objects.equals(x.unitId, l.unitId)).mapToDouble(x -> x.qty).sum();
            if (need > available(p, l.unitId, storeId))
                throw Http.error(422, Json.text(p.get("name"), q.lang()) + ": only " + fmt(available(p, l.unitId, storeId)) + " left in stock.");
        }
        JsonObject o = newOrder(b, q, true);
        JsonArray items = new JsonArray();
        List<double[]> took = new ArrayList<>();
        int points = 0;
        for (Line l : b.cart) {
            JsonObject p = st.product(l.productId);
            double base = st.basePrice(p, l.unitId, l.extras), total = st.lineTotal(b, l);
            JsonObject offer = l.parent == 0 ? st.activeOffer(p) : st.activeOffer(st.product(st.line(b, l.parent).productId));
            JsonObject u = st.unit(p, l.unitId);
            items.add(Json.obj("product_id", l.productId, "name", p.get("name"), "image", "/media/ph/product-" + l.productId + ".png",
                    "unit_name", u == null ? null : u.get("name"), "quantity", l.qty, "price", Json.money(total),
                    "special_price", Json.money(total / l.qty), "old_price", Json.money(base), "offer_type", offer == null ? null : offer.get("type_id")));
            took.add(new double[]{l.productId, l.unitId == null ? -1 : l.unitId, l.qty});
            take(p, l.unitId, storeId, l.qty);
            if (l.parent == 0) points += (int) (Json.integer(p, "points", 0) * l.qty);
        }
        double sub = st.cartTotal(b), discount = 0;
        String message = "Order placed";
        JsonObject promo = b.promo == null ? null : promoCode(b.promo);
        if (promo != null) {
            String problem = promoProblem(promo, b, sub);
            if (problem == null) {
                discount = Json.integer(promo, "discount_type", 1) == 2 ? sub * Json.num(promo, "amount", 0) / 100.0 : Math.min(sub, Json.num(promo, "amount", 0));
                o.addProperty("promo", Json.str(promo, "code"));
                b.usedPromos.add(Json.str(promo, "code"));
            } else {
                message = "Order placed without promo code " + b.promo + ": " + problem;
            }
        }
        o.addProperty("sub_total", sub);
        o.addProperty("discount", Json.money(discount));
        o.addProperty("total", Json.money(sub + Json.num(o, "shipping_fee", 0) - discount));
        o.add("order_item", items);
        b.orders.add(o);
        taken.put(o.get("id").getAsInt(), took);
        takenStore.put(o.get("id").getAsInt(), storeId);
        b.cart.clear();
        b.promo = null;
        JsonObject company = st.seed.getAsJsonObject("company");
        if (Json.integer(company, "has_loyalty", 0) == 1 && points > 0)
            b.loyalty.add(0, Json.obj("id", st.nextId(), "points", points, "cash", Json.money(points * Json.num(company, "loyalty_point_cash", 0)),
                    "type", "earned", "order_id", o.get("id"), "created_at", Json.now(), "description", Json.tr("Points for order #" + o.get("id"), "نقاط الطلب رقم " + o.get("id"))));
        return State.wrap(o, message);
    }

    private JsonObject order(Bag b, Http.Req q) {
        int id = Json.integer(q.body(), "order_id", -1);
        for (JsonObject o : b.orders) if (Json.integer(o, "id", -1) == id) return o;
        throw Http.error(404, "Order not found");
    }

    private JsonElement cancel(Http.Req q) {
        Bag b = st.userBag(q);
        JsonObject o = order(b, q);
        if (Json.integer(o, "can_cancel", 0) != 1) throw Http.error(422, "This order can no longer be cancelled.");
        st.applyStatus(o, st.seed.getAsJsonObject("cancelled_status"));
        for (double[] t : taken.getOrDefault(o.get("id").getAsInt(), List.of()))
            take(st.product((int) t[0]), t[1] < 0 ? null : (int) t[1], takenStore.get(o.get("id").getAsInt()), -t[2]);
        taken.remove(o.get("id").getAsInt());
        return State.wrap(o, "Order cancelled");
    }

    private JsonElement survey(Http.Req q) {
        Bag b = st.userBag(q);
        JsonObject o = order(b, q), in = q.body();
        if (Json.integer(o, "make_survey", 0) != 1) throw Http.error(422, "This order cannot be rated now.");
        Http.Validation v = new Http.Validation();
        for (int i = 1; i <= 5; i++) v.check(!Json.has(in, "rate" + i) || (Json.num(in, "rate" + i, 0) >= 0 && Json.num(in, "rate" + i, 0) <= 5), "rate" + i, "Ratings are from 0 to 5.");
        v.throwIfAny();
        o.add("survey", in.deepCopy());
        o.addProperty("make_survey", 0);
        o.addProperty("make_rate", 0);
        return State.wrap(null, "Thank you for your feedback");
    }

    private JsonElement prescription(Http.Req q) {
        Bag b = st.userBag(q);
        JsonObject company = st.seed.getAsJsonObject("company");
        boolean insurance = "2".equals(q.field("type")) || "INSURANCE".equalsIgnoreCase(q.field("type"));
        String[][] groups = {{"prescription", "image[],image", "prescription_doc"}, {"national_id", "national_id[],national_id", "national_id_doc"},
                {"company_id", "company_id[],company_id", "company_id_doc"}, {"approval", "approval_image[],approval_image", "insurance_doc"}};
        Http.Validation v = new Http.Validation();
        for (int i = 0; i < groups.length; i++) {
            if (i > 0 && !insurance) continue;
            int n = q.files(groups[i][1].split(",")).size();
            int min = Json.integer(company, "min_" + groups[i][2], 0), max = Json.integer(company, "max_" + groups[i][2], 99);
            v.check(n >= min && n <= max, groups[i][1].split(",")[0], "Attach between " + min + " and " + max + " files.");
        }
        v.throwIfAny();
        JsonObject o = newOrder(b, q, false);
        o.addProperty("type", "prescription");
        o.addProperty("prescription_type", insurance ? 2 : 1);
        JsonObject files = new JsonObject();
        for (String[] g : groups) {
            JsonArray a = new JsonArray();
            for (Http.Part p : q.files(g[1].split(","))) a.add(Json.obj("image", st.store(p, "prescriptions"), "name", p.filename(), "size", p.data().length));
            files.add(g[0], a);
        }
        o.add("files", files);
        o.add("order_item", new JsonArray());
        b.orders.add(o);
        return State.wrap(o, "Prescription sent; the pharmacy will call you with the price");
    }
}
