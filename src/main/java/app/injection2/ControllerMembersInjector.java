/*
 * Fills two fields of a PiddDetailsFragment. injectMembers resolves a PiddDetailsViewModel and a
 * SelvoDorView from its providers and stores them through the static inject methods, assigning the
 * view model first.
 */
package app.injection2;

import dagger.MembersInjector;
import dashboard.SelvoDorView;
import javax.inject.Provider;

public final class ControllerMembersInjector implements MembersInjector<PiddDetailsFragment> {
  private final Provider<PiddDetailsViewModel> viewModelProvider;
  private final Provider<SelvoDorView> parentControllerProvider;

  public ControllerMembersInjector(Provider<PiddDetailsViewModel> viewModelProvider, Provider<SelvoDorView> parentControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.parentControllerProvider = parentControllerProvider;
  }

  @Override
  public void injectMembers(PiddDetailsFragment instance) {
    // Each provider is resolved right before its field is set, so a failing view model provider
    // leaves parentController unassigned.
    injectViewModel(instance, this.viewModelProvider.get());
    injectParentController(instance, this.parentControllerProvider.get());
  }

  public static void injectParentController(PiddDetailsFragment instance, SelvoDorView parentController) {
    // Writes the field directly, so parentController must stay visible to this package and
    // PiddDetailsFragment must remain in app.injection2.
    instance.parentController = parentController;
  }

  public static void injectViewModel(PiddDetailsFragment instance, PiddDetailsViewModel viewModel) {
    // Assigns the view model field directly, which has the same visibility requirement as the
    // parent controller field.
    instance.piddDetailsViewModel = viewModel;
  }
}
