package presenter;

import app.elnetra.WebFormPresenter;
import app.elnetra.WebFormPresenterImpl;
import v60.d_2;
import v60.g_2;
import app.inject.a_2;

/**
 * Supplies WebFormPresenter by passing the implementation through the PresenterProvider module's
 * providePresenter.
 */
public final class ProvideBridgeFactory implements d_2<WebFormPresenter> {

	private final PresenterProvider module;
	private final a_2<WebFormPresenterImpl> providerProvider;

	public ProvideBridgeFactory(PresenterProvider module, a_2<WebFormPresenterImpl> providerProvider) {
		this.module = module;
		this.providerProvider = providerProvider;
	}

	public static ProvideBridgeFactory create(PresenterProvider module, a_2<WebFormPresenterImpl> providerProvider) {
		return new ProvideBridgeFactory(module, providerProvider);
	}

	@Override
	public WebFormPresenter get() {
		return proxyProvideBridge(module, providerProvider);
	}

	public static WebFormPresenter proxyProvideBridge(PresenterProvider instance, a_2<WebFormPresenterImpl> providerProvider) {
		return checkedProvideBridge(instance, providerProvider.get());
	}

	/**
	 * The message passed along states the rule that this binding must not yield null.
	 */
	public static WebFormPresenter checkedProvideBridge(PresenterProvider instance, WebFormPresenterImpl presenter) {
		return g_2.c(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}
}
