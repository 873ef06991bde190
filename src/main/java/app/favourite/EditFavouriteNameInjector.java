/*
 * Dagger members injector: injectMembers takes one PreferencesManager from its provider and writes
 * it into the presentation's package-private preferences field, which onFieldClicked later reads.
 */
package app.favourite;

import com.selridex.app.persistence.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFavouriteNameInjector implements MembersInjector<EditFavouriteNamePresentation> {
  private final Provider<PreferencesManager> preferencesProvider;

  public EditFavouriteNameInjector(Provider<PreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(EditFavouriteNamePresentation instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(EditFavouriteNamePresentation instance,
      PreferencesManager preferences) {
    // A plain field assignment, so the presentation must already exist and any earlier value is
    // replaced.
    instance.preferences = preferences;
  }
}
