package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.v0_2;

import app.resources.k_2;

import zz.h_2;

/**
 * A class that builds dialogs with an inset background drawable whose corner radius can be taken from the theme.
 */
public class BottomSheetDialogBuilder extends AlertDialog.Builder
{

    private static final int DEFAULT_STYLE_ATTR = iz.b_2.a;

    private static final int DEFAULT_STYLE_RES = k_2.b;

    private static final int THEME_OVERLAY_ATTR = iz.b_2.B;

    private final Rect insets;

    private Drawable cornerRadiusDrawable;

    public BottomSheetDialogBuilder(Context context)
    {
        this(context, 0);
    }

    /**
     * A themeResId of 0 falls back to the theme overlay attribute; if that is unresolved too, 0 is
     * passed on.
     */
    public BottomSheetDialogBuilder(Context context, int themeResId)
    {
        super(createThemedContext(context), resolveThemeOrDefault(context, themeResId));

        // All lookups below use the themed context, so overlays apply to the insets, color and
        // radius.
        Context themedContext = b();
        Resources.Theme theme = themedContext.getTheme();

        // Computed once and reused for both the background and the touch bounds of every dialog
        // this builder creates.
        insets = DialogInsets.getDialogInsets(themedContext, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);

        int color = oz.a_2.c(
            themedContext,
            iz.b_2.t, getClass().getCanonicalName()
        );

        h_2 shapeCornerRadiusDrawable = new h_2(
            themedContext,
            null,
            DEFAULT_STYLE_ATTR,
            DEFAULT_STYLE_RES
        );

        shapeCornerRadiusDrawable.Q(themedContext);
        shapeCornerRadiusDrawable.b0(ColorStateList.valueOf(color));

        // dialogCornerRadius is only read from API 28. On earlier versions the drawable keeps
        // whatever radius it was given above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            // The corner radius is potentially overridden by the theme, use that if specified.
            TypedValue value = new TypedValue();

            theme.resolveAttribute(
                android.R.attr.dialogCornerRadius,
                value,
                true
            );

            float cornerRadiusValue = value.getDimension(b().getResources().getDisplayMetrics());

            // Only a non-negative dimension overrides the radius; a missing or non-dimension
            // attribute leaves it unchanged.
            if (value.type == TypedValue.TYPE_DIMENSION && cornerRadiusValue >= 0)
            {
                shapeCornerRadiusDrawable.Y(cornerRadiusValue);
            }
        }

        cornerRadiusDrawable = shapeCornerRadiusDrawable;
    }

    /**
     * The overlay id is resolved from the caller's context before wrapping, then layered on top
     * when non-zero.
     */
    private static Context createThemedContext(Context context)
    {
        final int themeId = resolveThemeResId(context);

        context = b00.a_2.c(context, null, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);

        if (themeId == 0)
        {
            return context;
        }

        return new ContextThemeWrapper(context, themeId);
    }

    private static int resolveThemeResId(Context context)
    {
        TypedValue value = wz.b_2.a(context, THEME_OVERLAY_ATTR);

        // An unresolved attribute means no overlay, and callers treat 0 as none.
        if (value == null)
        {
            return 0;
        }

        return value.data;
    }

    private static int resolveThemeOrDefault(Context context, int themeResId)
    {
        // An explicit theme wins. For example, 0 resolves from the attribute, and any other id is
        // used as given.
        return (themeResId == 0) ? resolveThemeResId(context) : themeResId;
    }

    /**
     * The overrides below only narrow the return type, so chained calls keep this builder's type.
     */
    @Override
    public BottomSheetDialogBuilder c(final ListAdapter adapter,
                                      final DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.c(adapter, listener);
    }

    @Override
    public BottomSheetDialogBuilder d(boolean cancelable)
    {
        return (BottomSheetDialogBuilder)super.d(cancelable);
    }

    @Override
    public BottomSheetDialogBuilder e(View view)
    {
        return (BottomSheetDialogBuilder)super.e(view);
    }

    @Override
    public BottomSheetDialogBuilder f(Drawable icon)
    {
        return (BottomSheetDialogBuilder)super.f(icon);
    }

    @Override
    public BottomSheetDialogBuilder g(CharSequence[] items,
        DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.g(items, listener);
    }

    @Override
    public BottomSheetDialogBuilder h(int iconId)
    {
        return (BottomSheetDialogBuilder)super.h(iconId);
    }

    @Override
    public BottomSheetDialogBuilder i(CharSequence message)
    {
        return (BottomSheetDialogBuilder)super.i(message);
    }

    @Override
    public BottomSheetDialogBuilder j(CharSequence[] items, boolean[] defaults,
                                      DialogInterface.OnMultiChoiceClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.j(items, defaults, listener);
    }

    @Override
    public BottomSheetDialogBuilder k(int textId, DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.k(textId, listener);
    }

    @Override
    public BottomSheetDialogBuilder l(CharSequence text,
        DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.l(text, listener);
    }

    @Override
    public BottomSheetDialogBuilder m(CharSequence text,
        DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.m(text, listener);
    }

    @Override
    public BottomSheetDialogBuilder n(DialogInterface.OnDismissListener listener)
    {
        return (BottomSheetDialogBuilder)super.n(listener);
    }

    @Override
    public BottomSheetDialogBuilder o(DialogInterface.OnKeyListener listener)
    {
        return (BottomSheetDialogBuilder)super.o(listener);
    }

    @Override
    public BottomSheetDialogBuilder p(int textId,
        DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.p(textId, listener);
    }

    @Override
    public BottomSheetDialogBuilder q(CharSequence text,
        DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.q(text, listener);
    }

    @Override
    public BottomSheetDialogBuilder r(ListAdapter adapter, int checkedItem,
                                      DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.r(adapter, checkedItem, listener);
    }

    @Override
    public BottomSheetDialogBuilder s(CharSequence[] items, int checkedItem,
                                      DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.s(items, checkedItem, listener);
    }

    @Override
    public BottomSheetDialogBuilder t(int titleId)
    {
        return (BottomSheetDialogBuilder)super.t(titleId);
    }

    @Override
    public BottomSheetDialogBuilder u(CharSequence title)
    {
        return (BottomSheetDialogBuilder)super.u(title);
    }

    @Override
    public BottomSheetDialogBuilder v(View view)
    {
        return (BottomSheetDialogBuilder)super.v(view);
    }

    /**
     * Background and touch listener are set after creation because they need the dialog's window
     * and decor view.
     */
    @Override
    public AlertDialog a()
    {
        AlertDialog dialog = super.a();

        Window window = dialog.getWindow();
        View decorView = window.getDecorView();

        if (cornerRadiusDrawable instanceof h_2)
        {
            ((h_2)cornerRadiusDrawable).a0(v0_2.v(decorView));
        }

        // Uses the same insets as the touch listener, so the outside-touch area matches the
        // visible gap around the background.
        window.setBackgroundDrawable(DialogInsets.insetBackground(cornerRadiusDrawable, insets));
        decorView.setOnTouchListener(new DialogTouchListener(dialog, insets));

        return dialog;
    }
}
