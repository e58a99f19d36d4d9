/*
 * Checks the move from the old Realm file to the default one at start-up. The test deletes the
 * default file and writes one CloudFile into a Realm opened under the old name with the same key.
 * It then calls onCreate on the Robolectric application again. Afterwards the old file must be
 * gone and the default Realm must hold that record.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.files.CloudFile;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.io.File;
import java.util.Date;
import jp.co.ralsanor.mypocket.cloud.MainApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An install that holds a default.realm gets its records in default2.realm at the start, and the old file goes. */
@RunWith(RobolectricTestRunner.class)
public class RealmMigrationTest {
    @Test
    public void oldRealmIsCopiedThenDeleted() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        RealmConfiguration oldConfig = RealmConfigFactory.createConfig("default.realm", RealmConfigFactory.keyBytes);
        RealmConfiguration newConfig = Realm.getDefaultConfiguration();
        new File(newConfig.getPath()).delete(); // as on an install from before default2.realm
        Realm old = Realm.getInstance(oldConfig);
        old.executeTransaction(r -> r.copyToRealm(new CloudFile("old.jpg", new Date(1000))));
        // The old Realm is closed first, so onCreate can open, copy and delete its file.
        old.close();

        app.onCreate();

        assertFalse(new File(oldConfig.getPath()).exists());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(CloudFile.class).equalTo("fileName", "old.jpg").findAll().size());
        realm.close();
    }
}
