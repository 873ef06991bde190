/*
 * Sets up the process at start: it records itself as the static instance, builds the Dagger graph,
 * starts Koin with the shared layer's modules and API settings, then starts the SDKs the graph
 * provides. Screens reach the graph, the Koin application and the in-memory data holder through
 * the static instance, which is null until onCreate has run.
 */
package com.selridex.app;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.firstgreatwestern.BuildConfig;
import com.firstgreatwestern.R;
import com.google.firebase.FirebaseApp;
import com.selridex.app.persistence.AppDataHolder;
import com.selridex.myaccount.addrailcardmodule.SessionPrefs;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

import java.util.Arrays;

import app.config2.BuildConfigProvider;
import app.config2.FlavourProviderImpl;
import app.di4.AppComponent;
import app.di4.DaggerAppComponent;
import app.di4.GwrTargetRoute;
import di.AppContextHolder;
import di.AppModules;
import di.NetworkModules;
import kmm.config.KmmConfig;

/**
 * The application: holds the Dagger component, the Koin container of the shared layer and the
 * in-memory booking state, and runs the start-up work (remote-config defaults, push and feedback
 * SDKs).
 */
public class App extends Application implements HasAndroidInjector {

    /**
     * Set in onCreate, so every static getter below returns null before then.
     */
    public static App instance;

    /**
     * Static and starting at 0, so all readers share one count and it lasts as long as the
     * process.
     */
    private static final MutableLiveData<Integer> unreadCount = new MutableLiveData<>(0);

    private AppComponent appComponent;
    private KoinApplication coordinator;
    private final AppDataHolder dataHolder = new AppDataHolder();

    public static App getInstance() {
        return instance;
    }

    public static App get() {
        return instance;
    }

    public static App getApplication() {
        return instance;
    }

    /**
     * Unread inbox messages, read by the inbox badge.
     */
    public static LiveData<Integer> getUnreadCount() {
        return unreadCount;
    }

    public static String getBackendApiKey() {
        // Reads through the static instance, so it may only be called after onCreate has set it.
        return instance.getString(R.string.backend_api_key);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance must be set before the KmmConfig below, since getBackendApiKey reads the
        // key through it.
        instance = this;
        AppContextHolder.INSTANCE.setAppContext(this);
        FirebaseApp.initializeApp(this);

        // The graph is built before the remote-config, marketing and feedback calls below, which
        // all go through it.
        appComponent = DaggerAppComponent.builder().application(this).build();
        // The account screens read the brand (toc) from the session prefs to show its own items.
        new SessionPrefs(this).setToc(new FlavourProviderImpl(new BuildConfigProvider()).getFlavour());

        // The Koin application is assembled here and only registered globally by startKoin below,
        // so global Koin lookups work only after that line.
        coordinator = KoinApplication.Companion.init();
        KoinExtKt.androidContext(coordinator, this);
        // The shared layer's Ktor client talks to the app's API server (ApiConfig) with the app's key and version;
        // the delay-repay site links back through the app's own link scheme.
        KmmConfig kmmConfig = new KmmConfig(getBackendApiKey(), "ANDROID", BuildConfig.VERSION_NAME,
                new GwrTargetRoute().getRouteName() + "://");
        coordinator.modules(Arrays.asList(AppModules.INSTANCE.getWalletModule(), AppModules.INSTANCE.getMainModule(),
                NetworkModules.INSTANCE.networkModule(kmmConfig)));
        GlobalContext.INSTANCE.startKoin(coordinator);

        // Remote config: in-app defaults are set and a fetch started when the provider is made.
        appComponent.remoteConfigProvider();
        appComponent.marketingCloudInitializer().initializeSdk();
        appComponent.apptentiveFeedback().register(this);
    }

    /**
     * Injects the screens that use dagger-android (the account screens) with their bound injector.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return appComponent.androidInjector();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public KoinApplication getCoordinator() {
        return coordinator;
    }

    public AppDataHolder getDataHolder() {
        return dataHolder;
    }
}
