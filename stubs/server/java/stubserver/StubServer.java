// Stand-in for the app's backend, which can't be had: an in-memory replacement server built from shared/backend-API.md.
//
// URL mapping (one base for all four hosts of the app):
//   main API       https://api-dev.shop.example/api/v1/...          -> http://127.0.0.1:PORT/api/v1/...
//   token refresh  https://api-dev.pharmacy.example/api/v1/users/refreshToken
//                                                                    -> http://127.0.0.1:PORT/api/v1/users/refreshToken
//   chat REST      https://chat.pharmacy.example/api/...             -> http://127.0.0.1:PORT/chat/api/...
//                  (also answered at http://127.0.0.1:PORT/api/... for a host-only swap; its paths never clash with /api/v1)
//   socket.io      https://chat.shop.example (path /socket.io/)      -> http://127.0.0.1:SOCKETPORT (path /socket.io/)
//   media          uploaded files and generated placeholder PNGs     -> http://127.0.0.1:PORT/media/...
//   test/operator  /stub/sms?phone=, /stub/chat/message?chatId=&text=, /stub/chat/close?chatId=,
//                  /stub/order/status?order_id=&status_id=, /stub/expire?token=   (same as the public methods below)
//
// Tokens never expire unless expireToken(...) is called; a 401 is sent only for a missing, unknown or expired
// token (a 401 for a known token would make the app's refresh-and-retry loop), 403 when a guest calls a
// signed-in-only endpoint.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubServer {
    interface Handler extends Function<Http.Req, JsonElement> { }

    private static final Gson OUT = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final State state;
    final Chat chat;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> chatRoutes = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    private StubServer(JsonObject seed) {
        state = new State(seed);
        chat = new Chat(this);
        new Account(state).register(routes);
        new Shop(state).register(routes);
        chat.register(chatRoutes);
    }

    /** Starts on the given HTTP port (0 = a free port); socket.io gets a free port of its own. */
    public static StubServer start(int port) { return start(port, 0); }

    public static StubServer start(int port, int socketPort) {
        String seedPath = System.getProperty("stub.seed", "stubs/server/seed.json");
        JsonObject seed;
        try {
            seed = JsonParser.parseString(Files.readString(Path.of(seedPath), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + Path.of(seedPath).toAbsolutePath(), e);
        }
        StubServer s = new StubServer(seed);
        try {
            s.http = HttpServer.create(new InetSocketAddress(System.getProperty("stub.bind", "127.0.0.1"), port), 50);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.pool = Executors.newFixedThreadPool(8);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        s.chat.startSocket(socketPort == 0 ? freePort() : socketPort);
        return s;
    }

    public void stop() {
        chat.stopSocket();
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    public int socketPort() { return chat.socketPort(); }

    /** http://127.0.0.1:PORT, the one base the app's hosts are pointed at. */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public String socketUrl() { return "http://127.0.0.1:" + socketPort(); }

    /** The last SMS code "sent" to a phone (any of "EG,+20,1012345678", "+201012345678", "201012345678"). */
    public String lastSmsCode(String phone) { synchronized (state) { return state.smsCodes.get(State.phoneKey(phone)); } }

    /** Makes a token answer 401 until users/refreshToken is called with it. */
    public void expireToken(String token) {
        synchronized (state) {
            State.Session s = state.sessions.get(State.bare(token));
            if (s != null) s.expired = true;
        }
    }

    /** An agent message into an open chat; emitted as newMessage to that chat's sockets. */
    public boolean pushMessage(String chatId, String text) { synchronized (state) { return chat.agentMessage(chatId, text); } }

    /** The agent closes the chat; chatClosed {question, chatId} is emitted to its sockets. */
    public boolean closeChat(String chatId) { synchronized (state) { return chat.agentClose(chatId); } }

    /** The open chat id of a chat customer, by chat token or phone as sent to auth/token; null if none. */
    public String openChatId(String chatTokenOrPhone) { synchronized (state) { return chat.openChatId(chatTokenOrPhone); } }

    /** A chat as the server holds it, {chatId, open, messages, answers} (a copy); null if unknown. */
    public JsonObject chat(String chatId) { synchronized (state) { return chat.snapshot(chatId); } }

    /** Whether messages the customer sends over REST are also emitted back as newMessage (default false, or -Dstub.chatEcho=true). */
    public void setChatEcho(boolean echo) { chat.echo = echo; }

    /** Moves an order to a status id (order_statuses or cancelled_status); the last pipeline status opens the survey. */
    public boolean setOrderStatus(int orderId, int statusId) { synchronized (state) { return state.setOrderStatus(orderId, statusId); } }

    /** The support agent's reply to a ticket (its agent_comment), shown in the ticket's details. */
    public boolean replyTicket(int ticketId, String text) {
        synchronized (state) {
            for (State.Bag b : state.users) for (JsonObject t : b.tickets) if (Json.integer(t, "id", -1) == ticketId) {
                t.addProperty("agent_comment", text);
                return true;
            }
            return false;
        }
    }

    /** The live seed/catalogue data (company, products, ...); changes apply to the next responses. */
    public JsonObject seed() { return state.seed; }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int sport = args.length > 1 ? Integer.parseInt(args[1]) : (port == 0 ? 0 : port + 1);
        StubServer s = start(port, sport);
        System.out.println("stub server (stand-in for the app's backend)");
        System.out.println("  main API : " + s.baseUrl() + "/api/v1/");
        System.out.println("  refresh  : " + s.baseUrl() + "/api/v1/users/refreshToken");
        System.out.println("  chat REST: " + s.baseUrl() + "/chat/api/");
        System.out.println("  socket.io: " + s.socketUrl() + " (path /socket.io/)");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod().toUpperCase();
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (method.equals("GET") && path.startsWith("/media/")) {
                serveMedia(ex, path);
                return;
            }
            int status = 200;
            JsonElement body;
            String lang = "en";
            try {
                Http.Req req;
                Handler h;
                if (path.startsWith("/api/v1/")) {
                    req = new Http.Req(method, path.substring(8), ex, raw);
                    h = match(routes, req);
                } else if (path.startsWith("/chat/api/") || path.startsWith("/api/")) {
                    req = new Http.Req(method, path.substring(path.indexOf("/api/") + 5), ex, raw);
                    h = match(chatRoutes, req);
                } else if (path.startsWith("/stub/")) {
                    req = new Http.Req(method, path.substring(6), ex, raw);
                    h = this::operator;
                } else {
                    throw Http.error(404, "Not found: " + path);
                }
                lang = req.lang();
                synchronized (state) { body = h.apply(req); }
            } catch (Http.ApiError e) {
                status = e.status;
                body = e.body();
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                body = Json.obj("message", "Server error: " + e);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host;
            byte[] out = OUT.toJson(finish(body, lang, base)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        }
    }

    private Handler match(Map<String, Handler> table, Http.Req req) {
        String[] segs = req.path.split("/");
        for (Entry<String, Handler> e : table.entrySet()) {
            String[] k = e.getKey().split(" ", 2);
            if (!k[0].equals(req.method)) continue;
            String[] pat = k[1].split("/");
            if (pat.length != segs.length) continue;
            req.pathParams.clear();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].equals("{}")) req.pathParams.add(Http.dec(segs[i]));
                else ok = pat[i].equals(segs[i]);
            }
            if (ok) return e.getValue();
        }
        throw Http.error(404, "No route " + req.method + " " + req.path);
    }

    private void serveMedia(HttpExchange ex, String path) throws IOException {
        byte[] data;
        String type = "image/png";
        State.Upload up;
        synchronized (state) { up = state.uploads.get(path); }
        if (up != null) {
            data = up.data();
            type = up.contentType() == null ? "application/octet-stream" : up.contentType();
        } else if (path.startsWith("/media/ph/")) {
            data = Http.placeholderPng(path);
        } else {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    /** The operator endpoints under /stub/, the HTTP twins of the public test methods. */
    private JsonElement operator(Http.Req r) {
        boolean ok = switch (r.path) {
            case "sms" -> {
                String code = state.smsCodes.get(State.phoneKey(r.q("phone")));
                if (code == null) throw Http.error(404, "No code for this phone");
                yield true;
            }
            case "chat/message" -> chat.agentMessage(r.q("chatId"), r.q("text"));
            case "chat/close" -> chat.agentClose(r.q("chatId"));
            case "order/status" -> state.setOrderStatus(r.qInt("order_id", 0), r.qInt("status_id", 0));
            case "expire" -> {
                State.Session s = state.sessions.get(State.bare(r.q("token")));
                if (s != null) s.expired = true;
                yield s != null;
            }
            default -> throw Http.error(404, "No route " + r.path);
        };
        if (!ok) throw Http.error(404, "Not found");
        JsonObject data = r.path.equals("sms") ? Json.obj("code", state.smsCodes.get(State.phoneKey(r.q("phone")))) : new JsonObject();
        return State.wrap(data, "done");
    }

    /** Output pass: {en, ar} objects become the text of the request's language, /media/ paths become absolute URLs. */
    static JsonElement finish(JsonElement e, String lang, String base) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.size() == 2 && o.has("en") && o.has("ar")) return finish(o.get(lang), lang, base);
            JsonObject c = new JsonObject();
            for (Entry<String, JsonElement> en : o.entrySet()) c.add(en.getKey(), finish(en.getValue(), lang, base));
            return c;
        }
        if (e.isJsonArray()) {
            JsonArray c = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) c.add(finish(x, lang, base));
            return c;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isString() && p.getAsString().startsWith("/media/")) return new JsonPrimitive(base + p.getAsString());
        return p;
    }

    static int freePort() {
        try (ServerSocket ss = new ServerSocket(0)) { return ss.getLocalPort(); } catch (IOException e) { throw new IllegalStateException(e); }
    }
}
