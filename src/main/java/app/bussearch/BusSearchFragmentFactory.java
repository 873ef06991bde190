/*
 * Dagger factory that builds a BusSearchFragment from four providers. create only stores the
 * providers. Each get call reads every provider and constructs a new fragment, so this factory
 * caches nothing. newInstance does the same work statically for callers that already hold the
 * providers.
 */
package app.bussearch;

import android.app.Activity;
import android.content.Context;

import app.presenter.BusSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusSearchFragmentFactory implements Factory<BusSearchFragment> {

   private final Provider<Context> contextProvider;
   private final Provider<Activity> activityProvider;
   private final Provider<BusSearchPresenter> presenterProvider;
   private final Provider<BusServicesAdapter> adapterProvider;

   public BusSearchFragmentFactory(Provider<Context> contextProvider,
                                   Provider<Activity> activityProvider,
                                   Provider<BusSearchPresenter> presenterProvider,
                                   Provider<BusServicesAdapter> adapterProvider) {
      this.contextProvider = contextProvider;
      this.activityProvider = activityProvider;
      this.presenterProvider = presenterProvider;
      this.adapterProvider = adapterProvider;
   }

   public static BusSearchFragmentFactory create(Provider<Context> contextProvider,
                                                 Provider<Activity> activityProvider,
                                                 Provider<BusSearchPresenter> presenterProvider,
                                                 Provider<BusServicesAdapter> adapterProvider) {
      return new BusSearchFragmentFactory(contextProvider, activityProvider, presenterProvider, adapterProvider);
   }

   /**
    * Reads each provider once, in constructor order: context, activity, presenter, adapter.
    * Whether the values are new on each call depends on the providers.
    */
   public static BusSearchFragment newInstance(Provider<Context> contextProvider,
                                               Provider<Activity> activityProvider,
                                               Provider<BusSearchPresenter> presenterProvider,
                                               Provider<BusServicesAdapter> adapterProvider) {
      return new BusSearchFragment(contextProvider.get(), activityProvider.get(), presenterProvider.get(), adapterProvider.get());
   }

   /**
    * Delegates to newInstance with the stored providers, so two get calls give two distinct
    * fragments.
    */
   @Override
   public BusSearchFragment get() {
      return newInstance(contextProvider, activityProvider, presenterProvider, adapterProvider);
   }
}
