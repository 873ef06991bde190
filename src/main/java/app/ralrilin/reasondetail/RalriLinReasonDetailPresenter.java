/*
 * Presenter contract for the reason-detail screen: it supplies a title and handles a selected
 * reason intent.
 */
package app.ralrilin.reasondetail;

import app.styles.BaseFragmentView;
import com.selridex.feature.ralrilin.reasondetail.mvi.RalriLinReasonDetailIntent;

public interface RalriLinReasonDetailPresenter extends BaseFragmentView<RalriLinReasonDetailView> {
    String getTitle();

    void onReasonSelected(RalriLinReasonDetailIntent intent);
}
