/*
 * Dagger factory for SavedPlacesPresentation. get hands all four providers to newPresentation,
 * which asks each one for a value exactly once and calls the constructor, so every get builds a
 * new presentation. Whether the activity, navigator, layout manager and adapter are shared between
 * presentations depends on how those providers are scoped.
 */
package app.savedplaces;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Provider;

import app.placenavigation.SavedPlacesNavigator;

import dagger.internal.Factory;

public final class SavedPlacesPresentationFactory implements Factory<SavedPlacesPresentation> {
  private final Provider<Activity> activityProvider;

  private final Provider<SavedPlacesNavigator> navigatorProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<SavedPlacesCategoryAdapter> adapterProvider;

  public SavedPlacesPresentationFactory(Provider<Activity> activityProvider,
      Provider<SavedPlacesNavigator> navigatorProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<SavedPlacesCategoryAdapter> adapterProvider) {
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SavedPlacesPresentation get() {
    return newPresentation(activityProvider, navigatorProvider, layoutManagerProvider, adapterProvider);
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static SavedPlacesPresentationFactory create(Provider<Activity> activityProvider,
      Provider<SavedPlacesNavigator> navigatorProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<SavedPlacesCategoryAdapter> adapterProvider) {
    return new SavedPlacesPresentationFactory(activityProvider, navigatorProvider, layoutManagerProvider, adapterProvider);
  }

  public static SavedPlacesPresentation newPresentation(Provider<Activity> activityProvider,
      Provider<SavedPlacesNavigator> navigatorProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<SavedPlacesCategoryAdapter> adapterProvider) {
    // Arguments follow the constructor's order; the adapter obtained here is the one the
    // presentation later registers itself on as category listener and attaches to the icon list,
    // with the layout manager from the same call.
    return new SavedPlacesPresentation(activityProvider.get(), navigatorProvider.get(), layoutManagerProvider.get(), adapterProvider.get());
  }
}
