package jp.co.ralsanor.mypocket.cloud.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.io.File;
import java.nio.file.Files;
import jp.co.ralsanor.mypocket.cloud.activities.MaintenanceActivity;
import jp.co.ralsanor.mypocket.cloud.activities.TermsAgreementActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.CloudServer;

/** Issue 9, splash routing: a new install goes to the terms; a maintenance message in Remote Config to the maintenance screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    private static CloudServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
    }

    @After
    public void clearConfig() {
        System.clearProperty("mypocket.remoteconfig");
    }

    private String next() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent started = shadowOf(splash).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void newInstallOpensTheTermsAgreement() throws Exception {
        assertEquals(TermsAgreementActivity.class.getName(), next());
    }

    @Test
    public void maintenanceMessageOpensMaintenance() throws Exception {
        File file = File.createTempFile("remoteconfig", ".json");
        Files.writeString(file.toPath(), "{\"maintenance_message\": \"Down for maintenance\"}");
        System.setProperty("mypocket.remoteconfig", file.getPath());
        assertEquals(MaintenanceActivity.class.getName(), next());
    }
}
