package dashboard;

import app.analytics7.AnalyticsManager;

/**
 * Sets only the analytics field on JalviTorController.
 */
public final class SelvoDorFragmentInjector {
    public static void injectRepository(JalviTorController instance, AnalyticsManager newRepository) {
        instance.analytics = newRepository;
    }
}
