/*
 * Holds the VellaTiaModule and a VellaTiaPresenter provider. Each get resolves the presenter, lets
 * providePresentation turn it into the listener and null-checks the result. The static proxy and
 * provide methods expose the same two steps to callers that hold their own module and provider.
 */
package app.di.vellatia;

import app.bike.reservation.VellaTiaPresenter;
import app.bike.reservation.PaymentScreenListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the VellaTiaPresenter as a PaymentScreenListener through the module's
 * providePresentation.
 */
public final class PaymentScreenListenerFactory implements Factory<PaymentScreenListener> {
    private final VellaTiaModule module;
    private final Provider<VellaTiaPresenter> provider;

    public PaymentScreenListenerFactory(VellaTiaModule module, Provider<VellaTiaPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PaymentScreenListener proxyProvidePresentation(VellaTiaModule instance, Provider<VellaTiaPresenter> presenter) {
        // The presenter provider is asked on each call, so whether listeners share one presenter
        // depends on that provider's scope.
        return providePresentation(instance, presenter.get());
    }

    public static PaymentScreenListenerFactory create(VellaTiaModule module, Provider<VellaTiaPresenter> provider) {
        return new PaymentScreenListenerFactory(module, provider);
    }

    public static PaymentScreenListener providePresentation(VellaTiaModule instance, VellaTiaPresenter presenter) {
        // A null listener throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providePresentation(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentScreenListener get() {
        return proxyProvidePresentation(module, provider);
    }
}
