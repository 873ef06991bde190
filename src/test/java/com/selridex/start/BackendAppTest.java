package com.selridex.start;

import app.revieworder.SharedDataStore;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the app against the backend replacement: the backend and the
 * in-memory key store come up before the first test; Koin stops after each, as each test makes a
 * new application and the app starts Koin in its onCreate, once per process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendAppTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendProcess.start();
        FakeAndroidKeyStore.install();
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The extras chosen on the seats-and-extras step are kept app-wide (a static store), beyond one application. */
    @After
    public void clearChosenExtras() {
        SharedDataStore.clearAll();
    }
}
