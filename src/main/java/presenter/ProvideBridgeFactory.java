/*
 * Supplies WebFormPresenter from a PresenterProvider module: each get resolves a
 * WebFormPresenterImpl from its provider and passes it to providePresenter through static proxy
 * and checked helpers.
 */
package presenter;

import app.elnetra.WebFormPresenter;
import app.elnetra.WebFormPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideBridgeFactory implements Factory<WebFormPresenter> {

	private final PresenterProvider module;
	/**
	 * Asked once per get, not at construction.
	 */
	private final Provider<WebFormPresenterImpl> providerProvider;

	public ProvideBridgeFactory(PresenterProvider module, Provider<WebFormPresenterImpl> providerProvider) {
		this.module = module;
		this.providerProvider = providerProvider;
	}

	public static ProvideBridgeFactory create(PresenterProvider module, Provider<WebFormPresenterImpl> providerProvider) {
		return new ProvideBridgeFactory(module, providerProvider);
	}

	@Override
	public WebFormPresenter get() {
		return proxyProvideBridge(module, providerProvider);
	}

	public static WebFormPresenter proxyProvideBridge(PresenterProvider instance, Provider<WebFormPresenterImpl> providerProvider) {
		// The impl is resolved first, so a provider failure surfaces before the module runs.
		return checkedProvideBridge(instance, providerProvider.get());
	}

	public static WebFormPresenter checkedProvideBridge(PresenterProvider instance, WebFormPresenterImpl presenter) {
		// Delegates to the module's providePresenter; a null result throws a NullPointerException
		// with this message.
		return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}
}
