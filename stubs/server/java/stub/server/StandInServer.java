package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's servers (the account and purchase API under /VER100/, the content admin
 * API under /admin/ and /AdminZG/, the CDN under /lsta/main/), on this machine's loopback.
 *
 * It holds its own RSA key pair and speaks the app's envelope (see app.api.ApiClient): the
 * request's AES key is RSA-unwrapped, its content AES/ECB-decrypted, and the reply is sent
 * AES-encrypted with that key. Accounts, feedback and progress are kept in memory. Purchase
 * verification always refuses: this is no licence server. Content tables and media are plain
 * files under stubs/server/content and stubs/server/media.
 *
 * The app is pointed at it by the system properties ideerkids.server (base URL) and
 * ideerkids.server.key (public modulus, Base64; exponent AQAB).
 *
 * The speech token endpoint (retrival_gc_token.aspx) issues the access tokens that the speech
 * recognizer's stand-in (SpeechStandIn, a gRPC server of its own) accepts.
 */
public final class StandInServer {

    static final List<String> TABLES = Arrays.asList("Levels", "Units", "Lessons", "Words", "Sentences",
            "WordPortion", "SentencePortion", "WordModel010", "SentenceModel010", "SentenceModel100",
            "SentenceModel090");

    /** An account as sign-up made it. */
    public static final class Account {
        public final String uid;
        public final String email;
        public final String nickname;
        public final String password;
        public final JsonObject law;
        /** Profiles and progress by profile id, as progress_learn_sync stores them. */
        public final JsonObject progress = new JsonObject();
        public int resetRequests;

        Account(String uid, String email, String nickname, String password, JsonObject law) {
            this.uid = uid;
            this.email = email;
            this.nickname = nickname;
            this.password = password;
            this.law = law;
        }
    }

    private static HttpServer server;
    private static KeyPair keyPair;
    private static String baseUrl;
    private static Path root;

    private static final Map<String, Account> accountsByEmail = new LinkedHashMap<>();
    private static final Map<String, Account> accountsByUid = new HashMap<>();
    private static final List<JsonObject> feedback = new ArrayList<>();
    private static final Map<String, Function<JsonObject, JsonObject>> api = new HashMap<>();

    static {
        api.put("emsignup_law.aspx", StandInServer::signUp);
        api.put("emsignin_law.aspx", StandInServer::signIn);
        api.put("emresetpwd.aspx", StandInServer::resetPassword);
        api.put("ufeedback.aspx", StandInServer::feedback);
        api.put("progress_learn_sync.aspx", StandInServer::progressSync);
        api.put("purchase_user_status.aspx", StandInServer::purchaseStatus);
        api.put("purchase_gp_deepbuy.aspx", StandInServer::refusePurchase);
        api.put("purchase_gp_renew.aspx", StandInServer::refusePurchase);
        api.put("retrival_gc_token.aspx", StandInServer::speechToken);
    }

    private StandInServer() {
    }

    /**
     * Starts the server once per JVM on 127.0.0.1 (port 0 = a free one) and returns its base URL,
     * e.g. http://127.0.0.1:41234. Later calls return the running one's URL.
     */
    public static synchronized String start(int port) throws Exception {
        if (server != null) {
            return baseUrl;
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keyPair = generator.generateKeyPair();
        root = Paths.get("stubs/server").toAbsolutePath();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    /** Starts the server (if it is not running) and points the app at it through the settings. */
    public static String startForApp() throws Exception {
        String url = start(0);
        System.setProperty("ideerkids.server", url);
        System.setProperty("ideerkids.server.key", publicKey());
        return url;
    }

    /** The public modulus, Base64, as ideerkids.server.key carries it. */
    public static String publicKey() {
        BigInteger modulus = ((RSAPublicKey) keyPair.getPublic()).getModulus();
        return Base64.getEncoder().encodeToString(modulus.toByteArray());
    }

    public static synchronized Account account(String email) {
        return accountsByEmail.get(email);
    }

    public static synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Runs the server alone: java stub.server.StandInServer [port]. */
    public static void main(String[] args) throws Exception {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ideerkids.server=" + url);
        System.out.println("ideerkids.server.key=" + publicKey());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String[] parts = path.split("/");
            if (parts.length == 3 && parts[1].equals("VER100") && api.containsKey(parts[2])
                    && exchange.getRequestMethod().equals("POST")) {
                answerApi(exchange, api.get(parts[2]));
            } else if (parts.length == 3 && (parts[1].equals("admin") || parts[1].equals("AdminZG"))
                    && parts[2].startsWith("Get") && parts[2].endsWith(".aspx")
                    && TABLES.contains(parts[2].substring(3, parts[2].length() - 5))) {
                sendFile(exchange, root.resolve("content").resolve(parts[2].substring(3, parts[2].length() - 5) + ".json"),
                        "application/json");
            } else if (parts.length == 4 && parts[1].equals("lsta") && parts[2].equals("main")
                    && !parts[3].startsWith(".")) {
                sendFile(exchange, root.resolve("media").resolve(parts[3]), "application/octet-stream");
            } else {
                send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        } finally {
            exchange.close();
        }
    }

    /** Opens the envelope, runs the endpoint on its JSON, and answers encrypted with its key. */
    private static void answerApi(HttpExchange exchange, Function<JsonObject, JsonObject> endpoint) throws Exception {
        JsonObject post = JsonParser.parseString(readAll(exchange.getRequestBody())).getAsJsonObject();
        if (!post.has("enKey") || !post.has("enContent")) {
            send(exchange, 400, "{\"status\":1,\"error\":\"no content\"}".getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        String aesKeyBase64 = new String(rsa.doFinal(Base64.getMimeDecoder().decode(post.get("enKey").getAsString())),
                StandardCharsets.UTF_8);
        SecretKeySpec key = new SecretKeySpec(Base64.getMimeDecoder().decode(aesKeyBase64), "AES");
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, key);
        String contentBase64 = new String(aes.doFinal(Base64.getMimeDecoder().decode(post.get("enContent").getAsString())),
                StandardCharsets.UTF_8);
        String content = new String(Base64.getMimeDecoder().decode(contentBase64), StandardCharsets.UTF_8);
        JsonObject reply;
        synchronized (StandInServer.class) {
            reply = endpoint.apply(JsonParser.parseString(content).getAsJsonObject());
        }
        aes.init(Cipher.ENCRYPT_MODE, key);
        byte[] sealed = aes.doFinal(reply.toString().getBytes(StandardCharsets.UTF_8));
        send(exchange, 200, Base64.getEncoder().encode(sealed), "application/json");
    }

    private static JsonObject signUp(JsonObject in) {
        String email = text(in, "email");
        if (email.isEmpty() || accountsByEmail.containsKey(email)) {
            return error(email.isEmpty() ? "Email is required" : "This email is already registered");
        }
        JsonObject law = new JsonObject();
        for (String field : new String[]{"law_age", "law_from", "law_guardian_email", "law_guardian_name"}) {
            law.addProperty(field, text(in, field));
        }
        Account account = new Account(String.valueOf(100001 + accountsByUid.size()), email, text(in, "nickname"),
                text(in, "password"), law);
        accountsByEmail.put(email, account);
        accountsByUid.put(account.uid, account);
        JsonObject out = ok();
        out.addProperty("uid", account.uid);
        return out;
    }

    private static JsonObject signIn(JsonObject in) {
        Account account = accountsByEmail.get(text(in, "email"));
        if (account == null) {
            return error("No account with this email");
        }
        if (!account.password.equals(text(in, "password"))) {
            return error("Wrong password");
        }
        JsonObject out = ok();
        out.addProperty("uid", account.uid);
        out.addProperty("nickname", account.nickname);
        out.addProperty("error", "");
        return out;
    }

    private static JsonObject resetPassword(JsonObject in) {
        Account account = accountsByEmail.get(text(in, "email"));
        if (account == null) {
            return error("No account with this email");
        }
        account.resetRequests++;
        return ok();
    }

    private static JsonObject feedback(JsonObject in) {
        feedback.add(in);
        return ok();
    }

    /**
     * Reconciles the profiles sent with those the account holds (by profile id; see merge) and
     * answers with all the account holds, which the app then keeps as its own.
     */
    private static JsonObject progressSync(JsonObject in) {
        Account account = accountsByUid.get(text(in, "uid"));
        if (account == null) {
            return error("Not logged in");
        }
        if (in.has("progress") && in.get("progress").isJsonObject()) {
            for (Map.Entry<String, JsonElement> profile : in.getAsJsonObject("progress").entrySet()) {
                JsonElement held = account.progress.get(profile.getKey());
                account.progress.add(profile.getKey(), held != null && held.isJsonObject() && profile.getValue().isJsonObject()
                        ? merge(held.getAsJsonObject(), profile.getValue().getAsJsonObject()) : profile.getValue());
            }
        }
        JsonObject out = ok();
        out.add("progress", account.progress.deepCopy());
        return out;
    }

    /**
     * One profile as sent, with each language block's progress reconciled with the one held: per
     * lesson the higher star count (lessonstar_*, "lesson:stars;..."), and the further position
     * (main_*, "a:b:c"). The profile's own fields (name, image, age) are the ones sent.
     */
    private static JsonObject merge(JsonObject held, JsonObject sent) {
        JsonObject out = sent.deepCopy();
        for (Map.Entry<String, JsonElement> block : sent.entrySet()) {
            JsonElement heldBlock = held.get(block.getKey());
            if (!block.getValue().isJsonObject() || heldBlock == null || !heldBlock.isJsonObject()) {
                continue;
            }
            for (Map.Entry<String, JsonElement> field : block.getValue().getAsJsonObject().entrySet()) {
                String mine = text(heldBlock.getAsJsonObject(), field.getKey());
                String theirs = field.getValue().isJsonNull() ? "" : field.getValue().getAsString();
                if (field.getKey().startsWith("lessonstar")) {
                    out.getAsJsonObject(block.getKey()).addProperty(field.getKey(), moreStars(mine, theirs));
                } else if (field.getKey().startsWith("main") && Arrays.compare(position(mine), position(theirs)) > 0) {
                    out.getAsJsonObject(block.getKey()).addProperty(field.getKey(), mine);
                }
            }
        }
        return out;
    }

    /** "lesson:stars;" for every lesson in either list, with the higher count, by lesson. */
    private static String moreStars(String a, String b) {
        TreeMap<Integer, Integer> stars = new TreeMap<>();
        for (String entry : (a + ";" + b).split(";")) {
            String[] pair = entry.trim().split(":");
            if (pair.length == 2) {
                stars.merge(Integer.parseInt(pair[0].trim()), Integer.parseInt(pair[1].trim()), Math::max);
            }
        }
        StringBuilder out = new StringBuilder();
        stars.forEach((lesson, count) -> out.append(lesson).append(':').append(count).append(';'));
        return out.toString();
    }

    /** "a:b:c" (a trailing ';' allowed) as numbers; a missing or bad part counts as 1, as the app reads it. */
    private static int[] position(String value) {
        String[] parts = value.replace(";", "").split(":");
        int[] out = new int[3];
        for (int i = 0; i < 3; i++) {
            try {
                out[i] = Integer.parseInt(parts[i].trim());
            } catch (RuntimeException e) {
                out[i] = 1;
            }
        }
        return out;
    }

    /** No purchase is ever recorded here, so every user is unpaid. */
    private static JsonObject purchaseStatus(JsonObject in) {
        JsonObject out = ok();
        out.add("user_purchase_status", new JsonObject());
        return out;
    }

    private static JsonObject refusePurchase(JsonObject in) {
        return error("Purchase not verified");
    }

    private static JsonObject ok() {
        JsonObject out = new JsonObject();
        out.addProperty("status", 0);
        return out;
    }

    private static JsonObject error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        out.addProperty("error", message);
        return out;
    }

    private static String text(JsonObject in, String field) {
        JsonElement value = in.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String readAll(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void sendFile(HttpExchange exchange, Path file, String type) throws IOException {
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
            return;
        }
        send(exchange, 200, Files.readAllBytes(file), type);
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- Speech token (retrival_gc_token.aspx): the access token SpeechStandIn accepts ----

    private static final Set<String> speechTokens = new HashSet<>();

    /** Issues a new speech access token: {status 0, str token}. */
    private static JsonObject speechToken(JsonObject in) {
        String token = "stand-in-" + UUID.randomUUID();
        speechTokens.add(token);
        JsonObject out = ok();
        out.addProperty("str", token);
        return out;
    }

    /** Whether the token endpoint issued this token. */
    public static synchronized boolean isSpeechToken(String token) {
        return speechTokens.contains(token);
    }
}
