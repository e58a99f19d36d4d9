/*
 * Runs the app's storage API against a local JDK HTTP server that logs each request and answers by
 * path and bearer token. One handler serves the whole class: the token path gives a fresh token, a
 * stale bearer gets a 401 with an error body, and anything else gets a two-entry folder listing.
 * The first test checks the outgoing request line, the headers and the parsed listing. The second
 * stores a stale token and checks that ApiCaller.execute fetches a new token and replays the call.
 */
package app.cloud.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import app.api.ApiCaller;
import jp.co.ralsanor.mypocket.cloud.entities.response.SearchFolderListData;

/**
 * The storage API as the app builds it (CloudApi, CloudStorageApi, ResponseDeserializer) against a
 * JDK HTTP server on 127.0.0.1, with the base URL setting pointed at it: the folder listing goes
 * out with the app's method, path, query and headers, and its JSON is parsed; a 401 makes the
 * token holder log in again and replay the call.
 */
public class CloudApiTest {
    /**
     * Holds the base URL setting in force before the class; stopServer puts it back.
     */
    private static String previous;
    // One server for the class: the app builds its API objects once, with the base URL of that time.
    private static HttpServer server;
    /**
     * Filled on the server's handler thread as "method URI | Authorization | X-Authorization |
     * X-WSSE present", and emptied before each test.
     */
    private static final List<String> requests = new ArrayList<>();

    @Before
    public void clearRequests() {
        requests.clear();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the base URL is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " | " + auth
                    + " | " + exchange.getRequestHeaders().getFirst("X-Authorization")
                    + " | " + (exchange.getRequestHeaders().getFirst("X-WSSE") != null));
            String path = exchange.getRequestURI().getPath();
            int status = 200;
            String body;
            if (path.equals("/rest/users/v2/token")) {
                body = "{\"token\":\"fresh\",\"issued\":\"2024-01-01T00:00:00+09:00\"}";
            } else if ("Bearer stale".equals(auth)) {
                status = 401;
                body = "{\"errors\":{\"code\":\"MPRS1274E\",\"message\":\"expired\"}}";
            } else {
                // The second, empty file entry is expected to be dropped in parsing: the test
                // finds one file although fileCount says 2.
                body = "{\"fileCount\":\"2\",\"page\":\"1\",\"showLimit\":\"200\",\"files\":["
                        + "{\"fileId\":\"10\",\"fileName\":\"ファイル\",\"folderKind\":\"1\"},{}]}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
            // The length is counted in UTF-8 bytes, which differs from the string length because
            // of the Japanese file name.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        previous = System.getProperty(ApiHost.PROPERTY);
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        if (previous != null) System.setProperty(ApiHost.PROPERTY, previous); else System.clearProperty(ApiHost.PROPERTY);
    }

    @Test
    public void folderListingGoesOutAndIsParsed() {
        ApiCaller.INSTANCE.storeToken("tok");
        S8.Q_2<SearchFolderListData> response = CloudApi.storageApi()
                .searchFeed("Bearer " + ApiCaller.token, "AccessKey=\"KEY\"", "on", "200", "1", "searchFolderId=", "")
                .g();

        assertEquals(200, response.a.code());
        // The "=" in the q value goes out encoded as %3D, and no X-WSSE header is sent.
        assertEquals("GET /rest/storage/v2/feed?reload=on&showlimit=200&page=1&q=searchFolderId%3D&option="
                + " | Bearer tok | AccessKey=\"KEY\" | false", requests.get(0));
        SearchFolderListData data = response.b;
        assertNotNull(data);
        assertEquals("2", data.getFileCount());
        assertEquals(1, data.getFiles().size());
        assertEquals("ファイル", data.getFiles().get(0).getFileName());
    }

    @Test
    public void expiredTokenIsRenewedAndTheCallReplayed() {
        ApiCaller.INSTANCE.storeCredentials("user1", "secret", "1");
        ApiCaller.INSTANCE.storeToken("stale");
        CloudStorageApi api = CloudApi.storageApi();
        S8.Q_2<SearchFolderListData> response = ApiCaller.INSTANCE.execute(
                api.searchFeed("Bearer " + ApiCaller.token, "K", "on", "200", "1", "searchFolderId=", ""),
                (kotlin.jvm.functions.Function0<Object>) () -> api.searchFeed(
                        "Bearer " + ApiCaller.token, "K", "on", "200", "1", "searchFolderId=", "").g());

        assertEquals(200, response.a.code());
        assertEquals("fresh", ApiCaller.token);
        assertEquals("fresh", auth.AuthState.accessToken);
        // Three requests reach the server: the call with the stale token, the token request, and
        // the replay made by the lambda.
        assertEquals(3, requests.size());
        // The token request carries neither a bearer token nor an access key, only X-WSSE.
        assertEquals("GET /rest/users/v2/token?mode=1 | null | null | true", requests.get(1));
        assertEquals("2", response.b.getFileCount());
    }
}
