/*
 * Exposes the theme's surface colour, primary text colour and title style under the names the top
 * bar uses. Each getter reads AppTheme during composition and wraps the values in a new holder, so
 * it must be read from composable code.
 */
package db

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.AppTypography

/**
 * Surface colours and type of the top bar, read from the app's Compose theme.
 */
object DesignTheme {
    val colors: Colors
        @Composable @ReadOnlyComposable get() = Colors(AppTheme.colors)
    val typography: Typography
        @Composable @ReadOnlyComposable get() = Typography(AppTheme.typography)

    class Colors(c: AppColors) {
        val surface: Color = c.surface
        val onSurface: Color = c.textPrimary
    }

    class Typography(t: AppTypography) {
        val title: TextStyle = t.title
    }
}
