/*
 * The injection interface whose single method fills RalriLinActivity's injected fields.
 */
package app.ralrilin;

import com.selridex.feature.ralrilin.parent.RalriLinActivity;

/**
 * Injects the change-of-journey activity; built from RalriLinHelper, which holds the activity.
 */
public interface RalriLinComponent {
    void inject(RalriLinActivity activity);
}
