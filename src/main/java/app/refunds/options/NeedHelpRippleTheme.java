/*
 * Gives the ripple styling one shared object. Its two methods read the need-help ripple color from
 * the theme's local colors and pass it, with the flag true, to helpers on RippleTheme.a. Each
 * method wraps that lookup in its own replaceable group and an optional trace span.
 */
package app.refunds.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.theme.AppTheme;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;

final class NeedHelpRippleTheme implements RippleTheme {
    public static final NeedHelpRippleTheme INSTANCE;

    static {
        // Created once in the static initializer, and the private constructor keeps this the only
        // instance.
        INSTANCE = new NeedHelpRippleTheme();
    }

    private NeedHelpRippleTheme() {
    }

    @Override
    public long a(Composer composer, int changed) {
        // The group opened here is closed just before the return, which keeps the composer's group
        // stack balanced. The trace start and trace end are both guarded by the same
        // isTraceInProgress check.
        composer.startReplaceableGroup(562173891);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(562173891, changed, -1, "com.selridex.feature.refunds.refundoptions.mvp.NeedHelpButtonRippleTheme.defaultColor (AmendmentOptionsComposable.kt:240)");
        }

        long color = RippleTheme.a.b(
                composer.consume(AppTheme.getLocalColors()).getNeedHelpRippleColor(),
                true
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return color;
    }

    @Override
    public RippleAlpha b(Composer composer, int changed) {
        composer.startReplaceableGroup(977945758);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(977945758, changed, -1, "com.selridex.feature.refunds.refundoptions.mvp.NeedHelpButtonRippleTheme.rippleAlpha (AmendmentOptionsComposable.kt:247)");
        }

        // Uses the same color source as the method above, so the alpha and the color always come
        // from one theme entry.
        RippleAlpha rippleAlpha = RippleTheme.a.a(
                composer.consume(AppTheme.getLocalColors()).getNeedHelpRippleColor(),
                true
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return rippleAlpha;
    }
}
