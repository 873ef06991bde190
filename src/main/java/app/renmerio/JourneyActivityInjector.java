package app.renmerio;

import app.config2.FlavourProvider;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.feature.ralrilin.parent.RalriLinActivity;
import postsales.PostSalesRepository;
import injection.Injector;

/**
 * Field setters for RalriLinActivity; each writes one field and checks nothing, so null is
 * stored as given.
 */
public final class JourneyActivityInjector implements Injector<RalriLinActivity> {
  public static void injectJourneyState(RalriLinActivity instance, FlavourProvider journeyState) {
    instance.flavourProvider = journeyState;
  }

  public static void injectSettings(RalriLinActivity instance, PostSalesRepository settings) {
    instance.postSalesRepository = settings;
  }

  public static void injectPreferences(RalriLinActivity instance, PreferencesManager preferences) {
    instance.preferencesManager = preferences;
  }
}
