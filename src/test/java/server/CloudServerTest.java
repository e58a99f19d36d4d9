package server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The cloud server stand-in over real HTTP. */
public class CloudServerTest {
    private CloudServer server;
    private final HttpClient http = HttpClient.newHttpClient();
    /**
     * The account seeded by setUp; tests change its fields to steer the server.
     */
    private Account alice;

    @Before
    public void setUp() throws Exception {
        // start() returns the server itself; a fresh one per test keeps accounts and files apart.
        server = new CloudServer().start();
        alice = server.addAccount("alice", "pass1234", "alice@example.com");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Encodes q and option values, so a + inside them reaches the server as a literal separator
     * instead of a space.
     */
    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /**
     * Sends the method to the path under the server's base URL; a null json sends no body and no
     * Content-Type, a null token neither authorisation header. The trailing headers must come in
     * name, value pairs.
     */
    private HttpResponse<byte[]> call(String method, String path, String token, String json, String... headers) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        if (token != null) b.header("Authorization", "Bearer " + token).header("X-Authorization", "AccessKey=\"YOUR_ACCESS_KEY\"");
        if (json != null) b.header("Content-Type", "application/json");
        for (int i = 0; i < headers.length; i += 2) b.header(headers[i], headers[i + 1]);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    private static JsonObject json(HttpResponse<byte[]> r) {
        return JsonParser.parseString(new String(r.body(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Checks the status and the code inside the errors object of the JSON reply; a reply without
     * that object fails with an exception rather than an assertion.
     */
    private static void assertError(HttpResponse<byte[]> r, int status, String code) {
        assertEquals(status, r.statusCode());
        assertEquals(code, json(r).getAsJsonObject("errors").get("code").getAsString());
    }

    /**
     * The credentials travel only in the X-WSSE header built by CloudServer.wsse; mode picks the
     * login kind, as loginModesAndIdCreation shows.
     */
    private HttpResponse<byte[]> token(String user, String password, String mode) throws Exception {
        return call("GET", "rest/users/v2/token?mode=" + mode, null, null, "X-WSSE", CloudServer.wsse(user, password));
    }

    /**
     * Uses mode 1, the login for accounts that have an ID, and returns the bearer token.
     */
    private String login(String user, String password) throws Exception {
        HttpResponse<byte[]> r = token(user, password, "1");
        assertEquals(200, r.statusCode());
        return json(r).get("token").getAsString();
    }

    /**
     * Lists the root feed with an empty searchFolderId and picks the entry named ファイル, the folder
     * uploads go to; fails if the root has none.
     */
    private String filesFolderId(String token) throws Exception {
        JsonObject root = json(call("GET", "rest/storage/v2/feed?reload=on&showlimit=3&page=1&q=" + enc("searchFolderId=") + "&option=", token, null));
        for (var e : root.getAsJsonArray("files")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("fileName").getAsString().equals("ファイル")) return f.get("fileId").getAsString();
        }
        throw new AssertionError("no ファイル folder in " + root);
    }

    /**
     * Uploads raw bytes with the name URL-encoded in Slug and shot date and position in headers;
     * the reply's title must equal the name, and its fileId is returned.
     */
    private String upload(String token, String folderId, String name, byte[] bytes) throws Exception {
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + "rest/storage/v2/files/" + folderId + "/upload"))
                .POST(HttpRequest.BodyPublishers.ofByteArray(bytes))
                .header("Authorization", "Bearer " + token).header("Content-Type", "application/octet-stream")
                .header("Slug", enc(name)).header("X-ShotDate", "2024:05:01 10:20:30")
                .header("X-Latitude", "35.0").header("X-Longitude", "139.0").build();
        HttpResponse<byte[]> r = http.send(req, HttpResponse.BodyHandlers.ofByteArray());
        // The reply body is the failure message, so a refused upload shows the server's error.
        assertEquals(new String(r.body(), StandardCharsets.UTF_8), 200, r.statusCode());
        assertEquals(name, json(r).get("title").getAsString());
        return json(r).get("fileId").getAsString();
    }

    @Test
    public void loginModesAndIdCreation() throws Exception {
        // An account with a null ID, reachable only by its mail address.
        server.addAccount(null, "bobpass", "bob@example.com");
        // Such an account cannot log in with mode 1 or mode 0, while mode 0 accepts the seeded
        // account's mail address below.
        assertError(token("bob@example.com", "bobpass", "1"), 401, "MPRS1274E");
        assertError(token("bob@example.com", "bobpass", "0"), 400, "MPRS1279E");
        assertError(token("alice", "wrong", "1"), 401, "MPRS1280E");
        // A malformed X-WSSE header gets the same code as a wrong password.
        assertError(call("GET", "rest/users/v2/token?mode=1", null, null, "X-WSSE", "nonsense"), 401, "MPRS1280E");
        assertEquals(200, token("alice@example.com", "pass1234", "0").statusCode());

        // Mode 2 gives the ID-less account a guest token, which the user endpoint refuses but the
        // contract endpoint takes.
        String guest = json(token("bob@example.com", "bobpass", "2")).get("token").getAsString();
        assertError(call("GET", "rest/users/v2/user?reload=on", guest, null), 401, "MPRS1274E");
        String body = "{\"mycocoaid\":\"%s\",\"newapplyId\":\"bob@example.com\",\"password\":\"bobpass\"}";
        // The contract sets a new ID: one already in use is refused, a free one is assigned and
        // returned, with newapplyId as an array.
        assertError(call("POST", "rest/users/v2/contract", guest, String.format(body, "alice")), 400, "MPRS1437E");
        HttpResponse<byte[]> r = call("POST", "rest/users/v2/contract", guest, String.format(body, "bobby"));
        assertEquals(200, r.statusCode());
        assertEquals("bobby", json(r).get("mycocoaid").getAsString());
        assertTrue(json(r).get("newapplyId").isJsonArray());

        // The new ID then logs in with the same password and starts with nothing stored.
        JsonObject user = json(call("GET", "rest/users/v2/user?reload=on", login("bobby", "bobpass"), null));
        assertEquals("bobby", user.get("mycocoaid").getAsString());
        assertEquals("bob@example.com", user.get("mailAddress").getAsString());
        assertEquals("0", user.get("diskPrivateUsed").getAsString());
    }

    @Test
    public void uploadThenDownloadTheSameBytes() throws Exception {
        String token = login("alice", "pass1234");
        // Random bytes from a fixed seed, so a failure repeats with the same data.
        byte[] bytes = new byte[70000];
        new java.util.Random(1).nextBytes(bytes);
        String id = upload(token, filesFolderId(token), "写真 1.jpg", bytes);

        // Modes 3 and 1 both return the stored bytes; HEAD with mode 1 reports success in
        // X-Result-code.
        HttpResponse<byte[]> r = call("GET", "rest/storage/v2/files/" + id + "?mode=3", token, null);
        assertEquals(200, r.statusCode());
        assertArrayEquals(bytes, r.body());
        assertArrayEquals(bytes, call("GET", "rest/storage/v2/files/" + id + "?mode=1", token, null).body());
        assertEquals("0", call("HEAD", "rest/storage/v2/files/" + id + "?mode=1", token, null).headers().firstValue("X-Result-code").orElse(null));

        // Mode 0 returns details: the colon-separated X-ShotDate value comes back in ISO 8601 form
        // with a +09:00 offset, and fileSize is the byte count.
        JsonObject detail = json(call("GET", "rest/storage/v2/files/" + id + "?mode=0&reload=on", token, null));
        assertEquals("写真 1.jpg", detail.get("title").getAsString());
        assertEquals("2024-05-01T10:20:30+09:00", detail.get("shotDate").getAsString());
        assertEquals("70000", detail.get("fileSize").getAsString());

        String feed = "rest/storage/v2/feed?reload=on&showlimit=200&page=1&sort=6&option=&q=";
        // The feed filtered by type 0010 holds the upload, the one by 0011 does not.
        assertEquals("1", json(call("GET", feed + enc("searchFileTypeId=0010"), token, null)).get("fileCount").getAsString());
        assertEquals("0", json(call("GET", feed + enc("searchFileTypeId=0011"), token, null)).get("fileCount").getAsString());
        // The date range is one q value with its parts joined by +, and with the photo extension
        // option it still finds the upload.
        String day = feed + enc("searchStartDate=2024-05-01+searchEndDate=2024-05-31") + "&option=extension%3Dphoto";
        assertEquals("1", json(call("GET", day, token, null)).get("fileCount").getAsString());

        // Mode 2 makes a link without a password that serves the whole file and honours Range;
        // bytes=10-19 is inclusive, so it returns 206 with the 10 bytes at indexes 10 to 19.
        HttpResponse<byte[]> link = call("POST", "rest/storage/v2/download/file?mode=2", token, "{\"password\":\"\",\"fileIds\":[\"" + id + "\"]}");
        String url = json(link).get("downloadURL").getAsString();
        assertArrayEquals(bytes, http.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofByteArray()).body());
        HttpResponse<byte[]> part = http.send(HttpRequest.newBuilder(URI.create(url)).header("Range", "bytes=10-19").build(), HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(206, part.statusCode());
        assertArrayEquals(java.util.Arrays.copyOfRange(bytes, 10, 20), part.body());
        // Mode 3 makes a password-protected share link: without the password query it answers 403,
        // with it the file.
        link = call("POST", "rest/storage/v2/download/file?mode=3", token, "{\"password\":\"s3cret\",\"fileIds\":[\"" + id + "\"]}");
        String share = json(link).get("downloadURL").getAsString();
        assertEquals(403, http.send(HttpRequest.newBuilder(URI.create(share)).build(), HttpResponse.BodyHandlers.ofByteArray()).statusCode());
        assertArrayEquals(bytes, http.send(HttpRequest.newBuilder(URI.create(share + "?password=s3cret")).build(), HttpResponse.BodyHandlers.ofByteArray()).body());

        // After deletion reading the file gives 404.
        assertEquals(200, call("DELETE", "rest/storage/v2/files/" + id, token, null).statusCode());
        assertError(call("GET", "rest/storage/v2/files/" + id + "?mode=3", token, null), 404, "MPRS1099E");
    }

    @Test
    public void md5CheckAndQuota() throws Exception {
        String token = login("alice", "pass1234");
        // The md5 check counts files whose hash and size match: none before the upload, one after.
        byte[] bytes = "hello".getBytes(StandardCharsets.UTF_8);
        String check = "rest/storage/v2/files/md5check/feed?reload=on&filehash=" + CloudServer.md5(bytes) + "&filesize=5";
        assertEquals("0", json(call("GET", check, token, null)).get("fileCount").getAsString());
        upload(token, filesFolderId(token), "a.txt", bytes);
        assertEquals("1", json(call("GET", check, token, null)).get("fileCount").getAsString());
        // The 5-byte upload is counted in the disk usage.
        assertEquals("5", json(call("GET", "rest/users/v2/user?reload=on", token, null)).get("diskPrivateUsed").getAsString());

        // With 5 bytes used and a total of 8, another 5-byte upload would reach 10 and is refused
        // with 413.
        alice.diskTotal = 8;
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + "rest/storage/v2/files/" + filesFolderId(token) + "/upload"))
                .POST(HttpRequest.BodyPublishers.ofByteArray(bytes)).header("Authorization", "Bearer " + token)
                .header("Slug", "b.txt").build();
        assertError(http.send(req, HttpResponse.BodyHandlers.ofByteArray()), 413, "MPRS1120E");
    }

    @Test
    public void labelsCreateDuplicateAttachDelete() throws Exception {
        String token = login("alice", "pass1234");
        String fileId = upload(token, filesFolderId(token), "clip.mp4", new byte[]{1, 2, 3});
        // Tag titles must be unique: creating Trip a second time gives 400.
        HttpResponse<byte[]> r = call("POST", "rest/storage/v2/tags", token, "{\"title\":\"Trip\"}");
        assertEquals(200, r.statusCode());
        String tagId = json(r).get("tagId").getAsString();
        assertError(call("POST", "rest/storage/v2/tags", token, "{\"title\":\"Trip\"}"), 400, "MPRS1441E");

        // PUT with mode 1 sets the file's tags from the X-TagIds header and returns the new tagId
        // list.
        r = call("PUT", "rest/storage/v2/files/" + fileId + "?mode=1", token, null, "X-TagIds", tagId);
        assertEquals(tagId, json(r).getAsJsonArray("tagId").get(0).getAsString());
        // The tag category list for movies counts the tagged clip.mp4 once.
        String categories = "rest/storage/v2/category?reload=on&option=" + enc("category=tag+pngFlg=on+extension=movie");
        JsonObject c = json(call("GET", categories, token, null)).getAsJsonArray("categoryList").get(0).getAsJsonObject();
        assertEquals("Trip", c.get("tagName").getAsString());
        assertEquals("1", c.get("fileCount").getAsString());
        String byTag = "rest/storage/v2/feed?reload=on&showlimit=200&page=1&sort=6&q=" + enc("searchTagId=" + tagId)
                + "&option=" + enc("extension=synorio+pngFlg=on");
        assertEquals("1", json(call("GET", byTag, token, null)).get("fileCount").getAsString());

        // Rename and delete succeed once; a second delete, and a feed by the deleted tag, give
        // 404.
        assertEquals(200, call("PUT", "rest/storage/v2/tags/" + tagId, token, "{\"title\":\"Travel\"}").statusCode());
        assertEquals(200, call("DELETE", "rest/storage/v2/tags/" + tagId, token, null).statusCode());
        assertError(call("DELETE", "rest/storage/v2/tags/" + tagId, token, null), 404, "MPRS1067E");
        assertError(call("GET", byTag, token, null), 404, "MPRS1067E");
        r = call("GET", "rest/storage/v2/files/" + fileId + "?mode=0&reload=on", token, null);
        // The file's tag list no longer holds the deleted ID; its first entry is an empty string.
        assertEquals("", json(r).getAsJsonArray("tagId").get(0).getAsString());
    }

    @Test
    public void userChangesContractFacesAndFolders() throws Exception {
        String token = login("alice", "pass1234");
        server.addAccount("carol", "carolpw", "carol@example.com");
        // Changing the ID to one in use is refused; a free one is taken and returned, and the
        // token stays valid for the calls after it.
        assertError(call("PUT", "rest/users/v2/user", token, "{\"mycocoaid\":\"carol\"}"), 400, "MPRS1437E");
        assertEquals("alice2", json(call("PUT", "rest/users/v2/user", token, "{\"mycocoaid\":\"alice2\"}")).get("mycocoaid").getAsString());
        // A wrong old password and a mail address already in use each give their own 400 code.
        assertError(call("PUT", "rest/users/v2/user", token, "{\"oldPassword\":\"x\",\"newPassword\":\"newpass1\"}"), 400, "MPRS1239E");
        assertError(call("PUT", "rest/users/v2/user", token, "{\"mailAddress\":\"carol@example.com\"}"), 400, "MPRS1236E");
        // Availability checks: mode 0 validates a mail address, so a@@b is refused; mode 1 checks
        // an ID, and a taken one gives mycocoaidUseFlg 0.
        assertError(call("GET", "rest/users/v2/contract?mode=0&reload=on&value=" + enc("a@@b"), token, null), 400, "MPRS1107E");
        assertEquals("0", json(call("GET", "rest/users/v2/contract?mode=1&reload=on&value=carol", token, null)).get("mycocoaidUseFlg").getAsString());

        // contractgo with the account's mail and password registers the purchase: the reply names
        // the account's cocoaid as newapplyId, carries expires_date, and the account turns paid.
        JsonObject go = json(call("POST", "rest/users/v2/contractgo", token, "{\"mailAddress\":\"alice@example.com\",\"password\":\"pass1234\","
                + "\"orderId\":\"o1\",\"packageName\":\"p\",\"productId\":\"p.pro.subscription\",\"purchaseToken\":\"t1\"}"));
        assertEquals(alice.cocoaid, go.get("newapplyId").getAsString());
        assertTrue(alice.paid && go.has("expires_date"));

        // The photo and face are seeded straight into the server, not through the API.
        Node photo = server.addFile(alice, null, "face.jpg", new byte[]{9}, "2023-01-02 03:04:05");
        Face face = server.addFace(alice, "Mom", photo);
        // The face list links the face to the photo it was seeded with, and a feed by that face
        // finds the photo.
        JsonObject f = json(call("GET", "rest/recognition/v2/face?reload=on", token, null)).getAsJsonArray("faceList").get(0).getAsJsonObject();
        assertEquals(photo.id, f.get("fileId").getAsString());
        String byFace = "rest/storage/v2/feed?reload=on&showlimit=200&page=1&sort=6&option=&q=" + enc("searchFaceId=" + face.id);
        assertEquals("1", json(call("GET", byFace, token, null)).get("fileCount").getAsString());

        String files = filesFolderId(token);
        // One file goes into the contacts folder, then a folder is created in the files folder
        // through the API.
        server.addFile(alice, server.contactsFolder(alice), "アドレス帳_a_202401021530_3.xml", "<x/>".getBytes(StandardCharsets.UTF_8), null);
        JsonObject made = json(call("POST", "rest/storage/v2/folders/" + files, token, "{\"title\":\"MyPocket_agile\"}"));
        // The files folder listing is expected to hold three entries, with the new folder second
        // and marked folderKind 1.
        JsonObject list = json(call("GET", "rest/storage/v2/feed?reload=on&showlimit=200&page=1&option=&q=" + enc("searchFolderId=" + files), token, null));
        assertEquals("3", list.get("fileCount").getAsString());
        JsonObject second = list.getAsJsonArray("files").get(1).getAsJsonObject();
        assertEquals(made.get("folderId").getAsString(), second.get("fileId").getAsString());
        assertEquals("1", second.get("folderKind").getAsString());
    }

    @Test
    public void authErrors() throws Exception {
        // Missing and unknown bearer tokens get the same 401 code.
        assertError(call("GET", "rest/users/v2/user?reload=on", null, null), 401, "MPRS1274E");
        assertError(call("GET", "rest/storage/v2/feed?q=", "not-a-token", null), 401, "MPRS1274E");
        String token = login("alice", "pass1234");
        // expireTokens makes the token from the login just before fail on the next call.
        server.expireTokens(alice);
        assertError(call("GET", "rest/recognition/v2/face?reload=on", token, null), 401, "MPRS1274E");
        // An error code set on the account is returned by the token endpoint, with 401, instead of
        // a token.
        alice.loginError = "MPRS1870E";
        assertError(token("alice", "pass1234", "1"), 401, "MPRS1870E");
    }
}
