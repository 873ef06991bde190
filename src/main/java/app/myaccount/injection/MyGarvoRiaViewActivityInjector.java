package app.myaccount.injection;

import com.selridex.myaccount.MyGarvoRiaViewActivity;

import app.util3.CrashReporter;

public final class MyGarvoRiaViewActivityInjector {

    /**
     * A CrashReporter is assigned to the presenter field.
     */
    public static void injectGarvoRiaStore(MyGarvoRiaViewActivity instance, CrashReporter garvoRiaStore) {
        instance.presenter = garvoRiaStore;
    }
}
