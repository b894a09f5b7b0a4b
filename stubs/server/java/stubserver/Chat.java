// Stand-in for the app's backend, which can't be had: live chat REST (token, open chat, send, close, survey) and its socket.io events.
package stubserver;

import com.corundumstudio.socketio.AuthTokenResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Chat {
    private static final Gson TO_MAP = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    static final class Customer {
        String id, token, phone, name, lang = "en";
        boolean guest;
    }

    static final class Conversation {
        String chatId;
        Customer customer;
        boolean open = true;
        final List<JsonObject> messages = new ArrayList<>();
        JsonArray answers;
    }

    private final StubServer server;
    private final State st;
    private final Map<String, Customer> byToken = new LinkedHashMap<>();
    private final List<Conversation> chats = new ArrayList<>();
    volatile boolean echo = Boolean.getBoolean("stub.chatEcho");
    private SocketIOServer io;
    private int socketPort;

    Chat(StubServer server) {
        this.server = server;
        this.st = server.state;
    }

    void register(Map<String, StubServer.Handler> r) {
        r.put("POST auth/token", this::token);
        r.put("GET contact/chat/open", q -> {
            Conversation c = open(customer(q));
            JsonObject out = Json.obj("messages", c == null ? new JsonArray() : Json.array(c.messages));
            out.add("chatId", Json.el(c == null ? null : c.chatId));
            return out;
        });
        r.put("POST contact/close", q -> {
            Conversation c = open(customer(q));
            if (c == null) throw Http.error(404, "There is no open chat.");
            c.open = false;
            return survey(c);
        });
        r.put("POST message/send", this::send);
        r.put("POST survey/complete", this::completeSurvey);
    }

    // ------------------------------------------------------------------------------------------------------- REST

    private JsonElement token(Http.Req q) {
        String phone = q.q("phone"), name = q.q("name");
        Http.Validation v = new Http.Validation();
        v.check(phone != null && State.phoneKey(phone).length() >= 7, "phone", "The phone must be a valid mobile number.");
        v.check(name != null && !name.isBlank(), "name", "The name is required.");
        v.throwIfAny();
        Customer c = byToken.values().stream().filter(x -> State.samePhone(State.phoneKey(x.phone), State.phoneKey(phone))).findFirst().orElse(null);
        if (c == null) {
            c = new Customer();
            c.id = "c" + st.nextId();
            c.token = st.randomToken("chat");
            byToken.put(c.token, c);
        }
        c.phone = phone;
        c.name = name;
        c.guest = "true".equalsIgnoreCase(q.q("isGuest"));
        c.lang = q.lang();
        return Json.obj("message", "Chat token issued", "access_token", c.token, "refresh_token", c.token);
    }

    private Customer customer(Http.Req q) {
        Customer c = byToken.get(State.bare(q.header("accessToken")));
        if (c == null) throw Http.error(401, "Unauthenticated chat token");
        c.lang = q.lang();
        return c;
    }

    private Conversation open(Customer c) {
        for (Conversation x : chats) if (x.customer == c && x.open) return x;
        return null;
    }

    private Conversation byId(String chatId) {
        for (Conversation x : chats) if (x.chatId.equals(chatId)) return x;
        return null;
    }

    private static JsonObject message(String type, String body, boolean fromMe) {
        String id = "m" + System.nanoTime();
        return Json.obj("_id", id, "messageId", id, "body", body, "caption", null, "createdAt", Instant.now().toString(),
                "fromMe", fromMe, "time", System.currentTimeMillis(), "type", type, "QuoteMessage", null);
    }

    private JsonElement send(Http.Req q) {
        Customer c = customer(q);
        String type = q.field("type"), body = q.field("body");
        Http.Part file = q.parts == null ? null : q.parts.stream().filter(Http.Part::isFile).findFirst().orElse(null);
        Http.Validation v = new Http.Validation();
        v.check(type != null && type.matches("text|image|document|video|audio|location|contact"), "type", "The type is invalid.");
        v.check(file != null || (body != null && !body.isBlank()), "body", "The message is empty.");
        v.throwIfAny();
        Conversation conv = open(c);
        if (conv == null) {
            conv = new Conversation();
            conv.chatId = "chat" + st.nextId();
            conv.customer = c;
            chats.add(conv);
        }
        JsonObject m = message(type, file != null ? st.store(file, "chat") : body, true);
        if (file != null && body != null && !body.isBlank()) m.addProperty("caption", body);
        m.addProperty("name", file == null ? null : file.filename());
        conv.messages.add(m);
        System.out.println("[stub-chat] " + conv.chatId + " customer: " + m.get("body").getAsString());
        if (echo) emit(conv.customer, "newMessage", m);
        return m;
    }

    private JsonObject survey(Conversation c) {
        JsonArray qs = new JsonArray();
        for (JsonObject x : Json.objs(st.seed, "survey_questions")) if (!x.has("isActive") || x.get("isActive").getAsBoolean()) qs.add(x);
        return Json.obj("question", qs, "chatId", c.chatId);
    }

    private JsonElement completeSurvey(Http.Req q) {
        Customer c = customer(q);
        Conversation conv = byId(q.q("chatId") == null ? "" : q.q("chatId"));
        if (conv == null || conv.customer != c) throw Http.error(404, "Chat not found");
        if (conv.open) throw Http.error(422, "The chat is still open.");
        if (!q.json().isJsonArray()) throw Http.error(422, "The answers must be a list.");
        List<String> known = new ArrayList<>();
        for (JsonObject x : Json.objs(st.seed, "survey_questions")) known.add(Json.str(x, "_id"));
        for (JsonElement e : q.json().getAsJsonArray())
            if (!e.isJsonObject() || !known.contains(Json.str(e.getAsJsonObject(), "questionId")))
                throw new Http.ApiError(422, "Unknown question.", Http.field("questionId", "Unknown question."));
        conv.answers = q.json().getAsJsonArray();
        return Json.obj("message", "Thank you for your feedback", "data", Json.obj("chatId", conv.chatId, "answers", conv.answers));
    }

    // -------------------------------------------------------------------------------------------------- agent side

    boolean agentMessage(String chatId, String text) {
        Conversation c = chatId == null ? null : byId(chatId);
        if (c == null || !c.open || text == null) return false;
        JsonObject m = message("text", text, false);
        c.messages.add(m);
        emit(c.customer, "newMessage", m);
        return true;
    }

    boolean agentClose(String chatId) {
        Conversation c = chatId == null ? null : byId(chatId);
        if (c == null || !c.open) return false;
        c.open = false;
        emit(c.customer, "chatClosed", survey(c));
        return true;
    }

    JsonObject snapshot(String chatId) {
        Conversation c = chatId == null ? null : byId(chatId);
        return c == null ? null : Json.obj("chatId", c.chatId, "open", c.open, "messages", Json.array(c.messages), "answers", c.answers).deepCopy();
    }

    String openChatId(String tokenOrPhone) {
        Customer c = byToken.get(State.bare(tokenOrPhone));
        if (c == null) c = byToken.values().stream().filter(x -> State.samePhone(State.phoneKey(x.phone), State.phoneKey(tokenOrPhone))).findFirst().orElse(null);
        Conversation conv = c == null ? null : open(c);
        return conv == null ? null : conv.chatId;
    }

    // ----------------------------------------------------------------------------------------------------- socket

    void startSocket(int port) {
        Configuration cfg = new Configuration();
        cfg.setHostname(System.getProperty("stub.bind", "127.0.0.1"));
        cfg.setPort(port);
        cfg.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(cfg);
        io.getNamespace("").addAuthTokenListener((data, client) -> {
            Object t = data instanceof Map<?, ?> m ? m.get("token") : null;
            Customer c;
            synchronized (st) { c = t == null ? null : byToken.get(State.bare(t.toString())); }
            if (c == null) return new AuthTokenResult(false, Map.of("message", "unauthorized"));
            client.joinRoom(c.id);
            return AuthTokenResult.AuthTokenResultSuccess;
        });
        io.start();
        socketPort = port;
    }

    int socketPort() { return socketPort; }

    /** netty's default graceful shutdown waits 2 s per event-loop group; start a prompt one first, then the library's stop. */
    void stopSocket() {
        if (io == null) return;
        for (String f : new String[]{"bossGroup", "workerGroup"}) {
            try {
                java.lang.reflect.Field field = SocketIOServer.class.getDeclaredField(f);
                field.setAccessible(true);
                ((io.netty.channel.EventLoopGroup) field.get(io)).shutdownGracefully(0, 200, java.util.concurrent.TimeUnit.MILLISECONDS);
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // fall back to the library's own (slower) shutdown
            }
        }
        io.stop();
    }

    private void emit(Customer c, String event, JsonObject payload) {
        JsonElement out = StubServer.finish(payload, c.lang, server.baseUrl());
        Map<String, Object> map = TO_MAP.fromJson(out, new TypeToken<Map<String, Object>>() { }.getType());
        io.getRoomOperations(c.id).sendEvent(event, map);
    }
}
