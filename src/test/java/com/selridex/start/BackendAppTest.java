/*
 * Gives every backend-driven test class the same Robolectric runner. It also clears, after each
 * test, state that lives in statics and would otherwise carry from one test's application into the
 * next.
 */
package com.selridex.start;

import app.revieworder.SharedDataStore;
import com.selridex.myaccount.addrailcardmodule.SessionPrefs;
import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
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

    /**
     * Runs for every subclass, but BackendProcess.start returns at once when a backend is already
     * running, so one backend serves the whole JVM.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendProcess.start();
        FakeAndroidKeyStore.install();
    }

    /** The session store is one per process in the app; each test makes a new application, so it starts again with it. */
    @Before
    public void newSessionStore() throws Exception {
        // Clears the private static instance by reflection so the next use builds a new store;
        // renaming that field makes this throw NoSuchFieldException.
        Field instance = SessionPrefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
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

    /** FileProvider keeps each authority's roots in a static cache, which would outlive this test's files folder. */
    @After
    public void forgetFileProviderRoots() throws Exception {
        // JUnit 4 gives no order among these @After methods, so each cleanup must stand alone;
        // this one empties the private static sCache map in place.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
