/*
 * Runs the station search presenter, and one raw API call, over HTTP against a local backend
 * process that is started once for the class. railApi rebuilds the client stack by hand: content
 * type, logging, a pass-through chain step and app version interceptors, then Gson conversion.
 * Call adaptation goes first through the status code adapter, then through the RxJava one.
 * Presenter results arrive through a recording view and are awaited by pumping the main looper,
 * while the raw call is awaited on the test thread.
 */
package app.rail.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.auth.AppVersionInterceptor;
import app.auth.ContentTypeInterceptor;
import app.auth.OkHttpClientBuilderImpl;
import app.di4.StatusCodeCallAdapterFactory;
import com.google.gson.Gson;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.search.LocationSearchRequest;
import com.selridex.net.models.UnsupportedLocationError;
import com.selridex.start.BackendProcess;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import search.presenters.LocationSearchPresenter;

/** The network layer against the backend stand-in (stubs/backend), started on a free port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirstGroupApi2BackendTest {
    /**
     * Read once after the backend has started; railApi() depends on it, so no test may build the
     * API before startBackend has run.
     */
    private static String origin;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendProcess.start();
        origin = System.getProperty("app.backend.origin");
    }

    /** The client and Retrofit builder as ServiceModule makes them (ServiceModule and its
     * ApiKeyInterceptor wait for App to compile, so the key interceptor's place is left to a pass-through). */
    private static RailApi railApi() {
        OkHttpClientBuilderImpl client = new OkHttpClientBuilderImpl(new ContentTypeInterceptor(),
                new HttpLoggingInterceptor(), chain -> chain.proceed(chain.request()), new AppVersionInterceptor("1.0"));
        Gson gson = new Gson();
        // Retrofit needs a base URL ending in a slash, and relative endpoint paths then resolve
        // under /api/v3/.
        return new Retrofit.Builder().baseUrl(origin + "/api/v3/").client(client.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new StatusCodeCallAdapterFactory(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(RailApi.class);
    }

    @Test
    public void stationSearchShowsTheMatchingStationsOfTheBackend() throws Exception {
        List<FirstGroupLocationResult> loaded = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        SearchView2Recorder view = new SearchView2Recorder(loaded, errors);
        // The supplier always hands the presenter the same fixed session string.
        LocationSearchPresenter presenter = new LocationSearchPresenter(view, railApi(), null, () -> "session");

        presenter.searchLocationsByRequest(new LocationSearchRequest("bristol"));
        // Waits at most 200 rounds of 25 ms, about five seconds, and stops as soon as either list
        // gets an entry.
        for (int i = 0; i < 200 && loaded.isEmpty() && errors.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        // Errors are checked first, so a failure reports the error rather than an index exception
        // on an empty loaded list.
        assertTrue("errors: " + errors, errors.isEmpty());
        List<String> crs = new ArrayList<>();
        for (FirstGroupLocation location : loaded.get(0).getFirstGroupLocations()) {
            assertTrue(location.getTitle(), location.getTitle().startsWith("Bristol"));
            crs.add(location.getCrs());
        }
        // Every title must start with "Bristol", and the codes BRI and BPW must both be among the
        // results.
        assertTrue(crs.toString(), crs.contains("BRI") && crs.contains("BPW"));
        // The provider list must be exactly the single entry the backend returns.
        assertEquals(List.of("stand-in-data"), loaded.get(0).getProviders());
    }

    @Test
    public void aPlaceSearchOutsideTheCoveredAreaFailsAsUnsupportedLocation() {
        // The coordinates lie outside the area the backend covers, so the Single must fail with
        // UnsupportedLocationError. test() subscribes, and awaitDone blocks the test thread for up
        // to ten seconds.
        railApi().nearbyLocations("bristol", 40.0, -74.0, "session").test()
                .awaitDone(10, TimeUnit.SECONDS)
                .assertError(UnsupportedLocationError.class);
    }
}
