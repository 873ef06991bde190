package com.selridex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.firstgreatwestern.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.deeplink.DeepLinkHandlerActivity;
import com.selridex.main.controller.BottomBarHostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app's links: a link to a tab opens the bottom bar on that tab. */
public class DeepLinkTest extends BackendAppTest {

    @Test
    public void liveTimesLinkOpensTheDeparturesTab() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gwr://livetimes"));
        // setup() takes the handler through create, start and resume, so it has already acted on
        // the link when get() returns.
        DeepLinkHandlerActivity handler = Robolectric.buildActivity(DeepLinkHandlerActivity.class, link).setup().get();
        Intent next = shadowOf(handler).getNextStartedActivity();
        assertEquals(BottomBarHostActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(handler.isFinishing());

        BottomBarHostActivity host = Robolectric.buildActivity(BottomBarHostActivity.class, next).setup().get();
        // Runs the work queued on the main looper, so any tab selection the host posts has
        // happened before the bar is read.
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView bar = host.findViewById(R.id.bottom_navigation);
        assertEquals(host.getString(R.string.bottom_menu_departures), bar.getMenu().findItem(bar.getSelectedItemId()).getTitle().toString());
    }
}
