/*
 * Builds AlertDialogs whose window background is a Material shape, filled with the theme's surface
 * color and drawn inside the dialog style's background insets. The constructor wraps the context
 * in the Material overlay, adds the materialAlertDialogTheme overlay, and prepares the insets and
 * the shape drawable. On API 28 and later, the shape takes its corner radius from
 * dialogCornerRadius. create() copies the window elevation onto the shape, sets the inset
 * background, and installs a DialogTouchListener built from the same insets, so the drawing and
 * the touch test agree on where the dialog is. Every setter override narrows the return type so
 * calls chain on this builder.
 */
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
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * A class that builds dialogs with an inset background drawable whose corner radius can be taken from the theme.
 */
public class BottomSheetDialogBuilder extends AlertDialog.Builder
{

    /**
     * Used both to read the background insets and to style the shape drawable and the theme
     * overlay, so all three come from one dialog style.
     */
    private static final int DEFAULT_STYLE_ATTR = R.attr.alertDialogStyle;

    /**
     * Fallback style when the theme does not set DEFAULT_STYLE_ATTR; it is passed everywhere
     * DEFAULT_STYLE_ATTR is.
     */
    private static final int DEFAULT_STYLE_RES = R.style.MaterialAlertDialog_MaterialComponents;

    /**
     * When this attribute resolves, its value is a theme resource applied over the context, and it
     * serves as the dialog theme if the caller gives none.
     */
    private static final int THEME_OVERLAY_ATTR = R.attr.materialAlertDialogTheme;

    /**
     * Pixel insets with start and end already turned into left and right, held so that create()
     * can pass the same values to the background and the touch listener.
     */
    private final Rect insets;

    /**
     * Built once per builder, so every dialog from one builder wraps this same instance, and
     * create() updates its elevation each time.
     */
    private Drawable cornerRadiusDrawable;

    public BottomSheetDialogBuilder(Context context)
    {
        // A theme of 0 means the theme is taken from materialAlertDialogTheme when present.
        this(context, 0);
    }

    public BottomSheetDialogBuilder(Context context, int themeResId)
    {
        // The theme is resolved against the caller's own context, while the builder receives the
        // wrapped context, so an explicit nonzero themeResId always wins.
        super(createThemedContext(context), resolveThemeOrDefault(context, themeResId));

        // Everything below reads from the builder's context rather than the constructor argument,
        // so the themes applied above also govern the insets, color and shape.
        Context themedContext = getContext();
        Resources.Theme theme = themedContext.getTheme();

        insets = DialogInsets.getDialogInsets(themedContext, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);

        // The class name is passed only as text for the error raised when colorSurface cannot be
        // resolved.
        int color = MaterialColors.getColor(
            themedContext,
            R.attr.colorSurface, getClass().getCanonicalName()
        );

        // A null attribute set means the shape appearance comes only from the dialog style and its
        // fallback.
        MaterialShapeDrawable shapeCornerRadiusDrawable = new MaterialShapeDrawable(
            themedContext,
            null,
            DEFAULT_STYLE_ATTR,
            DEFAULT_STYLE_RES
        );

        // Needed so that the elevation set in create() can alter the fill according to the theme's
        // elevation overlay settings.
        shapeCornerRadiusDrawable.initializeElevationOverlay(themedContext);
        shapeCornerRadiusDrawable.setFillColor(ColorStateList.valueOf(color));

        // dialogCornerRadius exists only from API 28, so on older devices the corner size stays as
        // the dialog style gave it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            // The corner radius is potentially overridden by the theme, use that if specified.
            TypedValue value = new TypedValue();

            theme.resolveAttribute(
                android.R.attr.dialogCornerRadius,
                value,
                true
            );

            // Converted before the type is checked, but used only if the type proves to be a
            // dimension; for example, 16dp at density 2.0 gives 32 pixels.
            float cornerRadiusValue = value.getDimension(getContext().getResources().getDisplayMetrics());

            // An unset attribute leaves the type as something other than a dimension, and a
            // negative size is ignored, so in both cases the style's corners stay.
            if (value.type == TypedValue.TYPE_DIMENSION && cornerRadiusValue >= 0)
            {
                shapeCornerRadiusDrawable.setCornerSize(cornerRadiusValue);
            }
        }

        cornerRadiusDrawable = shapeCornerRadiusDrawable;
    }

    /**
     * The overlay id is read from the unwrapped context before wrapping, and the overlay is
     * applied last, so its values override the Material defaults from the dialog style.
     */
    private static Context createThemedContext(Context context)
    {
        final int themeId = resolveThemeResId(context);

        context = MaterialThemeOverlay.wrap(context, null, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);

        if (themeId == 0)
        {
            return context;
        }

        return new ContextThemeWrapper(context, themeId);
    }

    /**
     * Returns 0 when the attribute is absent; otherwise data holds the referenced theme's resource
     * id.
     */
    private static int resolveThemeResId(Context context)
    {
        TypedValue value = MaterialAttributes.resolve(context, THEME_OVERLAY_ATTR);

        if (value == null)
        {
            return 0;
        }

        return value.data;
    }

    private static int resolveThemeOrDefault(Context context, int themeResId)
    {
        return (themeResId == 0) ? resolveThemeResId(context) : themeResId;
    }

    /**
     * Like every override below, this only calls super and casts, which holds because the parent
     * setters return the builder itself.
     */
    @Override
    public BottomSheetDialogBuilder setAdapter(final ListAdapter adapter,
                                      final DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.setAdapter(adapter, listener);
    }

    @Override
    public BottomSheetDialogBuilder setCancelable(boolean cancelable)
    {
        return (BottomSheetDialogBuilder)super.setCancelable(cancelable);
    }

    @Override
    public BottomSheetDialogBuilder setCustomTitle(View view)
    {
        return (BottomSheetDialogBuilder)super.setCustomTitle(view);
    }

    @Override
    public BottomSheetDialogBuilder setIcon(Drawable icon)
    {
        return (BottomSheetDialogBuilder)super.setIcon(icon);
    }

    @Override
    public BottomSheetDialogBuilder setItems(CharSequence[] items,
        DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.setItems(items, listener);
    }

    @Override
    public BottomSheetDialogBuilder setMessage(int messageId)
    {
        return (BottomSheetDialogBuilder)super.setMessage(messageId);
    }

    @Override
    public BottomSheetDialogBuilder setMessage(CharSequence message)
    {
        return (BottomSheetDialogBuilder)super.setMessage(message);
    }

    @Override
    public BottomSheetDialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] defaults,
                                      DialogInterface.OnMultiChoiceClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.setMultiChoiceItems(items, defaults, listener);
    }

    @Override
    public BottomSheetDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.setNegativeButton(textId, listener);
    }

    @Override
    public BottomSheetDialogBuilder setNegativeButton(CharSequence text,
        DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.setNegativeButton(text, listener);
    }

    @Override
    public BottomSheetDialogBuilder setNeutralButton(CharSequence text,
        DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.setNeutralButton(text, listener);
    }

    @Override
    public BottomSheetDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener)
    {
        return (BottomSheetDialogBuilder)super.setOnDismissListener(listener);
    }

    @Override
    public BottomSheetDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener)
    {
        return (BottomSheetDialogBuilder)super.setOnKeyListener(listener);
    }

    @Override
    public BottomSheetDialogBuilder setPositiveButton(int textId,
        DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.setPositiveButton(textId, listener);
    }

    @Override
    public BottomSheetDialogBuilder setPositiveButton(CharSequence text,
        DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.setPositiveButton(text, listener);
    }

    @Override
    public BottomSheetDialogBuilder setSingleChoiceItems(ListAdapter adapter, int checkedItem,
                                      DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.setSingleChoiceItems(adapter, checkedItem, listener);
    }

    @Override
    public BottomSheetDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem,
                                      DialogInterface.OnClickListener listener)
    {
        return (BottomSheetDialogBuilder)super.setSingleChoiceItems(items, checkedItem, listener);
    }

    @Override
    public BottomSheetDialogBuilder setTitle(int titleId)
    {
        return (BottomSheetDialogBuilder)super.setTitle(titleId);
    }

    @Override
    public BottomSheetDialogBuilder setTitle(CharSequence title)
    {
        return (BottomSheetDialogBuilder)super.setTitle(title);
    }

    @Override
    public BottomSheetDialogBuilder setView(View view)
    {
        return (BottomSheetDialogBuilder)super.setView(view);
    }

    /**
     * Must run after all setters, since the window exists only once super.create() has built the
     * dialog.
     */
    @Override
    public AlertDialog create()
    {
        AlertDialog dialog = super.create();

        Window window = dialog.getWindow();
        View decorView = window.getDecorView();

        // Matches the shape's elevation to the window's, so the elevation overlay tint fits the
        // dialog's depth.
        if (cornerRadiusDrawable instanceof MaterialShapeDrawable)
        {
            ((MaterialShapeDrawable)cornerRadiusDrawable).setElevation(ViewCompat.getElevation(decorView));
        }

        // InsetDrawable leaves the inset margin undrawn; with a left inset of 24 and a top inset
        // of 80, the shape starts 24 pixels in and 80 pixels down.
        window.setBackgroundDrawable(DialogInsets.insetBackground(cornerRadiusDrawable, insets));
        // The listener gets the same Rect, so touches in the undrawn margin count as outside the
        // dialog.
        decorView.setOnTouchListener(new DialogTouchListener(dialog, insets));

        return dialog;
    }
}
