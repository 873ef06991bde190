package app.dialog2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import com.google.android.material.internal.q_2;

import app.resources.d_2;
import app.resources.l_2;

public class DialogInsets
{
    /**
     * Reads start, top, end and bottom insets from the style; each falls back to a dimension
     * resource when unset.
     */
    public static Rect getDialogInsets(Context context, int defStyleAttr, int defStyleRes)
    {
        TypedArray dialogStyle = q_2.h(
            context,
            null,
            l_2.N3,
            defStyleAttr,
            defStyleRes
        );

        int insetStart = dialogStyle.getDimensionPixelSize(
            l_2.Q3,
            context.getResources().getDimensionPixelSize(d_2.K)
        );

        int insetTop = dialogStyle.getDimensionPixelSize(
            l_2.R3,
            context.getResources().getDimensionPixelSize(d_2.L)
        );

        int insetEnd = dialogStyle.getDimensionPixelSize(
            l_2.P3,
            context.getResources().getDimensionPixelSize(d_2.J)
        );

        int insetBottom = dialogStyle.getDimensionPixelSize(
            l_2.O3,
            context.getResources().getDimensionPixelSize(d_2.I)
        );

        // Recycled only after all four reads, because reading afterwards is invalid.
        dialogStyle.recycle();

        int layoutDirection = context.getResources().getConfiguration().getLayoutDirection();

        // Rect has no start or end, so RTL swaps them. For example, start 16 and end 24 give left
        // 24 and right 16.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL)
        {
            int buffer = insetEnd;
            insetEnd = insetStart;
            insetStart = buffer;
        }

        return new Rect(insetStart, insetTop, insetEnd, insetBottom);
    }

    /**
     * Insets map directly to InsetDrawable's left, top, right and bottom, in pixels.
     */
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
