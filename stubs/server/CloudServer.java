// Stand-in for the app's cloud server (the REST API under rest/users/v2, rest/storage/v2 and
// rest/recognition/v2 that the app calls; the real one can't be had). It does the work in memory:
// accounts, tokens, folders, uploaded bytes served back, labels, faces, contracts and a quota.
//
// Contract: /work/shared/census/infra.md section 1. Choices made here where the app's tree is silent:
// - X-WSSE: `UsernameToken Username="..", PasswordDigest="..", Nonce="..", Created=".."` (the builder
//   is not in the tree). The digest is standard WSSE, Base64(SHA-1(nonce + created + password)) with the
//   nonce Base64-decoded; a digest computed over the nonce text as sent is accepted as well.
// - Token modes: "1" = Username is the login ID (mycocoaid); "0" = Username is the apply ID (cocoaid) or
//   the mail address; "2" = app (guest) token: an account's credentials give a token even without a
//   login ID, any other Username gives a token bound to no account. Tokens of mode 2 may only call
//   rest/users/v2/contract (GET, POST) and contractgo; tokens live 24 hours.
// - Error body {"errors":{"code":"MPRSnnnnE","message":".."}}. Codes:
//   MPRS1274E 401 no/unknown/expired Bearer token; token mode 1: no such login ID.
//   MPRS1279E 400 token mode 0: the account has no login ID yet.
//   MPRS1280E 401 wrong password, unknown user in mode 0/2, malformed X-WSSE.
//   Account.loginError 401 (MPRS1860E/1864E/1867E/1870E/1894E as a test sets it) on token and every call.
//   MPRS1437E 400 login ID taken; MPRS1238E 400 login ID format; MPRS1236E 400 mail already registered
//   (or account already has a login ID on POST contract); MPRS1107E 400 mail format;
//   MPRS1239E 400/403 wrong current password or bad new password, wrong share-link password.
//   MPRS1441E 400 duplicate label name; MPRS1067E 404 label unknown or deleted.
//   MPRS1099E 404 file or folder unknown (HEAD answers it in X-Result-code).
//   MPRS1120E 413 quota exceeded on upload (diskPrivateUsed + size > diskTotal).
//   MPRS1000E 400 malformed request (missing field, bad JSON or mode); 404 for an unknown call.
//   Choice: an invalid Bearer token answers MPRS1274E (the app's "log in again" path in LoginActivity)
//   rather than MPRS1280E (its "ID or password wrong" dialog); both are AUTH codes for the app.
// - GET contract (apply info): a value holding "@" is a mail address (MPRS1107E / MPRS1236E, else
//   mycocoaidUseFlg "1"); otherwise a login ID: mycocoaidUseFlg "1" when free, "0" when taken.
// - shotDate is served as ISO-8601 in Asia/Tokyo (2024-05-01T10:20:30+09:00). X-ShotDate may be that,
//   any ISO date-time, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", EXIF "yyyy:MM:dd HH:mm:ss"
//   (Tokyo time) or epoch seconds/millis; missing or unreadable means the upload time.
// - Feed sort: "6" shot date newest first, "5" oldest first, "1"/"2" name up/down, else newest upload
//   first. Folder listings put folders (folderKind "1") before files (folderKind "0").
// - Files without a label: the category list ends with tag id "0" (tagName "", counted like a
//   label's files), and the feed's empty searchTagId lists them.
// - HEAD files/{id}?mode=1 answers X-Result-code "0" (thumbnail ready). Thumbnails are the stored bytes.
// - download/file mode 2 gives <base>dl/<key>/<name> (plain GET, no auth, Range honoured); mode 3 gives
//   <base>share/<key>, fetched with ?password=<password> when one was set (one file: its bytes; several:
//   a zip).
// - Each account has the folder ファイル at its root; contactsFolder() puts アドレス帳バックアップ under it.
// - X-Authorization (the app key) is accepted with any value, or none. Start: `java server.CloudServer
//   [port [loginId password [mail]]]` prints the base URL; tests use new CloudServer().start().
package server;

import com.android.billingclient.api.BillingStandIn;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class CloudServer implements AutoCloseable {
    public static final String FILES_FOLDER = "ファイル";
    public static final String CONTACTS_FOLDER = "アドレス帳バックアップ";
    static final ZoneId TOKYO = ZoneId.of("Asia/Tokyo");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    static final long TOKEN_MILLIS = 24L * 3600 * 1000;
    private static final Pattern LOGIN_ID = Pattern.compile("^[0-9a-zA-Z._@\\-]{3,50}$");
    private static final Pattern MAIL = Pattern.compile("^[0-9a-zA-Z._\\-]+@[a-zA-Z0-9-]+(?:\\.[a-zA-Z0-9-]+)+$");
    private static final Pattern PASSWORD = Pattern.compile("^[0-9a-zA-Z._@~#\\-]{4,32}$");
    private static final Pattern WSSE_FIELD = Pattern.compile("(\\w+)=\"([^\"]*)\"");
    private static final List<String> MOVIE_EXT = List.of("qt", "rm", "rv", "ts", "wm", "3g2", "3gp", "amc",
            "asf", "asx", "avi", "dcr", "f4a", "f4b", "f4p", "f4v", "dxr", "flv", "m1v", "m2p", "m2t", "m2v",
            "m4v", "mbt", "mp4", "mov", "mpe", "mpg", "mpv", "mts", "swf", "vbs", "wmv", "wvx", "m2ts", "mp2v",
            "moov", "mpeg", "mpg4", "mpv2", "lfjts", "mpegv");
    private static final List<String> PHOTO_EXT = List.of("jpg", "jpeg", "jpe", "png", "gif", "bmp", "webp",
            "heic", "heif", "tif", "tiff", "dng");

    private final HttpServer http;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Link> links = new HashMap<>();
    private long nextId = 100000;

    /** A token: bound to an account (or none for a guest), limited for mode 2, with its expiry. */
    static final class Session {
        final Account account;
        final boolean limited;
        long expires = System.currentTimeMillis() + TOKEN_MILLIS;

        Session(Account account, boolean limited) {
            this.account = account;
            this.limited = limited;
        }
    }

    /** A download (mode 2) or share (mode 3) link. */
    record Link(Account account, List<Node> files, String password) {
    }

    /** An error answer: HTTP status + MPRS code. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** What a handler answers. */
    record Reply(int status, String type, byte[] body, Map<String, String> headers) {
        static Reply empty() {
            return new Reply(200, null, null, new HashMap<>());
        }
    }

    /** Listens on 127.0.0.1 at any free port. */
    public CloudServer() throws IOException {
        this(0);
    }

    public CloudServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    public CloudServer start() {
        http.start();
        return this;
    }

    /** "http://127.0.0.1:<port>/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Starts on the port given (default any), seeds `loginId password [mail]` if given, prints the URL. */
    public static void main(String[] args) throws IOException, InterruptedException {
        CloudServer server = new CloudServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        if (args.length > 2) server.addAccount(args[1], args[2], args.length > 3 ? args[3] : null);
        System.out.println(server.baseUrl());
        Thread.currentThread().join(); // the server threads are daemons: keep running until killed
    }

    // ---------------------------------------------------------------- seeding API (tests, the start)

    /** A new account (no paid contract) with the folder ファイル; loginId null = none registered yet. */
    public synchronized Account addAccount(String loginId, String password, String mail) {
        String cocoaid = "CA" + newId();
        Node root = new Node(newId(), "", true, null, now());
        Account a = new Account(cocoaid, loginId, mail != null ? mail : cocoaid.toLowerCase(Locale.ROOT) + "@service.example", password, root);
        addFolder(a, root, FILES_FOLDER);
        accounts.add(a);
        return a;
    }

    /** The folder named name under parent (root when null), created when missing. */
    public synchronized Node addFolder(Account a, Node parent, String name) {
        Node p = parent == null ? a.root : parent;
        Node existing = a.child(p, name);
        if (existing != null && existing.folder) return existing;
        Node f = new Node(newId(), name, true, p, now());
        a.nodes.put(f.id, f);
        return f;
    }

    /** The folder ファイル. */
    public synchronized Node filesFolder(Account a) {
        return addFolder(a, a.root, FILES_FOLDER);
    }

    /** The contacts backup folder ファイル/アドレス帳バックアップ. */
    public synchronized Node contactsFolder(Account a) {
        return addFolder(a, filesFolder(a), CONTACTS_FOLDER);
    }

    /** A file in folder (ファイル when null); shotDate in any X-ShotDate form (null = now). */
    public synchronized Node addFile(Account a, Node folder, String name, byte[] bytes, String shotDate) {
        Node f = new Node(newId(), name, false, folder == null ? filesFolder(a) : folder, now());
        f.data = bytes.clone();
        f.md5 = md5(bytes);
        f.shotDate = parseShotDate(shotDate);
        a.nodes.put(f.id, f);
        return f;
    }

    /** A label attached to the given files. */
    public synchronized Label addLabel(Account a, String name, Node... files) {
        Label l = new Label(newId(), name, now());
        a.labels.put(l.id, l);
        for (Node f : files) f.tagIds.add(l.id);
        return l;
    }

    public synchronized Face addFace(Account a, String name, Node... files) {
        Face f = new Face(newId(), name);
        f.files.addAll(List.of(files));
        a.faces.put(f.id, f);
        return f;
    }

    /** Sets or clears a paid contract (one month from now). */
    public synchronized void setContract(Account a, boolean paid) {
        a.paid = paid;
        a.contractCreated = paid ? now() : null;
        a.contractExpires = paid ? ZonedDateTime.now(TOKYO).plusMonths(1).format(ISO) : null;
    }

    /** Makes every token of the account expired (the next call answers MPRS1274E). */
    public synchronized void expireTokens(Account a) {
        for (Session s : sessions.values()) if (s.account == a) s.expires = 0;
    }

    /** The account whose login ID, apply ID or mail address is name, or null. */
    public synchronized Account findAccount(String name) {
        for (Account a : accounts) {
            if (name.equals(a.loginId) || name.equalsIgnoreCase(a.cocoaid) || name.equalsIgnoreCase(a.mail)) return a;
        }
        return null;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Reply reply;
            try {
                synchronized (this) {
                    reply = route(ex, body);
                }
            } catch (ApiError e) {
                reply = errorReply(e);
            } catch (RuntimeException e) {
                reply = errorReply(new ApiError(400, "MPRS1000E", "bad request: " + e));
            }
            send(ex, reply);
        } finally {
            ex.close();
        }
    }

    private Reply errorReply(ApiError e) {
        Map<String, Object> err = obj("code", e.code, "message", e.getMessage());
        Reply r = new Reply(e.status, "application/json; charset=UTF-8",
                gson.toJson(Map.of("errors", err)).getBytes(StandardCharsets.UTF_8), new HashMap<>());
        r.headers().put("X-Result-code", e.code);
        return r;
    }

    private void send(HttpExchange ex, Reply r) throws IOException {
        r.headers().forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (r.type() != null) ex.getResponseHeaders().set("Content-Type", r.type());
        byte[] body = r.body();
        int status = r.status();
        String range = ex.getRequestHeaders().getFirst("Range");
        if (body != null && status == 200 && r.headers().containsKey("Accept-Ranges") && range != null) {
            Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
            if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                long len = body.length, from, to;
                if (m.group(1).isEmpty()) {
                    from = Math.max(0, len - Long.parseLong(m.group(2)));
                    to = len - 1;
                } else {
                    from = Long.parseLong(m.group(1));
                    to = m.group(2).isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(m.group(2)));
                }
                if (from >= len || from > to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                    ex.sendResponseHeaders(416, -1);
                    return;
                }
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
                body = java.util.Arrays.copyOfRange(body, (int) from, (int) to + 1);
                status = 206;
            }
        }
        if (ex.getRequestMethod().equals("HEAD") || body == null || body.length == 0) {
            if (body != null && ex.getRequestMethod().equals("HEAD")) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            }
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query parameters; values are %-decoded with "+" kept (q and option join terms with "+"). */
    static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(pctDecode(k), pctDecode(v));
        }
        return out;
    }

    static String pctDecode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** "a=1+b=2" (or separated by spaces or "&") as a map. */
    static Map<String, String> terms(String s) {
        Map<String, String> out = new HashMap<>();
        if (s == null) return out;
        for (String t : s.split("[+ &]")) {
            if (t.isEmpty()) continue;
            int eq = t.indexOf('=');
            out.put(eq < 0 ? t : t.substring(0, eq), eq < 0 ? "" : t.substring(eq + 1));
        }
        return out;
    }

    private Reply json(Object o) {
        return new Reply(200, "application/json; charset=UTF-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8), new HashMap<>());
    }

    /** An ordered JSON object from key, value pairs (null values are left out). */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static ApiError bad(String message) {
        return new ApiError(400, "MPRS1000E", message);
    }

    private static ApiError notFound() {
        return new ApiError(404, "MPRS1099E", "file or folder not found");
    }

    private static ApiError noLabel() {
        return new ApiError(404, "MPRS1067E", "label not found or already deleted");
    }

    private Reply route(HttpExchange ex, byte[] body) {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String[] g = path.split("/");
        if (g.length >= 2 && g[0].equals("dl")) return download(g[1], null, false);
        if (g.length >= 2 && g[0].equals("share")) return download(g[1], q.getOrDefault("password", ""), true);
        String call = method + " " + path.replaceFirst("^rest/", "");
        if (call.equals("GET users/v2/token")) return token(ex.getRequestHeaders().getFirst("X-WSSE"), q.getOrDefault("mode", "1"));
        if (!path.startsWith("rest/")) throw new ApiError(404, "MPRS1000E", "no such call: " + call);
        Session s = session(ex);
        switch (call) {
            case "GET users/v2/contract": return applyInfo(s, q.getOrDefault("value", ""));
            case "POST users/v2/contract": return signUp(s, parse(body));
            case "POST users/v2/contractgo": return contractGo(s, parse(body));
            default: break;
        }
        Account a = full(s);
        switch (call) {
            case "GET users/v2/user": return userInfo(a);
            case "PUT users/v2/user": return changeUser(a, parse(body));
            case "GET storage/v2/feed": return feed(a, q);
            case "GET storage/v2/files/md5check/feed": return md5check(a, q);
            case "GET storage/v2/category": return categories(a, q.get("option"));
            case "GET recognition/v2/face": return faces(a);
            case "POST storage/v2/download/file": return downloadUrl(a, q.getOrDefault("mode", ""), parse(body));
            case "POST storage/v2/tags": return createLabel(a, title(parse(body)));
            default: break;
        }
        // calls on one item: rest/<api>/v2/<kind>/{id}[/upload]
        String id = g.length > 4 ? pctDecode(g[4]) : "";
        if (g.length > 4) g[4] = "{id}";
        String mode = q.getOrDefault("mode", "0");
        switch (method + " " + String.join("/", g).substring(5)) {
            case "PUT storage/v2/tags/{id}": return renameLabel(a, id, title(parse(body)));
            case "DELETE storage/v2/tags/{id}": return deleteLabel(a, id);
            case "POST storage/v2/folders/{id}": return createFolder(a, id, title(parse(body)));
            case "POST storage/v2/files/{id}/upload": return upload(a, id, ex, body);
            case "GET storage/v2/files/{id}": return getFile(a, id, mode);
            case "HEAD storage/v2/files/{id}": return headFile(a, id);
            case "PUT storage/v2/files/{id}": return editFile(a, id, mode, ex.getRequestHeaders().getFirst("X-TagIds"));
            case "DELETE storage/v2/files/{id}": return deleteFile(a, id);
            default: throw new ApiError(404, "MPRS1000E", "no such call: " + call);
        }
    }

    private JsonObject parse(byte[] body) {
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (!e.isJsonObject()) throw bad("a JSON object is expected");
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String title(JsonObject o) {
        String t = str(o, "title");
        if (t == null || t.isBlank()) throw bad("title is required");
        return t.trim();
    }

    private String newId() {
        return String.valueOf(++nextId);
    }

    static String now() {
        return ZonedDateTime.now(TOKYO).format(ISO);
    }

    static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** X-ShotDate in one of the accepted forms as ISO-8601 Tokyo time; unreadable or null = now. */
    static String parseShotDate(String s) {
        if (s == null || s.isBlank()) return now();
        s = s.trim();
        try {
            if (s.matches("\\d{9,10}")) return Instant.ofEpochSecond(Long.parseLong(s)).atZone(TOKYO).format(ISO);
            if (s.matches("\\d{11,13}")) return Instant.ofEpochMilli(Long.parseLong(s)).atZone(TOKYO).format(ISO);
        } catch (RuntimeException ignored) {
            return now();
        }
        try {
            return OffsetDateTime.parse(s).atZoneSameInstant(TOKYO).format(ISO);
        } catch (RuntimeException ignored) {
            // not an offset date-time
        }
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm[:ss][.SSS]", "yyyy-MM-dd HH:mm[:ss]",
                "yyyy/MM/dd HH:mm[:ss]", "yyyy:MM:dd HH:mm:ss", "yyyyMMddHHmmss", "yyyy-MM-dd"}) {
            try {
                DateTimeFormatter f = DateTimeFormatter.ofPattern(pattern);
                LocalDateTime t = pattern.equals("yyyy-MM-dd") ? LocalDate.parse(s, f).atStartOfDay() : LocalDateTime.parse(s, f);
                return t.atZone(TOKYO).format(ISO);
            } catch (RuntimeException ignored) {
                // try the next form
            }
        }
        return now();
    }

    static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** "movie", "photo" or "other", by extension as the app decides it. */
    static String kind(Node n) {
        String ext = extension(n.name);
        return MOVIE_EXT.contains(ext) ? "movie" : PHOTO_EXT.contains(ext) ? "photo" : "other";
    }

    static String mimeType(String name) {
        String ext = extension(name);
        switch (ext) {
            case "jpg": case "jpeg": case "jpe": return "image/jpeg";
            case "png": case "gif": case "bmp": case "webp": case "heic": case "heif": case "tiff": return "image/" + ext;
            case "mp4": case "m4v": return "video/mp4";
            case "mov": case "qt": return "video/quicktime";
            case "3gp": return "video/3gpp";
            case "xml": return "application/xml";
            case "txt": return "text/plain; charset=UTF-8";
            default: return "application/octet-stream";
        }
    }

    // ---------------------------------------------------------------- users and tokens

    private Session session(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Session s = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7).trim()) : null;
        if (s == null || s.expires < System.currentTimeMillis()) {
            throw new ApiError(401, "MPRS1274E", "not logged in or session expired");
        }
        if (s.account != null && s.account.loginError != null) {
            throw new ApiError(401, s.account.loginError, "account state " + s.account.loginError);
        }
        return s;
    }

    /** The account of a full (non-guest) token. */
    private static Account full(Session s) {
        if (s.account == null || s.limited) throw new ApiError(401, "MPRS1274E", "this token may not call this API");
        return s.account;
    }

    private Reply token(String wsse, String mode) {
        Map<String, String> f = new HashMap<>();
        if (wsse != null) {
            Matcher m = WSSE_FIELD.matcher(wsse);
            while (m.find()) f.put(m.group(1), m.group(2));
        }
        String user = f.get("Username");
        String digest = f.get("PasswordDigest");
        String nonce = f.get("Nonce");
        String created = f.get("Created");
        if (user == null || digest == null || nonce == null || created == null) {
            throw new ApiError(401, "MPRS1280E", "X-WSSE UsernameToken is missing or malformed");
        }
        Account a = null;
        for (Account c : accounts) {
            boolean match = mode.equals("1") ? user.equals(c.loginId)
                    : user.equalsIgnoreCase(c.cocoaid) || user.equalsIgnoreCase(c.mail) || (mode.equals("2") && user.equals(c.loginId));
            if (match) a = c;
        }
        if (a == null) {
            if (mode.equals("1")) throw new ApiError(401, "MPRS1274E", "no such login ID");
            if (mode.equals("2")) return issue(null, true);
            throw new ApiError(401, "MPRS1280E", "ID or password is wrong");
        }
        if (!digestMatches(digest, nonce, created, a.password)) {
            throw new ApiError(401, "MPRS1280E", "ID or password is wrong");
        }
        if (a.loginError != null) throw new ApiError(401, a.loginError, "account state " + a.loginError);
        if (mode.equals("2")) return issue(a, true);
        if (a.loginId == null) throw new ApiError(400, "MPRS1279E", "no login ID registered yet");
        return issue(a, false);
    }

    /** Base64(SHA-1(nonce + created + password)); the nonce is tried Base64-decoded, then as sent. */
    static boolean digestMatches(String digest, String nonce, String created, String password) {
        byte[] tail = (created + password).getBytes(StandardCharsets.UTF_8);
        try {
            if (sha1(Base64.getDecoder().decode(nonce), tail).equals(digest)) return true;
        } catch (IllegalArgumentException ignored) {
            // not Base64: only the text form
        }
        return sha1(nonce.getBytes(StandardCharsets.UTF_8), tail).equals(digest);
    }

    static String sha1(byte[] a, byte[] b) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            sha.update(a);
            sha.update(b);
            return Base64.getEncoder().encodeToString(sha.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds a WSSE UsernameToken header value (standard digest), for tests and tools. */
    public static String wsse(String user, String password) {
        byte[] nonce = new byte[16];
        new SecureRandom().nextBytes(nonce);
        String created = Instant.now().toString();
        return "UsernameToken Username=\"" + user + "\", PasswordDigest=\"" + sha1(nonce, (created + password).getBytes(StandardCharsets.UTF_8))
                + "\", Nonce=\"" + Base64.getEncoder().encodeToString(nonce) + "\", Created=\"" + created + "\"";
    }

    private Reply issue(Account a, boolean limited) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        sessions.put(token, new Session(a, limited));
        return json(obj("token", token, "issued", now(),
                "grace_period_expires_date", a == null ? null : a.gracePeriodExpires));
    }

    private boolean loginIdTaken(String id, Account except) {
        for (Account a : accounts) if (a != except && id.equalsIgnoreCase(a.loginId)) return true;
        return false;
    }

    private boolean mailTaken(String mail, Account except) {
        for (Account a : accounts) if (a != except && mail.equalsIgnoreCase(a.mail)) return true;
        return false;
    }

    private void checkLoginId(String id, Account except) {
        if (id == null || !LOGIN_ID.matcher(id).matches()) throw new ApiError(400, "MPRS1238E", "login ID format is wrong");
        if (loginIdTaken(id, except)) throw new ApiError(400, "MPRS1437E", "login ID is already used");
    }

    private void checkMail(String mail, Account except) {
        if (mail == null || mail.length() > 50 || !MAIL.matcher(mail).matches()) {
            throw new ApiError(400, "MPRS1107E", "mail address format is wrong");
        }
        if (mailTaken(mail, except)) throw new ApiError(400, "MPRS1236E", "mail address is already registered");
    }

    private Reply applyInfo(Session s, String value) {
        boolean mail = value.contains("@");
        if (mail) checkMail(value, s.account);
        boolean free = mail || !loginIdTaken(value, s.account);
        return json(obj("address", "", "postal", "", "mycocoaid", mail ? "" : value, "mycocoaidUseFlg", free ? "1" : "0"));
    }

    /** POST contract: registers the login ID mycocoaid for the account (or a new one) named by newapplyId. */
    private Reply signUp(Session s, JsonObject req) {
        String loginId = str(req, "mycocoaid");
        String applyId = str(req, "newapplyId");
        String password = str(req, "password");
        Account a = s.account;
        if (a == null && applyId != null) a = findAccount(applyId);
        if (a != null && a.loginId != null) throw new ApiError(400, "MPRS1236E", "a login ID is already registered");
        if (a != null && s.account == null && !a.password.equals(password)) {
            throw new ApiError(401, "MPRS1280E", "ID or password is wrong");
        }
        checkLoginId(loginId, a);
        if (a == null) {
            if (password == null || !PASSWORD.matcher(password).matches()) throw new ApiError(400, "MPRS1239E", "password format is wrong");
            boolean mail = applyId != null && MAIL.matcher(applyId).matches();
            a = addAccount(loginId, password, mail ? applyId : null);
        }
        a.loginId = loginId;
        return json(obj("newapplyId", List.of(a.cocoaid), "password", List.of(a.password),
                "signupName", a.mail, "mycocoaid", a.loginId));
    }

    /** POST contractgo: a Play purchase gives the account (found, or made from mail/password) a paid contract. */
    private Reply contractGo(Session s, JsonObject req) {
        String mail = str(req, "mailAddress");
        String loginId = str(req, "mycocoaid");
        String password = str(req, "password");
        String purchaseToken = str(req, "purchaseToken");
        if (purchaseToken == null || purchaseToken.isBlank() || str(req, "productId") == null) {
            throw bad("productId and purchaseToken are required");
        }
        Account a = s.account;
        if (a == null && mail != null) a = findAccount(mail);
        if (a == null && loginId != null && !loginId.isEmpty()) a = findAccount(loginId);
        if (a != null && s.account == null && !a.password.equals(password)) {
            throw new ApiError(400, "MPRS1236E", "mail address is already registered");
        }
        if (a == null) {
            checkMail(mail, null);
            if (password == null || !PASSWORD.matcher(password).matches()) throw new ApiError(400, "MPRS1239E", "password format is wrong");
            String id = loginId == null || loginId.isEmpty() ? "u" + (nextId + 1) : loginId;
            checkLoginId(id, null);
            a = addAccount(id, password, mail);
        }
        setContract(a, true);
        // As the service's server does: the purchase it registered is acknowledged in the store.
        BillingStandIn.acknowledge(purchaseToken);
        return json(obj("newapplyId", a.cocoaid, "mycocoaid", a.loginId, "password", a.password,
                "create_date", a.contractCreated, "expires_date", a.contractExpires));
    }

    private Reply userInfo(Account a) {
        return json(obj("cocoaid", a.cocoaid, "diskGroup", a.paid ? "1" : "0",
                "diskPrivateUsed", String.valueOf(a.used()), "diskTotal", String.valueOf(a.diskTotal),
                "mailAddress", a.mail, "mycocoaid", a.loginId, "notes", ""));
    }

    private Reply changeUser(Account a, JsonObject req) {
        if (req.has("mycocoaid")) {
            String id = str(req, "mycocoaid");
            checkLoginId(id, a);
            a.loginId = id;
        } else if (req.has("newPassword")) {
            if (!a.password.equals(str(req, "oldPassword"))) throw new ApiError(400, "MPRS1239E", "current password is wrong");
            String pw = str(req, "newPassword");
            if (pw == null || !PASSWORD.matcher(pw).matches()) throw new ApiError(400, "MPRS1239E", "password format is wrong");
            a.password = pw;
        } else if (req.has("mailAddress")) {
            String mail = str(req, "mailAddress");
            checkMail(mail, a);
            a.mail = mail;
        } else {
            throw bad("nothing to change");
        }
        return json(obj("mailAddress", a.mail, "mycocoaid", a.loginId, "password", a.password));
    }

    // ---------------------------------------------------------------- storage

    private Map<String, Object> entry(Node n) {
        Map<String, Object> e = obj("fileId", n.id, "fileName", n.name, "folderKind", n.folder ? "1" : "0");
        if (!n.folder) {
            e.put("fileSize", String.valueOf(n.size()));
            e.put("shotDate", n.shotDate);
            e.put("movieTime", n.movieTime);
            e.put("clockwiseRotateAngle", n.rotateAngle);
            e.put("thumbnailState", "0");
        }
        return e;
    }

    private Reply feed(Account a, Map<String, String> q) {
        Map<String, String> t = terms(q.get("option"));
        t.putAll(terms(q.get("q")));
        List<Node> list;
        if (t.containsKey("searchFolderId")) {
            String id = t.get("searchFolderId");
            Node folder = id.isEmpty() ? a.root : a.node(id);
            if (folder == null || !folder.folder) throw notFound();
            list = new ArrayList<>(folder.children);
            list.sort(Comparator.comparing((Node n) -> !n.folder));
        } else {
            String type = t.getOrDefault("searchFileTypeId", "");
            String ext = type.equals("0010") ? "photo" : type.equals("0011") ? "movie" : t.getOrDefault("extension", "synorio");
            String tag = t.get("searchTagId");
            if (tag != null && !tag.isEmpty() && a.label(tag) == null) throw noLabel();
            Face face = t.containsKey("searchFaceId") ? a.faces.get(t.get("searchFaceId")) : null;
            if (t.containsKey("searchFaceId") && face == null) throw new ApiError(404, "MPRS1099E", "face not found");
            LocalDate from = t.containsKey("searchStartDate") ? LocalDate.parse(t.get("searchStartDate")) : null;
            LocalDate to = t.containsKey("searchEndDate") ? LocalDate.parse(t.get("searchEndDate")) : null;
            list = new ArrayList<>();
            for (Node n : a.files()) {
                String k = kind(n);
                if (ext.equals("synorio") ? k.equals("other") : !k.equals(ext)) continue;
                if (tag != null && (tag.isEmpty() ? !n.tagIds.isEmpty() : !n.tagIds.contains(tag))) continue;
                if (face != null && !face.files.contains(n)) continue;
                LocalDate day = OffsetDateTime.parse(n.shotDate, ISO).atZoneSameInstant(TOKYO).toLocalDate();
                if ((from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) continue;
                list.add(n);
            }
            String sort = q.getOrDefault("sort", "");
            Comparator<Node> byUpload = Comparator.comparing((Node n) -> Long.parseLong(n.id)).reversed();
            Comparator<Node> c = switch (sort) {
                case "6" -> Comparator.comparing((Node n) -> n.shotDate).reversed().thenComparing(byUpload);
                case "5" -> Comparator.comparing((Node n) -> n.shotDate).thenComparing(byUpload);
                case "1" -> Comparator.comparing((Node n) -> n.name);
                case "2" -> Comparator.comparing((Node n) -> n.name).reversed();
                default -> byUpload;
            };
            list.sort(c);
        }
        int limit = Math.max(1, Integer.parseInt(q.getOrDefault("showlimit", "200").isEmpty() ? "200" : q.get("showlimit")));
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1").isEmpty() ? "1" : q.get("page")));
        List<Object> files = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(list.size(), page * limit); i++) files.add(entry(list.get(i)));
        return json(obj("fileCount", String.valueOf(list.size()), "page", String.valueOf(page),
                "showLimit", String.valueOf(limit), "files", files));
    }

    private Reply createFolder(Account a, String parentId, String title) {
        Node parent = a.node(parentId);
        if (parent == null || !parent.folder) throw notFound();
        Node f = addFolder(a, parent, title);
        return json(obj("folderId", f.id, "issued", f.issued, "title", f.name));
    }

    private Reply upload(Account a, String folderId, HttpExchange ex, byte[] body) {
        Node folder = a.node(folderId);
        if (folder == null || !folder.folder) throw notFound();
        String slug = ex.getRequestHeaders().getFirst("Slug");
        if (slug == null || slug.isBlank()) throw bad("Slug (the file name) is required");
        String name = URLDecoder.decode(slug, StandardCharsets.UTF_8);
        if (a.used() + body.length > a.diskTotal) throw new ApiError(413, "MPRS1120E", "disk quota exceeded");
        Node f = addFile(a, folder, name, body, ex.getRequestHeaders().getFirst("X-ShotDate"));
        String lat = ex.getRequestHeaders().getFirst("X-Latitude");
        String lon = ex.getRequestHeaders().getFirst("X-Longitude");
        f.latitude = lat == null ? "" : lat;
        f.longitude = lon == null ? "" : lon;
        return json(obj("fileId", f.id, "issued", f.issued, "latitude", f.latitude,
                "longitude", f.longitude, "shotDate", f.shotDate, "summary", "", "title", f.name));
    }

    private Node file(Account a, String id) {
        Node n = a.node(id);
        if (n == null || n == a.root) throw notFound();
        return n;
    }

    private static List<String> tagList(Node n) {
        return n.tagIds.isEmpty() ? List.of("") : new ArrayList<>(n.tagIds);
    }

    private Reply getFile(Account a, String id, String mode) {
        Node n = file(a, id);
        if (mode.equals("0")) {
            return json(obj("title", n.name, "shotDate", n.shotDate, "movieTime", n.movieTime,
                    "tagId", tagList(n), "breadcrumbs", n.breadcrumbs(),
                    "clockwiseRotateAngle", n.folder ? null : n.rotateAngle,
                    "fileSize", n.folder ? null : String.valueOf(n.size())));
        }
        if (n.folder) throw notFound();
        if (!mode.equals("1") && !mode.equals("3")) throw bad("unknown mode " + mode);
        return bytes(n, mode.equals("3"));
    }

    private static Reply bytes(Node n, boolean attachment) {
        Reply r = new Reply(200, mimeType(n.name), n.data, new HashMap<>());
        r.headers().put("Accept-Ranges", "bytes");
        if (attachment) {
            r.headers().put("Content-Disposition", "attachment; filename*=UTF-8''"
                    + URLEncoder.encode(n.name, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return r;
    }

    private Reply headFile(Account a, String id) {
        file(a, id);
        Reply r = Reply.empty();
        r.headers().put("X-Result-code", "0");
        return r;
    }

    private Reply editFile(Account a, String id, String mode, String tagIds) {
        Node n = file(a, id);
        if (!mode.equals("1")) throw bad("unknown mode " + mode);
        List<String> ids = new ArrayList<>();
        String v = tagIds == null ? "" : tagIds.trim();
        if (!v.isEmpty() && !v.equals("%00") && !v.equals("\0")) {
            for (String t : v.split(",")) {
                if (t.isBlank()) continue;
                if (a.label(t.trim()) == null) throw noLabel();
                ids.add(t.trim());
            }
        }
        n.tagIds.clear();
        n.tagIds.addAll(ids);
        return json(obj("fileId", n.id, "tagId", tagList(n)));
    }

    private Reply deleteFile(Account a, String id) {
        Node n = file(a, id);
        List<Node> gone = new ArrayList<>();
        collect(n, gone);
        for (Node g : gone) a.nodes.remove(g.id);
        n.parent.children.remove(n);
        for (Face f : a.faces.values()) f.files.removeAll(gone);
        return Reply.empty();
    }

    private static void collect(Node n, List<Node> out) {
        out.add(n);
        for (Node c : n.children) collect(c, out);
    }

    private Reply md5check(Account a, Map<String, String> q) {
        String hash = q.get("filehash");
        String size = q.get("filesize");
        if (hash == null || size == null) throw bad("filehash and filesize are required");
        long count = a.files().stream().filter(n -> n.md5.equalsIgnoreCase(hash) && String.valueOf(n.size()).equals(size.trim())).count();
        return json(Map.of("fileCount", String.valueOf(count)));
    }

    private Reply categories(Account a, String option) {
        String ext = terms(option).getOrDefault("extension", "synorio");
        Predicate<Node> counted = n -> ext.equals("synorio") ? !kind(n).equals("other") : kind(n).equals(ext);
        List<Object> list = new ArrayList<>();
        for (Label l : a.labels.values()) {
            long count = a.files().stream().filter(n -> n.tagIds.contains(l.id)).filter(counted).count();
            list.add(obj("fileCount", String.valueOf(count), "tagId", l.id, "tagName", l.name));
        }
        long unlabeled = a.files().stream().filter(n -> n.tagIds.isEmpty()).filter(counted).count();
        list.add(obj("fileCount", String.valueOf(unlabeled), "tagId", "0", "tagName", ""));
        return json(Map.of("categoryList", list));
    }

    private void checkLabelName(Account a, String name, Label except) {
        for (Label l : a.labels.values()) {
            if (l != except && l.name.equals(name)) throw new ApiError(400, "MPRS1441E", "a label with this name exists");
        }
    }

    private Reply createLabel(Account a, String title) {
        checkLabelName(a, title, null);
        Label l = addLabel(a, title);
        return json(obj("tagId", l.id, "title", l.name, "issued", l.issued));
    }

    private Reply renameLabel(Account a, String id, String title) {
        Label l = a.label(id);
        if (l == null) throw noLabel();
        checkLabelName(a, title, l);
        l.name = title;
        return json(Map.of("title", l.name));
    }

    private Reply deleteLabel(Account a, String id) {
        if (a.labels.remove(id) == null) throw noLabel();
        for (Node n : a.nodes.values()) n.tagIds.remove(id);
        return Reply.empty();
    }

    private Reply faces(Account a) {
        List<Object> list = new ArrayList<>();
        for (Face f : a.faces.values()) {
            list.add(obj("faceId", f.id, "faceCount", String.valueOf(f.files.size()),
                    "fileId", f.files.isEmpty() ? "" : f.files.get(0).id, "faceName", f.name));
        }
        return json(Map.of("faceList", list));
    }

    private Reply downloadUrl(Account a, String mode, JsonObject req) {
        List<Node> files = new ArrayList<>();
        JsonElement ids = req.get("fileIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) throw bad("fileIds are required");
        for (JsonElement e : ids.getAsJsonArray()) {
            Node n = file(a, e.getAsString());
            if (n.folder) throw notFound();
            files.add(n);
        }
        String password = str(req, "password");
        byte[] b = new byte[18];
        random.nextBytes(b);
        String key = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        String url;
        if (mode.equals("2")) {
            files = files.subList(0, 1);
            url = baseUrl() + "dl/" + key + "/" + URLEncoder.encode(files.get(0).name, StandardCharsets.UTF_8).replace("+", "%20");
            password = "";
        } else if (mode.equals("3")) {
            url = baseUrl() + "share/" + key;
        } else {
            throw bad("unknown mode " + mode);
        }
        links.put(key, new Link(a, new ArrayList<>(files), password == null ? "" : password));
        return json(Map.of("downloadURL", url));
    }

    /** GET dl/{key}/.. (movie playback) and share/{key}?password= (share link). */
    private Reply download(String key, String password, boolean share) {
        Link l = links.get(key);
        if (l == null) throw notFound();
        if (share && !l.password().isEmpty() && !l.password().equals(password)) {
            throw new ApiError(403, "MPRS1239E", "password is wrong");
        }
        List<Node> alive = new ArrayList<>();
        for (Node n : l.files()) if (l.account().node(n.id) == n) alive.add(n);
        if (alive.isEmpty()) throw notFound();
        if (alive.size() == 1) return bytes(alive.get(0), share);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (Node n : alive) {
                out.putNextEntry(new ZipEntry(n.id + "_" + n.name));
                out.write(n.data);
                out.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Reply r = new Reply(200, "application/zip", zip.toByteArray(), new HashMap<>());
        r.headers().put("Content-Disposition", "attachment; filename=\"files.zip\"");
        return r;
    }
}
