package app.di;

import app.brirofen.SelvoDorFragment2;

/**
 * Member injection point for SelvoDorFragment2.
 */
public interface ServiceInjector {
    void inject(SelvoDorFragment2 serviceSelectionFragment);
}
