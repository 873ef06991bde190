/*
 * Dagger factory that builds the BaseViewModel from six dependencies: a Context, the account
 * service, the wallet reducer, a WebCallBack, the remote config and the location selection
 * notifier. get() forwards the stored providers to provideInstance, which resolves each one in
 * that order and passes the values to AppModule.provideBaseViewModel through proxyProvide. A null
 * view model from the module ends in a NullPointerException carrying the fixed message.
 */
package app.di4;

import android.content.Context;
import account.AccountService;
import app.styles.WebCallBack;
import app.config2.RemoteConfigProvider;
import com.selridex.app.controller.BaseViewModel;
import com.selridex.app.controller.LocationSelectionNotifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import wallet2.WalletReducer;

public final class ProvideBaseViewModelFactory implements Factory<BaseViewModel> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<WalletReducer> walletReducerProvider;

  private final Provider<WebCallBack> webCallBackProvider;

  private final Provider<RemoteConfigProvider> remoteConfigProvider;

  private final Provider<LocationSelectionNotifier> locationSelectionNotifierProvider;

  public ProvideBaseViewModelFactory(AppModule module, Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<WalletReducer> walletReducerProvider, Provider<WebCallBack> webCallBackProvider,
      Provider<RemoteConfigProvider> remoteConfigProvider,
      Provider<LocationSelectionNotifier> locationSelectionNotifierProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.walletReducerProvider = walletReducerProvider;
    this.webCallBackProvider = webCallBackProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.locationSelectionNotifierProvider = locationSelectionNotifierProvider;
  }

  /**
   * Each call resolves all six providers and calls the module again, so the factory itself keeps
   * no view model between calls.
   */
  @Override public BaseViewModel get() {
    return provideInstance(module, contextProvider, accountServiceProvider, walletReducerProvider, webCallBackProvider, remoteConfigProvider, locationSelectionNotifierProvider);
  }

  /**
   * Stores the providers without resolving them; the parameter order must match the constructor's,
   * and because every provider has a distinct type, a swap fails to compile rather than sending a
   * value to the wrong parameter.
   */
  public static ProvideBaseViewModelFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<AccountService> accountServiceProvider,
      Provider<WalletReducer> walletReducerProvider, Provider<WebCallBack> webCallBackProvider,
      Provider<RemoteConfigProvider> remoteConfigProvider,
      Provider<LocationSelectionNotifier> locationSelectionNotifierProvider) {
    return new ProvideBaseViewModelFactory(module, contextProvider, accountServiceProvider, walletReducerProvider, webCallBackProvider, remoteConfigProvider, locationSelectionNotifierProvider);
  }

  public static BaseViewModel provideInstance(AppModule module, Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<WalletReducer> walletReducerProvider, Provider<WebCallBack> webCallBackProvider,
      Provider<RemoteConfigProvider> remoteConfigProvider,
      Provider<LocationSelectionNotifier> locationSelectionNotifierProvider) {
    // Arguments are evaluated left to right, so a provider that throws, for example the Context
    // one, keeps the later five from being resolved.
    return proxyProvide(module, contextProvider.get(), accountServiceProvider.get(), walletReducerProvider.get(), webCallBackProvider.get(), remoteConfigProvider.get(), locationSelectionNotifierProvider.get());
  }

  /**
   * Takes values that are already resolved, so generated component code can call the module
   * without wrapping them in providers first.
   */
  public static BaseViewModel proxyProvide(AppModule instance, Context context,
      AccountService accountService, WalletReducer walletReducer, WebCallBack webCallBack,
      RemoteConfigProvider remoteConfigProvider,
      LocationSelectionNotifier locationSelectionNotifier) {
    return Preconditions.checkNotNull(instance.provideBaseViewModel(context, accountService, walletReducer, webCallBack, remoteConfigProvider, locationSelectionNotifier), "Cannot return null from a non-@Nullable @Provides method");
  }
}
