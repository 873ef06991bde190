package app.ticketing.di;

import com.ixmeto.rtd.enabler.IITSOFramework;

import v60.d_2;
import v60.g_2;

/**
 * Factory for the IITSOFramework instance that the smartcard module provides.
 */
public final class FrameworkProviderFactory implements d_2<IITSOFramework> {
    private final SmartcardViewModule module;

    public FrameworkProviderFactory(SmartcardViewModule smartcardViewModule) {
        this.module = smartcardViewModule;
    }

    public static FrameworkProviderFactory create(SmartcardViewModule smartcardViewModule) {
        return new FrameworkProviderFactory(smartcardViewModule);
    }

    public static IITSOFramework provideFramework(SmartcardViewModule smartcardViewModule) {
        return provideFrameworkFromModule(smartcardViewModule);
    }

    public static IITSOFramework provideFrameworkFromModule(SmartcardViewModule smartcardViewModule) {
        return g_2.c(smartcardViewModule.provideFramework(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IITSOFramework get() {
        return provideFramework(this.module);
    }
}
