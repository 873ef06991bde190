/*
 * Renames the app theme's colours, type styles and padding into the roles that header components
 * ask for. Each getter reads AppTheme during composition and wraps the current values in a new
 * holder, so it must be called from composable code.
 */
package db

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.AppColors
import app.theme.AppDimensions
import app.theme.AppTheme
import app.theme.AppTypography

/**
 * The roles the header components style themselves by, read from the app's Compose theme.
 */
object Styles {
    val colors: Colors
        @Composable @ReadOnlyComposable get() = Colors(AppTheme.colors)
    val typography: Typography
        @Composable @ReadOnlyComposable get() = Typography(AppTheme.typography)
    val dimensions: Dimensions
        @Composable @ReadOnlyComposable get() = Dimensions(AppTheme.dimensions)

    /**
     * Several roles share one source: accent and checkbox are primary, action and tertiary are
     * link, and textSecondary and secondary are the same colour. Changing a source changes all of
     * its roles.
     */
    class Colors(c: AppColors) {
        val accent: Color = c.primary
        val action: Color = c.link
        val background: Color = c.background
        val checkbox: Color = c.primary
        val textPrimary: Color = c.textPrimary
        val textSecondary: Color = c.textSecondary
        val secondary: Color = c.textSecondary
        val tertiary: Color = c.link
        val error: Color = c.error
    }

    /**
     * price and labelBold both use bodyBold, and title and sectionTitle both use title.
     */
    class Typography(t: AppTypography) {
        val headline: TextStyle = t.heading
        val title: TextStyle = t.title
        val body: TextStyle = t.body
        val caption: TextStyle = t.caption
        val action: TextStyle = t.action
        val price: TextStyle = t.bodyBold
        val priceCaption: TextStyle = t.caption
        val sectionTitle: TextStyle = t.title
        val labelBold: TextStyle = t.bodyBold
    }

    class Dimensions(d: AppDimensions) {
        val padding: Dp = d.horizontalPadding
    }
}
