package com.selridex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.firstgreatwestern.R;
import com.selridex.feature.refunds.galreno.mvp.GalreNoFragment;
import com.selridex.feature.refunds.parent.RefundsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The refund flow as the ticket details screen starts it (request 402): a trip that can't be
 * refunded opens the refund-unavailable step.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundFlowTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendProcess.start();
        FakeAndroidKeyStore.install();
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aTripThatCannotBeRefundedOpensTheUnavailableStep() {
        Activity ticketDetails = Robolectric.buildActivity(Activity.class).setup().get();
        RefundsActivity.Companion.launchForResult(ticketDetails, null, null, "T1", false);
        ShadowActivity.IntentForResult started = shadowOf(ticketDetails).getNextStartedActivityForResult();
        assertEquals(402, started.requestCode);

        RefundsActivity refunds = Robolectric.buildActivity(RefundsActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment host = refunds.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        assertTrue(host.getChildFragmentManager().getFragments().get(0) instanceof GalreNoFragment);
    }
}
