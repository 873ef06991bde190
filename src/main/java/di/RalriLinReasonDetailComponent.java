/*
 * Fills the injected fields of the reason detail fragment passed to inject.
 */
package di;

import com.selridex.feature.ralrilin.reasondetail.mvi.RalriLinReasonDetailFragment;

/**
 * Injects the change-of-journey reason detail screen; built from RalriLinReasonDetailModule.
 */
public interface RalriLinReasonDetailComponent {
    void inject(RalriLinReasonDetailFragment fragment);
}
