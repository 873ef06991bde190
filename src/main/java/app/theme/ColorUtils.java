package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ColorUtils {
	/**
	 * @return color with alpha multiplied by 'alpha' (alpha = alpha * alpha /
	 *         255)
	 */
	public static int withAlphaScaled(int color, int alpha) {
		// Integer division truncates. For example, alpha 128 on a colour with alpha 255 gives 128,
		// and 128 on 128 gives 64. Inputs are expected in the range 0 to 255.
		alpha = (alpha * Color.alpha(color)) / 255;
		return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
	}
	
	public static int getThemeColor(Context c, @AttrRes int attr, @ColorInt int defaultVal) {
		TypedValue val = MaterialAttributes.resolve(c, attr);
		// Returns the raw data of the resolved attribute without checking its type. The default is
		// used only when nothing resolves.
		return val != null ? val.data : defaultVal;
	}
	
	public static int getNamedColor(Context c, @AttrRes int attr, String fallbackName) {
		return MaterialColors.getColor(c, attr, fallbackName);
	}
	
	public static int getViewThemeColor(View v, @AttrRes int attr) {
		return MaterialColors.getColor(v, attr);
	}
	
	public static int getViewColorOrDefault(View v, @AttrRes int attr, @ColorInt int defaultVal) {
		return getThemeColor(v.getContext(), attr, defaultVal);
	}
	
	public static boolean isLightColor(@ColorInt int color) {
		// 0 is fully transparent black and is always treated as not light. Otherwise, a relative
		// luminance above 0.5 counts as light.
		return color != 0 && androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5;
	}
	
	/**
	 * Apply the given over-color onto the base color
	 */
	@ColorInt
	public static int compositeColors(@ColorInt int base, @ColorInt int over) {
		// The AndroidX argument order is foreground first and background second, which is the
		// reverse of this method's parameters.
		return androidx.core.graphics.ColorUtils.compositeColors(over, base);
	}
	
	/**
	 * Blend two colors by blendFactor using the top color's alpha
	 * @param baseColor color underneath
	 * @param topColor color on top
	 * @param blendFactor scalar for how much of the topColor to include
	 */
	@ColorInt
	public static int blendColors(@ColorInt int baseColor, @ColorInt int topColor, float blendFactor) {
		// A blendFactor of 0 leaves the base colour unchanged and 1 keeps the top colour's own
		// alpha. Values outside 0 to 1 produce an alpha outside 0 to 255.
		int alphaAdjustedTopColor = androidx.core.graphics.ColorUtils.setAlphaComponent(topColor, Math.round(Color.alpha(topColor) * blendFactor));
		return compositeColors(baseColor, alphaAdjustedTopColor);
	}
	
	/**
	 * Blend two view colors by blendFactor using the top color's alpha
	 * @param view view we are aiming to blend
	 * @param baseColorAttr The attribute of the base color underneath
	 * @param topColorAttr The attribute of the color on top
	 * @param blendFactor scalar for how much of the topColor to include
	 */
	@ColorInt
	public static int blendViewColors(View view, @AttrRes int baseColorAttr, @AttrRes int topColorAttr, float blendFactor) {
		return blendColors(getViewThemeColor(view, baseColorAttr), getViewThemeColor(view, topColorAttr), blendFactor);
	}
}
