package dashboard;

import analytics.AnalyticsManager;
import dagger.MembersInjector;

/**
 * Sets only the analytics field on JalviTorController.
 */
public final class SelvoDorFragmentInjector implements MembersInjector<JalviTorController> {
    public static void injectRepository(JalviTorController instance, AnalyticsManager newRepository) {
        instance.analytics = newRepository;
    }
}
