/*
 * Screen contract for reason details. It shows two titles, two primary texts with a primary action
 * callback, a secondary text and a visibility flag, and it shows or hides loading.
 */
package app.ralrilin.reasondetail;

import app.styles.BaseView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RalriLinReasonDetailView extends BaseView {
    void showReasonDetails(String title, String title2, String primaryText, String primaryText2,
                           Function0<Unit> onPrimaryAction, String secondaryText,
                           boolean isSecondaryLinkVisibleOnAllDevices);

    void hideLoading();

    void showLoading(boolean loading);
}
