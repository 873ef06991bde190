/*
 * Dependency graph entry for the journey selection screen, exposing one method that fills the
 * fragment's injected fields.
 */
package app.fenrifen;

import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionFragment;

/**
 * The delay repay journey selection's subcomponent, made from its WelviDexJourneySelectionModule.
 */
public interface WelviDexJourneySelectionComponent {
  void inject(WelviDexJourneySelectionFragment fragment);
}
