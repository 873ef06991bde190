/*
 * Defines the Compose theme as six immutable classes (colours, text styles, spacings, dimensions,
 * shapes and icon colours), each with defaults taken from a small private palette. Each class has
 * a file-private static composition local whose default is a fresh default instance, and
 * AppTheme's getters read those locals. Only colours can be replaced, through provide or the local
 * returned by getLocalColors(); the other five always resolve to their defaults. PrimaryText's
 * getter is renamed for the JVM, because otherwise it would clash with primaryText's getter.
 */
package app.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * These shared values feed the defaults below. Changing one changes every role that names it: Ink
 * alone feeds text, textPrimary, primaryText, PrimaryText, textBody and onSurface.
 */
private val Brand = Color(0xFF0B5D3B)
private val BrandLight = Color(0xFF3E8B68)
private val Ink = Color(0xFF1B1B1B)
private val InkSecondary = Color(0xFF5F6368)
private val Line = Color(0xFFBDBDBD)
private val Paper = Color(0xFFFFFFFF)
private val PaperAlt = Color(0xFFF4F5F5)
private val Link = Color(0xFF1565C0)

/** The colours of the Compose screens; names follow the roles the screens use them for. */
@Immutable
data class AppColors(
    val primary: Color = Brand,
    val secondary: Color = BrandLight,
    val SecondaryColor: Color = BrandLight,
    val onPrimary: Color = Paper,
    val background: Color = PaperAlt,
    val surface: Color = Paper,
    val text: Color = Ink,
    val textPrimary: Color = Ink,
    val primaryText: Color = Ink,
    @get:JvmName("getPrimaryTextColor")
    val PrimaryText: Color = Ink,
    val textBody: Color = Ink,
    val textSecondary: Color = InkSecondary,
    val secondaryText: Color = InkSecondary,
    val labelText: Color = InkSecondary,
    val placeholderText: Color = InkSecondary,
    val link: Color = Link,
    val linkText: Color = Link,
    val iconPrimary: Color = Brand,
    val iconTint: Color = InkSecondary,
    val iconBackground: Color = PaperAlt,
    val closeIconTint: Color = InkSecondary,
    val inputBackground: Color = PaperAlt,
    val bannerBackground: Color = Color(0xFFE8F3EE),
    val trackLine: Color = Line,
    val progressTrack: Color = Line,
    val segmentSelected: Color = Brand,
    val neutralFgUnselected: Color = InkSecondary,
    val onCoach: Color = Paper,
    val needHelpRippleColor: Color = BrandLight,
    val onSurface: Color = Ink,
    val border: Color = Line,
    val icon: Color = Paper,
    val error: Color = Color(0xFFB00020),
)

@Immutable
data class AppTypography(
    val heading: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
    val HeaderTextStyle: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
    val title: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
    val subtitle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val body: TextStyle = TextStyle(fontSize = 16.sp),
    val bodyBold: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
    val BodySmall: TextStyle = TextStyle(fontSize = 14.sp),
    val supportingTextRegular: TextStyle = TextStyle(fontSize = 14.sp),
    val label: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val action: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    val button: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    val link: TextStyle = TextStyle(fontSize = 16.sp, textDecoration = TextDecoration.Underline),
    val caption: TextStyle = TextStyle(fontSize = 12.sp),
    val small: TextStyle = TextStyle(fontSize = 12.sp),
    val micro: TextStyle = TextStyle(fontSize = 10.sp),
    val coachLetter: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
)

/**
 * medium, horizontal, horizontalPadding and contentPadding all default to 16 dp, but they are
 * separate fields, so changing one leaves the others alone.
 */
@Immutable
data class AppSpacing(
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val horizontal: Dp = 16.dp,
    val horizontalPadding: Dp = 16.dp,
    val contentPadding: Dp = 16.dp,
    val itemSpacing: Dp = 8.dp,
    val chipArrowStart: Dp = 4.dp,
)

/**
 * This horizontalPadding is separate from AppSpacing's, although both default to 16 dp.
 */
@Immutable
data class AppDimensions(
    val horizontalPadding: Dp = 16.dp,
    val margin: Dp = 16.dp,
)

/**
 * small is typed as CornerBasedShape, so callers can copy its corners, while button and large are
 * plain Shape.
 */
@Immutable
data class AppShapes(
    val small: CornerBasedShape = RoundedCornerShape(4.dp),
    val button: Shape = RoundedCornerShape(8.dp),
    val large: Shape = RoundedCornerShape(16.dp),
)

/**
 * The done icon defaults to Brand, the same colour as primary.
 */
@Immutable
data class BackgroundAndIconsTheme(
    val doneIconColor: Color = Brand,
)

/**
 * A static local recomposes the whole provided subtree when its value changes instead of tracking
 * each reader. The lambda supplies the value used when there is no provider.
 */
private val LocalColors = staticCompositionLocalOf { AppColors() }
/**
 * These five locals are never provided in this file, so their getters always return the default
 * instances.
 */
private val LocalTypography = staticCompositionLocalOf { AppTypography() }
private val LocalSpacing = staticCompositionLocalOf { AppSpacing() }
private val LocalDimensions = staticCompositionLocalOf { AppDimensions() }
private val LocalShapes = staticCompositionLocalOf { AppShapes() }
private val LocalBackgroundAndIcons = staticCompositionLocalOf { BackgroundAndIconsTheme() }

/**
 * The theme of the Compose screens. Outside [AppTheme.provide] the app's own values apply, so a
 * screen reads the same theme whether or not it is wrapped.
 */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalColors.current
    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalTypography.current
    val spacing: AppSpacing
        @Composable @ReadOnlyComposable get() = LocalSpacing.current
    val dimensions: AppDimensions
        @Composable @ReadOnlyComposable get() = LocalDimensions.current
    val shapes: AppShapes
        @Composable @ReadOnlyComposable get() = LocalShapes.current
    val backgroundAndIconsTheme: BackgroundAndIconsTheme
        @Composable @ReadOnlyComposable get() = LocalBackgroundAndIcons.current

    @JvmStatic
    fun getLocalColors(): ProvidableCompositionLocal<AppColors> = LocalColors

    /**
     * With no argument, this provides default colours equal to what unwrapped content already
     * reads.
     */
    @Composable
    fun provide(colors: AppColors = AppColors(), content: @Composable () -> Unit) {
        // Only the colour local is provided; typography, spacing, dimensions, shapes and icon
        // colours stay at their defaults even inside provide.
        CompositionLocalProvider(LocalColors provides colors, content = content)
    }
}
