package dashboard;

import analytics.AnalyticsManager;
import s60.b_2;

/**
 * Sets only the analytics field on JalviTorController.
 */
public final class SelvoDorFragmentInjector implements b_2<JalviTorController> {
    public static void injectRepository(JalviTorController instance, AnalyticsManager newRepository) {
        instance.analytics = newRepository;
    }
}
