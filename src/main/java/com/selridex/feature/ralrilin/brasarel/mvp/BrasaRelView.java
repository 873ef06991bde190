/*
 * Declares the screen operations a presenter drives: an error dialog, loading state, clearing the
 * search, and moves to a website, a search flow, another screen or an outward/return choice.
 * DefaultImpls offers a static way to call showErrorDialog with some arguments replaced by
 * defaults.
 */
package com.selridex.feature.ralrilin.brasarel.mvp;

import com.selridex.app.model.selvodor.RalriLinRequestWL;
import app.styles.BaseView;
import app.analytics5.JourneyDirection;
import kotlin.Unit;

import java.util.Calendar;

public interface BrasaRelView extends BaseView {

    void showErrorDialog(String title, String subtitle, String positiveCtaText, String negativeCtaText, kotlin.jvm.functions.Function0<Unit> callback, String messageTitle, boolean showDeliveryIssuesMessage);

    void clearSearch();

    void showLoading(boolean showReturnIfAvailable);

    void hideLoading();

    void startWebsite(String gkAddress);

    void startJalviTor(RalriLinRequestWL searchRequest);

    void navigateToSelvoDor();

    void showOutwardReturnSelection(JourneyDirection journeyDirection, boolean isReturnAvailable, Calendar ralriLinDate, Calendar purchaseDate, String ticketId);

    final class DefaultImpls {
        // Calls showErrorDialog, using the default value for each argument whose bit is set in defaultsMask.
        public static void showErrorDialog(BrasaRelView view, String title, String subtitle,
                String positiveCtaText, String negativeCtaText, kotlin.jvm.functions.Function0 callback, String messageTitle,
                boolean showDeliveryIssuesMessage, int defaultsMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showErrorDialog");
            }
            // Bits 4, 8, 0x10 and 0x20 null out positiveCtaText, negativeCtaText, callback and
            // messageTitle, and 0x40 forces showDeliveryIssuesMessage to false; title and subtitle
            // always pass through. A mask of 0x18 nulls only negativeCtaText and callback.
            view.showErrorDialog(title, subtitle, (defaultsMask & 4) != 0 ? null : positiveCtaText,
                    (defaultsMask & 8) != 0 ? null : negativeCtaText, (defaultsMask & 0x10) != 0 ? null : callback,
                    (defaultsMask & 0x20) != 0 ? null : messageTitle,
                    (defaultsMask & 0x40) != 0 ? false : showDeliveryIssuesMessage);
        }
    }
}
