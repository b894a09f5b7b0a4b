// Stand-in for the app's backend, which can't be had: sign-up/sign-in, SMS codes, profile, addresses, insurance, loyalty, pages, tickets.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.State.Bag;
import stubserver.State.Session;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Account {
    private final State st;

    Account(State st) { this.st = st; }

    void register(Map<String, StubServer.Handler> r) {
        r.put("POST guest", q -> State.auth(st.newSession(new Bag(), q.q("customer_id")), "Guest session created"));
        r.put("POST users/logout", this::logout);
        r.put("POST register", this::signUp);
        r.put("POST login", this::login);
        r.put("POST users/googleAuth", q -> social(q, "google"));
        r.put("POST users/faceBookAuth", q -> social(q, "facebook"));
        r.put("POST users/appleAuth", q -> social(q, "apple"));
        r.put("POST users/refreshToken", this::refresh);
        r.put("GET users/userData", q -> {
            Bag b = st.bag(q);
            return b.user == null ? State.wrap(null, "This is a guest session; sign in to see a profile") : State.wrap(b.user, "");
        });
        r.put("POST users/updateUserFCM", q -> {
            Bag b = st.bag(q);
            b.fcm = Json.str(q.body(), "fcm_token");
            return State.wrap(Json.obj("fcm_token", b.fcm), "FCM token saved");
        });
        r.put("POST users/editCustomer", this::editProfile);
        r.put("POST users/editCustomerImage", this::editImage);
        r.put("POST phoneOtp", this::sendOtp);
        r.put("POST checkOtp", this::checkOtp);
        r.put("POST checkOtpGuest", this::checkOtpGuest);
        r.put("GET forgetpassword/validatephone", this::validatePhone);
        r.put("POST changepassword", this::changePassword);
        r.put("GET users/addresses", q -> State.wrap(Json.array(st.bag(q).addresses), ""));
        r.put("POST users/addAddresses", q -> saveAddress(q, false));
        r.put("POST users/editAddresses", q -> saveAddress(q, true));
        r.put("DELETE users/removeAddresses", this::removeAddress);
        r.put("POST users/addMapAddresses", this::mapAddress);
        r.put("GET users/loyalty", q -> State.wrap(Json.array(st.userBag(q).loyalty), ""));
        r.put("GET users/userInsurance", q -> State.wrap(insuranceList(st.userBag(q)), ""));
        r.put("POST users/insurance", this::uploadInsurance);
        r.put("DELETE users/deleteinsurance", this::deleteInsurance);
        r.put("GET page/{}", this::page);
        r.put("GET tickets/types", q -> State.wrap(Json.array(Json.objs(st.seed, "ticket_types")), ""));
        r.put("GET tickets", q -> {
            List<JsonObject> t = new ArrayList<>(st.userBag(q).tickets);
            java.util.Collections.reverse(t);
            return State.wrap(Json.array(t), "");
        });
        r.put("POST tickets", this::createTicket);
    }

    // ---------------------------------------------------------------------------------------------------- sessions

    private JsonElement logout(Http.Req q) {
        Session s = st.session(q, true);
        st.sessions.remove(s.token);
        return State.auth(st.newSession(new Bag(), q.q("customer_id")), "Signed out; new guest session");
    }

    private JsonElement refresh(Http.Req q) {
        Session s = st.sessions.get(State.bare(q.header("Authorization")));
        if (s == null) throw Http.error(401, "Unknown token");
        s.expired = false;
        return State.auth(s, "Token refreshed");
    }

    /** Binds a new session to the user, carrying over the caller's guest cart, favourites and addresses. */
    private JsonElement signIn(Http.Req q, Bag user, String message) {
        Session current = null;
        try { current = st.session(q, false); } catch (Http.ApiError ignored) { }
        if (current != null) st.merge(current.bag, user);
        return State.auth(st.newSession(user, current == null ? null : current.customerId), message);
    }

    private JsonElement signUp(Http.Req q) {
        JsonObject b = q.body();
        Http.Validation v = new Http.Validation();
        validateProfile(b, v, null, true);
        String pw = Json.str(b, "password");
        v.check(pw != null && pw.length() >= 6, "password", "The password must be at least 6 characters.");
        v.throwIfAny();
        Bag u = new Bag();
        u.user = Json.obj("id", st.nextId(), "image", null, "is_verified", false);
        applyProfile(u.user, b);
        u.password = pw;
        st.users.add(u);
        return signIn(q, u, "Account created; verify your phone");
    }

    private JsonElement login(Http.Req q) {
        String id = Json.str(q.body(), "email"), pw = Json.str(q.body(), "password");
        Http.Validation v = new Http.Validation();
        v.check(id != null && !id.isBlank(), "email", "The email or phone is required.");
        v.check(pw != null && !pw.isEmpty(), "password", "The password is required.");
        v.throwIfAny();
        Bag u = id.contains("@") ? st.userByEmail(id.trim()) : st.userByPhone(id);
        if (u == null || u.password == null || !u.password.equals(pw))
            throw Http.error(422, "These credentials do not match our records.");
        return signIn(q, u, "Signed in");
    }

    private JsonElement social(Http.Req q, String provider) {
        JsonObject b = q.body();
        String id = Json.has(b, "id") ? Json.str(b, "id") : Json.str(b, "social_id");
        if (id == null || id.isBlank()) throw new Http.ApiError(422, "The id is required.", Http.field("id", "The id is required."));
        Bag u = null;
        for (Bag x : st.users) {
            String known = switch (provider) { case "google" -> x.google; case "facebook" -> x.facebook; default -> x.apple; };
            if (id.equals(known)) u = x;
        }
        if (u == null) {
            u = new Bag();
            u.user = Json.obj("id", st.nextId(), "name", Json.str(b, "name"), "email", Json.str(b, "email"), "phone", null, "code", null,
                    "birthdate", null, "gender", null, "image", null, "is_verified", false);
            switch (provider) { case "google" -> u.google = id; case "facebook" -> u.facebook = id; default -> u.apple = id; }
            st.users.add(u);
        }
        return signIn(q, u, "Signed in with " + provider);
    }

    // ----------------------------------------------------------------------------------------------------- profile

    private void validateProfile(JsonObject b, Http.Validation v, Bag self, boolean required) {
        String name = Json.str(b, "name"), email = Json.str(b, "email"), phone = Json.str(b, "phone");
        if (required || name != null) v.check(name != null && name.trim().length() >= 2, "name", "The name must be at least 2 characters.");
        if (email != null && !email.isBlank()) {
            v.check(email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "email", "The email must be a valid email address.");
            Bag other = st.userByEmail(email.trim());
            v.check(other == null || other == self, "email", "The email has already been taken.");
        }
        if (required || phone != null) {
            String local = phone == null ? "" : State.splitPhone(phone)[1];
            v.check(local.matches("\\d{7,15}"), "phone", "The phone must be a valid mobile number.");
            Bag other = phone == null ? null : st.userByPhone(phone);
            v.check(other == null || other == self, "phone", "The phone has already been taken.");
        }
        if (required || Json.has(b, "gender")) {
            int g = Json.integer(b, "gender", 0);
            v.check(g >= 1 && g <= 3, "gender", "The gender must be 1 (male), 2 (female) or 3 (other).");
        }
        if (Json.has(b, "birthdate") && !Json.str(b, "birthdate").isBlank())
            v.check(parseDate(Json.str(b, "birthdate")) != null, "birthdate", "The birthdate must be a date (yyyy-MM-dd).");
    }

    private void applyProfile(JsonObject user, JsonObject b) {
        if (Json.has(b, "name")) user.addProperty("name", Json.str(b, "name").trim());
        if (Json.has(b, "email")) user.addProperty("email", Json.str(b, "email").trim());
        if (Json.has(b, "phone")) {
            String[] p = State.splitPhone(Json.str(b, "phone"));
            String old = Json.str(user, "code") + "," + Json.str(user, "phone");
            user.addProperty("code", p[0]);
            user.addProperty("phone", p[1]);
            if (!State.phoneKey(old).equals(State.phoneKey(p[0] + "," + p[1]))) user.addProperty("is_verified", false);
        }
        if (Json.has(b, "gender")) user.addProperty("gender", Json.integer(b, "gender", 0));
        if (Json.has(b, "birthdate")) {
            LocalDate d = parseDate(Json.str(b, "birthdate"));
            user.add("birthdate", Json.el(d == null ? null : d.atStartOfDay().format(Json.TS)));
        }
    }

    static LocalDate parseDate(String s) {
        if (s == null) return null;
        s = s.trim();
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy"}) {
            try {
                return f.contains("HH") ? LocalDateTime.parse(s, java.time.format.DateTimeFormatter.ofPattern(f)).toLocalDate()
                        : LocalDate.parse(s, java.time.format.DateTimeFormatter.ofPattern(f));
            } catch (RuntimeException ignored) { }
        }
        return null;
    }

    private JsonElement editProfile(Http.Req q) {
        Bag u = st.userBag(q);
        Http.Validation v = new Http.Validation();
        validateProfile(q.body(), v, u, false);
        v.throwIfAny();
        applyProfile(u.user, q.body());
        return State.wrap(u.user, "Profile updated");
    }

    private JsonElement editImage(Http.Req q) {
        Bag u = st.userBag(q);
        List<Http.Part> files = q.files("image");
        if (files.isEmpty()) throw new Http.ApiError(422, "The image is required.", Http.field("image", "The image is required."));
        u.user.addProperty("image", st.store(files.get(0), "avatars"));
        return State.wrap(u.user, "Profile image updated");
    }

    // ---------------------------------------------------------------------------------------------------- SMS codes

    private static String requirePhone(Http.Req q) {
        String phone = q.q("phone");
        if (phone == null || State.phoneKey(phone).length() < 7)
            throw new Http.ApiError(422, "The phone must be a valid mobile number.", Http.field("phone", "The phone must be a valid mobile number."));
        return phone;
    }

    private JsonElement sendOtp(Http.Req q) {
        st.sendSms(requirePhone(q));
        return State.wrap(null, "Code sent");
    }

    private JsonElement checkOtp(Http.Req q) {
        String phone = requirePhone(q);
        if (!st.checkSms(phone, q.q("otp"))) throw Http.error(422, "The code is not valid.");
        Session s = st.session(q, false);
        Bag u = s != null && s.bag.user != null ? s.bag : st.userByPhone(phone);
        if (u == null) return State.wrap(null, "Phone verified");
        applyProfile(u.user, Json.obj("phone", phone));
        u.user.addProperty("is_verified", true);
        return State.wrap(u.user, "Phone verified");
    }

    private JsonElement checkOtpGuest(Http.Req q) {
        String phone = requirePhone(q);
        if (!st.checkSms(phone, q.q("otp"))) throw Http.error(422, "The code is not valid.");
        st.resetAllowed.add(State.phoneKey(phone));
        return State.wrap(Json.obj("phone", phone), "Code is correct");
    }

    private JsonElement validatePhone(Http.Req q) {
        String phone = requirePhone(q);
        if (st.userByPhone(phone) == null) throw Http.error(404, "No account uses this phone.");
        st.sendSms(phone);
        return State.wrap(Json.obj("phone", phone), "Code sent");
    }

    private JsonElement changePassword(Http.Req q) {
        String phone = Json.str(q.body(), "phone"), pw = Json.str(q.body(), "password");
        Http.Validation v = new Http.Validation();
        v.check(phone != null && !phone.isBlank(), "phone", "The phone is required.");
        v.check(pw != null && pw.length() >= 6, "password", "The password must be at least 6 characters.");
        v.throwIfAny();
        String key = State.phoneKey(phone);
        String allowed = st.resetAllowed.stream().filter(k -> State.samePhone(k, key)).findFirst().orElse(null);
        if (allowed == null) throw Http.error(403, "Verify the code sent to this phone first.");
        Bag u = st.userByPhone(phone);
        if (u == null) throw Http.error(404, "No account uses this phone.");
        u.password = pw;
        st.resetAllowed.remove(allowed);
        return State.wrap(Json.el("Password changed"), "Password changed");
    }

    // --------------------------------------------------------------------------------------------------- addresses

    /** {governorate, area, region} for a region id, or null. */
    private JsonObject[] region(int id) {
        for (JsonObject g : Json.objs(st.seed, "governorates"))
            for (JsonObject a : Json.objs(g, "areas"))
                for (JsonObject r : Json.objs(a, "regions")) if (Json.integer(r, "id", -1) == id) return new JsonObject[]{g, a, r};
        return null;
    }

    private static JsonObject regionView(JsonObject r) {
        return Json.obj("id", r.get("id"), "name", r.get("name"), "latitude", r.get("latitude"), "longitude", r.get("longitude"), "store_id", r.get("store_id"));
    }

    private void place(JsonObject a, JsonObject[] gar) {
        a.add("city_id", gar[0].get("id"));
        a.add("city_name", gar[0].get("name"));
        a.add("area_id", gar[1].get("id"));
        a.add("area_name", gar[1].get("name"));
        a.add("region_id", gar[2].get("id"));
        a.add("region_name", gar[2].get("name"));
        a.add("store_id", gar[2].get("store_id"));
    }

    private static void complete(JsonObject a) {
        boolean ok = true;
        for (String k : new String[]{"name", "phone", "region_id", "street_name", "building_number"})
            ok &= Json.has(a, k) && !Json.str(a, k).isBlank();
        a.addProperty("complete", ok ? 1 : 0);
    }

    private JsonObject findAddress(Bag b, int id) {
        for (JsonObject a : b.addresses) if (Json.integer(a, "id", -1) == id) return a;
        throw Http.error(404, "Address not found");
    }

    private JsonElement saveAddress(Http.Req q, boolean edit) {
        Bag b = st.bag(q);
        JsonObject in = q.body();
        JsonObject a = edit ? findAddress(b, Json.integer(in, "address_id", -1)) : new JsonObject();
        Http.Validation v = new Http.Validation();
        v.check(Json.has(in, "name") && !Json.str(in, "name").isBlank(), "name", "The name is required.");
        v.check(Json.has(in, "phone") && State.splitPhone(Json.str(in, "phone"))[1].matches("\\d{7,15}"), "phone", "The phone must be a valid mobile number.");
        JsonObject[] gar = region(Json.integer(in, "region_id", -1));
        v.check(gar != null, "region_id", "The selected region is invalid.");
        v.throwIfAny();
        if (!edit) {
            a.addProperty("id", st.nextId());
            a.addProperty("is_default", b.addresses.isEmpty() ? 1 : 0);
            a.add("map_address", Json.el(null));
            b.addresses.add(a);
        }
        for (String k : new String[]{"name", "address", "floor", "apartment_number", "street_name", "building_number", "landmark", "phone", "extra_phone"})
            if (in.has(k)) a.add(k, Json.el(Json.str(in, k)));
        // Sent as "EG,+20,101 234 5678"; kept as the number alone, which the app's edit form puts beside its dial code.
        for (String k : new String[]{"phone", "extra_phone"}) if (Json.has(a, k)) a.addProperty(k, Json.str(a, k).replaceAll("^.*,|\\s", ""));
        for (String k : new String[]{"latitude", "longitude"}) if (Json.has(in, k)) a.addProperty(k, Json.num(in, k, 0));
        place(a, gar);
        if (!Json.has(a, "address")) a.add("address", Json.tr(Json.text(gar[0].get("name"), "en") + "-" + Json.text(gar[1].get("name"), "en") + "-" + Json.text(gar[2].get("name"), "en"),
                Json.text(gar[0].get("name"), "ar") + "-" + Json.text(gar[1].get("name"), "ar") + "-" + Json.text(gar[2].get("name"), "ar")));
        complete(a);
        return State.wrap(a, edit ? "Address updated" : "Address added");
    }

    private JsonElement removeAddress(Http.Req q) {
        Bag b = st.bag(q);
        JsonObject a = findAddress(b, q.qInt("address_id", -1));
        b.addresses.remove(a);
        if (Json.integer(a, "is_default", 0) == 1 && !b.addresses.isEmpty()) b.addresses.get(0).addProperty("is_default", 1);
        return State.wrap(a, "Address removed");
    }

    private JsonElement mapAddress(Http.Req q) {
        Bag b = st.bag(q);
        JsonObject in = q.body();
        Http.Validation v = new Http.Validation();
        v.check(Json.has(in, "latitude"), "latitude", "The latitude is required.").check(Json.has(in, "longitude"), "longitude", "The longitude is required.");
        v.throwIfAny();
        double lat = Json.num(in, "latitude", 0), lng = Json.num(in, "longitude", 0);
        JsonObject[] best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject g : Json.objs(st.seed, "governorates"))
            for (JsonObject a : Json.objs(g, "areas"))
                for (JsonObject r : Json.objs(a, "regions")) {
                    double km = km(lat, lng, Json.num(r, "latitude", 0), Json.num(r, "longitude", 0));
                    if (km < bestKm) { bestKm = km; best = new JsonObject[]{g, a, r}; }
                }
        if (best == null || bestKm > Json.num(st.seed, "map_radius_km", 15) || !Json.has(best[2], "store_id"))
            throw Http.error(422, "Sorry, we do not deliver to this location yet.");
        JsonObject addr = Json.obj("id", st.nextId(), "name", null, "phone", null, "extra_phone", null, "map_address", Json.str(in, "map_address"),
                "address", Json.str(in, "map_address"), "latitude", lat, "longitude", lng, "is_default", b.addresses.isEmpty() ? 1 : 0);
        place(addr, best);
        complete(addr);
        b.addresses.add(addr);
        return Json.obj("message", "Address added", "address", addr, "region", regionView(best[2]));
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    // --------------------------------------------------------------------------------------------------- insurance

    /** Insurance groups: type value, list key, multipart names, company max key. */
    static final String[][] GROUPS = {
            {"1", "national_id", "national_id[],national_id", "max_national_id_doc"},
            {"2", "company_id", "company_id[],company_id", "max_company_id_doc"},
            {"3", "approval", "approval_image[],approval_image,approval[],approval", "max_insurance_doc"}};

    private JsonObject insuranceList(Bag b) {
        JsonObject out = new JsonObject();
        for (String[] g : GROUPS) {
            JsonArray a = new JsonArray();
            for (JsonObject c : b.insurance) if (Json.integer(c, "type", 0) == Integer.parseInt(g[0])) a.add(c);
            out.add(g[1], a);
        }
        return out;
    }

    private JsonElement uploadInsurance(Http.Req q) {
        Bag b = st.userBag(q);
        JsonObject company = st.seed.getAsJsonObject("company");
        String full = null;
        int total = 0;
        for (String[] g : GROUPS) {
            int have = (int) b.insurance.stream().filter(c -> Json.integer(c, "type", 0) == Integer.parseInt(g[0])).count();
            int adding = q.files(g[2].split(",")).size(), max = Json.integer(company, g[3], 99);
            total += adding;
            if (have + adding > max && full == null) full = "You can keep at most " + max + " files here.";
        }
        if (total == 0) throw new Http.ApiError(422, "No file was uploaded.", Http.field("file", "No file was uploaded."));
        if (full != null) throw Http.error(422, full);
        for (String[] g : GROUPS)
            for (Http.Part p : q.files(g[2].split(",")))
                b.insurance.add(Json.obj("id", st.nextId(), "image", st.store(p, "insurance"), "type", Integer.parseInt(g[0]), "name", p.filename(), "size", p.data().length));
        return State.wrap(insuranceList(b), "Files uploaded");
    }

    private JsonElement deleteInsurance(Http.Req q) {
        Bag b = st.userBag(q);
        int id = q.qInt("image_id", -1);
        if (!b.insurance.removeIf(c -> Json.integer(c, "id", -1) == id)) throw Http.error(404, "File not found");
        return State.wrap(insuranceList(b), "File deleted");
    }

    // ------------------------------------------------------------------------------------------- pages and tickets

    private JsonElement page(Http.Req q) {
        String t = q.pathParams.get(0).toUpperCase();
        t = switch (t) { case "1" -> "ABOUT"; case "2" -> "TERMS"; case "3" -> "PRIVACY"; default -> t; };
        JsonObject pages = st.seed.getAsJsonObject("pages");
        if (pages == null || !pages.has(t)) throw Http.error(404, "Page not found");
        return State.wrap(pages.get(t), "");
    }

    private JsonElement createTicket(Http.Req q) {
        Bag b = st.userBag(q);
        JsonObject in = q.body();
        Http.Validation v = new Http.Validation();
        v.check(Json.has(in, "title") && !Json.str(in, "title").isBlank(), "title", "The title is required.");
        v.check(Json.has(in, "content") && !Json.str(in, "content").isBlank(), "content", "The content is required.");
        int typeId = Json.integer(in, "type_id", -1);
        JsonObject type = typeId == -1 ? null : st.findById("ticket_types", typeId);
        v.check(typeId == -1 || type != null, "type_id", "The selected type is invalid.");
        int orderId = Json.integer(in, "order_id", 0);
        v.check(orderId == 0 || b.orders.stream().anyMatch(o -> Json.integer(o, "id", -1) == orderId), "order_id", "The selected order is invalid.");
        v.throwIfAny();
        JsonObject t = Json.obj("id", st.nextId(), "title", Json.str(in, "title"), "content", Json.str(in, "content"),
                "status", Json.tr("open", "مفتوحة"), "type_id", typeId, "type_name", type == null ? Json.tr("General", "عام") : type.get("name"),
                "phone", Json.str(in, "phone"), "order_id", orderId == 0 ? null : orderId, "created_at", Json.now(), "agent_comment", "");
        b.tickets.add(t);
        return State.wrap(t, "Ticket created");
    }
}
