package app.bussearch;

import android.app.Activity;
import android.content.Context;

import app.presenter.BusSearchPresenter;

import v60.d_2;

import app.inject.a_2;

/**
 * Builds a new BusSearchFragment on each get(), pulling all four dependencies from their
 * providers.
 */
public final class BusSearchFragmentFactory implements d_2<BusSearchFragment> {

   private final a_2<Context> contextProvider;
   private final a_2<Activity> activityProvider;
   private final a_2<BusSearchPresenter> presenterProvider;
   private final a_2<BusServicesAdapter> adapterProvider;

   /**
    * Only stores the providers; nothing is resolved until get() is called.
    */
   public BusSearchFragmentFactory(a_2<Context> contextProvider,
                                   a_2<Activity> activityProvider,
                                   a_2<BusSearchPresenter> presenterProvider,
                                   a_2<BusServicesAdapter> adapterProvider) {
      this.contextProvider = contextProvider;
      this.activityProvider = activityProvider;
      this.presenterProvider = presenterProvider;
      this.adapterProvider = adapterProvider;
   }

   public static BusSearchFragmentFactory create(a_2<Context> contextProvider,
                                                 a_2<Activity> activityProvider,
                                                 a_2<BusSearchPresenter> presenterProvider,
                                                 a_2<BusServicesAdapter> adapterProvider) {
      return new BusSearchFragmentFactory(contextProvider, activityProvider, presenterProvider, adapterProvider);
   }

   /**
    * Each provider is asked once per instance, so every fragment gets whatever its provider
    * returns on that call, shared or new.
    */
   public static BusSearchFragment newInstance(a_2<Context> contextProvider,
                                               a_2<Activity> activityProvider,
                                               a_2<BusSearchPresenter> presenterProvider,
                                               a_2<BusServicesAdapter> adapterProvider) {
      return new BusSearchFragment(contextProvider.get(), activityProvider.get(), presenterProvider.get(), adapterProvider.get());
   }

   @Override
   public BusSearchFragment get() {
      // Delegates to newInstance so that the injected path and a direct call build the same way.
      return newInstance(contextProvider, activityProvider, presenterProvider, adapterProvider);
   }
}
