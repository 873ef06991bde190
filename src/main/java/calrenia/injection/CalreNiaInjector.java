package calrenia.injection;

import com.selridex.feature.calrenia.parent.CalreNiaActivity;

/**
 * Fills the dependencies of an already created CalreNiaActivity instance.
 */
public interface CalreNiaInjector {
  void inject(CalreNiaActivity activity);
}
