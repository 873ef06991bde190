/*
 * Dagger members injector that takes one EditFavouriteNamePresentation from its provider and
 * stores it in the fragment's package-private presentation field, which onCreateDialog uses right
 * after injectDependencies.
 */
package app.favourite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteStopDialogInjector implements MembersInjector<FavouriteStopDialogFragment> {
  private final Provider<EditFavouriteNamePresentation> presentationProvider;

  public FavouriteStopDialogInjector(Provider<EditFavouriteNamePresentation> presentationProvider) {
    this.presentationProvider = presentationProvider;
  }

  @Override
  public void injectMembers(FavouriteStopDialogFragment instance) {
    injectPresentation(instance, presentationProvider.get());
  }

  public static void injectPresentation(FavouriteStopDialogFragment instance,
      EditFavouriteNamePresentation presentation) {
    // Plain assignment; any existing presentation is replaced.
    instance.presentation = presentation;
  }
}
