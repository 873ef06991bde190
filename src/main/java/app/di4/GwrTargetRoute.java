/*
 * A TargetRoute named "gwr" that targets DeepLinkHandlerActivity; both values are fixed on every
 * call.
 */
package app.di4;

import com.selridex.deeplink.DeepLinkHandlerActivity;

import app.myaccount.injection.TargetRoute;

public final class GwrTargetRoute implements TargetRoute {
    @Override
    public String getRouteName() {
        return "gwr";
    }

    @Override
    public Class<?> getTargetClass() {
        return DeepLinkHandlerActivity.class;
    }
}
