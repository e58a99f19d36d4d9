/*
 * Looks up the backup folder twice against the shared test cloud server. The first lookup must
 * create the folder under the files folder, and the second must return the same id. Class setup
 * registers one account and points the API base property at the server. The test then stores that
 * account's credentials and refreshes the token, so both requests run as that account.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Account;
import server.CloudServer;
import server.Node;

/**
 * Backup J5: the upload folder is looked up under "ファイル"; when "MyPocket_agile" is absent it
 * is created there, and a second lookup finds the same folder instead of creating another.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadFolderBootstrapTest {
    static CloudServer cloud;
    static Account account;

    @BeforeClass
    public static void startServer() throws Exception {
        cloud = app.account.TestCloud.INSTANCE.getServer();
        account = cloud.addAccount("folder01", "demo1234", null);
        System.setProperty("mypocket.api.base", cloud.baseUrl());
    }


    @Test
    public void createsTheAgileFolderOnceThenFindsIt() throws Exception {
        app.api.ApiCaller.INSTANCE.storeCredentials("folder01", "demo1234", "1");
        app.api.ApiCaller.INSTANCE.refreshToken(null);

        // runBlocking is called from Java with an empty context and a lambda that receives the
        // continuation, which runs the suspending requestBackupId to completion on this thread.
        // The Pair's first element is the folder id.
        kotlin.Pair<?, ?> first = kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new api.ApiRequest(24).requestBackupId(cont));
        String folderId = (String) first.getFirst();
        assertFalse(folderId.isEmpty());
        Node folder = account.node(folderId);
        assertEquals("MyPocket_agile", folder.name);
        assertEquals(CloudServer.FILES_FOLDER, folder.parent.name);

        kotlin.Pair<?, ?> second = kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new api.ApiRequest(24).requestBackupId(cont));
        assertEquals(folderId, second.getFirst());
        // Counting children by name catches a second lookup that created a duplicate folder but
        // still returned the first id, which the id comparison alone would miss.
        assertEquals(1, cloud.filesFolder(account).children.stream().filter(n -> n.name.equals("MyPocket_agile")).count());
    }
}
