/*
 * Reads the four dialog background insets from the MaterialAlertDialog attributes, under a default
 * style attribute and resource. Any inset the style leaves unset falls back to the library's
 * default dimension. Start and end are mapped to left and right using the context's layout
 * direction. insetBackground then wraps a drawable with those four pixel values.
 */
package app.dialog2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

public class DialogInsets
{
    public static Rect getDialogInsets(Context context, int defStyleAttr, int defStyleRes)
    {
        // With a null attribute set, only the theme and the given default style supply values.
        TypedArray dialogStyle = ThemeEnforcement.obtainStyledAttributes(
            context,
            null,
            R.styleable.MaterialAlertDialog,
            defStyleAttr,
            defStyleRes
        );

        int insetStart = dialogStyle.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetStart,
            context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start)
        );

        int insetTop = dialogStyle.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetTop,
            context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top)
        );

        int insetEnd = dialogStyle.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetEnd,
            context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end)
        );

        int insetBottom = dialogStyle.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetBottom,
            context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom)
        );

        // Recycled once all four values are read, since the array is not used after this.
        dialogStyle.recycle();

        int layoutDirection = context.getResources().getConfiguration().getLayoutDirection();

        // In right-to-left layouts, start is the right edge; for example, start 24 and end 16
        // become left 16 and right 24.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL)
        {
            int buffer = insetEnd;
            insetEnd = insetStart;
            insetStart = buffer;
        }

        return new Rect(insetStart, insetTop, insetEnd, insetBottom);
    }

    public static InsetDrawable insetBackground(Drawable background, Rect insets)
    {
        return new InsetDrawable(
            background,
            insets.left,
            insets.top,
            insets.right,
            insets.bottom
        );
    }
}
