package jp.co.ralsanor.mypocket.cloud.subscription;

import com.android.billingclient.api.BillingStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import server.CloudServer;

/** The subscription tests' common ground: the server replacement, a user not logged in, no purchase left behind. */
public abstract class NewUserTest {
    static CloudServer server;

    @BeforeClass
    public static void seed() {
        server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
    }

    /** A new user: not logged in. */
    @Before
    public void loggedOut() {
        app.api.ApiCaller.INSTANCE.clear();
    }

    @After
    public void unpaid() {
        BillingStandIn.clear();
    }
}
