/*
 * A composable that, after each committed composition, colours the status bar of whatever activity
 * hosts the current view and switches its icon appearance by the colour's luminance.
 */
package app.ticketing

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import app.theme.AppTheme

/**
 * Paints the hosting activity's status bar in [color] (the screen's background by default),
 * with dark icons on a light colour and light icons on a dark one.
 */
@Composable
fun StatusBarColor(color: Color = AppTheme.colors.background) {
    val view = LocalView.current
    SideEffect {
        var context = view.context
        // Unwraps ContextWrapper layers, such as themed wrappers, until it finds an activity, and
        // stops at the first context that is neither.
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        val window = (context as? Activity)?.window ?: return@SideEffect
        window.statusBarColor = color.toArgb()
        // The cut-off is half luminance: white at 1.0 gets dark icons, and black at 0.0 gets light
        // icons.
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = color.luminance() > 0.5f
    }
}
