/*
 * Dagger Android injector for GatewayConfig; its nested Builder adds nothing to the default.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import gateway.GatewayConfig;

public interface GatewayConfigInjector extends AndroidInjector<GatewayConfig> {
    abstract class Builder extends AndroidInjector.Builder<GatewayConfig> {
    }
}
