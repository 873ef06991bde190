/*
 * Dependency graph entry for the claims screen; its only job is field injection of that fragment.
 */
package app.fenrifen;

import com.selridex.feature.welvidex.claims.mvi.WelviDexClaimsFragment;

/**
 * The delay repay claims screen's subcomponent, made from its DelayRepayClaimsModule.
 */
public interface WelviDexClaimsComponent {
  void inject(WelviDexClaimsFragment fragment);
}
