package jp.co.ralsanor.mypocket.cloud.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.io.File;
import java.nio.file.Files;
import jp.co.ralsanor.mypocket.cloud.activities.MaintenanceActivity;
import jp.co.ralsanor.mypocket.cloud.activities.TermsAgreementActivity;
import jp.co.ralsanor.mypocket.cloud.forceupdate.ForceUpdateActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash on a new install: terms; with a maintenance message: maintenance; with a newer build: force update. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    @After
    public void clearConfig() {
        System.clearProperty("mypocket.remoteconfig");
    }

    private String next() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent started = shadowOf(splash).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    private static void remoteConfig(String json) throws Exception {
        File file = File.createTempFile("remoteconfig", ".json");
        Files.writeString(file.toPath(), json);
        System.setProperty("mypocket.remoteconfig", file.getPath());
    }

    @Test
    public void newInstallOpensTheTermsAgreement() {
        assertEquals(TermsAgreementActivity.class.getName(), next());
    }

    @Test
    public void maintenanceMessageOpensMaintenance() throws Exception {
        remoteConfig("{\"maintenance_message\": \"Down for maintenance\"}");
        assertEquals(MaintenanceActivity.class.getName(), next());
    }

    @Test
    public void newerBuildOpensForceUpdate() throws Exception {
        remoteConfig("{\"force_update_android\": {\"buildNo\": 155, \"title\": \"Update\", \"message\": \"Please update\"}}");
        assertEquals(ForceUpdateActivity.class.getName(), next());
    }
}
