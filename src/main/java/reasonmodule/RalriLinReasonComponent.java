/*
 * Has one entry point, which fills the reason fragment's injected fields from the component's
 * graph.
 */
package reasonmodule;

import com.selridex.feature.ralrilin.reason.mvp.RalriLinReasonFragment;

/**
 * Injects the change-of-journey reason screen; built from RalriLinReasonModule, which holds the fragment.
 */
public interface RalriLinReasonComponent {
    void inject(RalriLinReasonFragment fragment);
}
