/*
 * Dagger factory that obtains the IITSOFramework from SmartcardViewModule.provideFramework() on
 * every get(), with no other inputs, and refuses a null result.
 */
package app.ticketing.di;

import com.ixmeto.rtd.enabler.IITSOFramework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrameworkProviderFactory implements Factory<IITSOFramework> {
    private final SmartcardViewModule module;

    public FrameworkProviderFactory(SmartcardViewModule smartcardViewModule) {
        this.module = smartcardViewModule;
    }

    public static FrameworkProviderFactory create(SmartcardViewModule smartcardViewModule) {
        return new FrameworkProviderFactory(smartcardViewModule);
    }

    /**
     * Static entry point that forwards directly to the module-based variant.
     */
    public static IITSOFramework provideFramework(SmartcardViewModule smartcardViewModule) {
        return provideFrameworkFromModule(smartcardViewModule);
    }

    public static IITSOFramework provideFrameworkFromModule(SmartcardViewModule smartcardViewModule) {
        // checkNotNull turns a null from the module into a NullPointerException carrying this
        // message, so anything injected with IITSOFramework through this factory never sees null.
        return Preconditions.checkNotNull(smartcardViewModule.provideFramework(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IITSOFramework get() {
        return provideFramework(this.module);
    }
}
