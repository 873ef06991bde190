/*
 * Draws a rectangular balloon with an optional triangular arrow on its top edge, an optional
 * border stroke and a blurred drop shadow, and pads its children so they sit inside the shape.
 * Attributes are read once in the constructor; setters change a field and call refresh, which
 * marks the paths dirty and invalidates. onDraw rebuilds both paths and the shadow bitmap only
 * when they are dirty, because they depend on the view's size, and onSizeChanged also marks them.
 * The caller's padding is kept apart from the extra room for shadow, arrow, border and a 4dp
 * margin, which setPadding adds and reapplyPadding strips before the extra changes.
 */
package com.selridex.uicomponents.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.firstgreatwestern.R;

public class PointingBalloonView extends FrameLayout {

    private int borderWidth;
    private int borderColor;
    private int backgroundColor;
    private int arrowWidth;
    /**
     * Arrow centre in pixels from the left; any nonzero value overrides arrowPosition.
     */
    private int arrowOffset;
    /**
     * Fraction of the width used to place the arrow when arrowOffset is 0.
     */
    private float arrowPosition;
    private Paint backgroundPaint = new Paint();
    private Paint borderPaint = new Paint();
    private Path backgroundPath = new Path();
    private Path borderPath = new Path();
    /**
     * Set by refresh and onSizeChanged, cleared by updatePaths; onDraw rebuilds only while it is
     * set.
     */
    private boolean pathDirty = true;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Blur radius in pixels: 0 means no shadow, and setShadowBlurRadius never lets it exceed 25.
     */
    private float shadowBlurRadius = 0;
    private Bitmap shadowBitmap;

    /**
     * The extra room last added by setPadding, kept so that reapplyPadding can subtract it;
     * updatePadding recomputes these fields.
     */
    int paddingLeft = 10;
    int paddingTop = 10;
    int paddingRight = 10;
    int paddingBottom = 10;

    public PointingBalloonView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointingBalloonView(final Context context, final AttributeSet attrs, final int defaultStyle) {
        super(context, attrs, defaultStyle);
        initAttributes(attrs);
    }

    private void updatePadding() {
        // Example with blur 10, border 2 and arrow 12: left and right get 12, top 5 + 12 + 2 = 19
        // and bottom 15 + 2 = 17, matching the insets updatePaths leaves for the shape and its
        // shifted shadow.
        paddingLeft = (int) (shadowBlurRadius) + borderWidth;
        paddingRight = (int) (shadowBlurRadius) + borderWidth;
        paddingTop = (int) (shadowBlurRadius / 2) + arrowWidth + borderWidth;
        paddingBottom = (int) (shadowBlurRadius * 3 / 2) + borderWidth;
    }

    private void updatePaths() {
        // path runs anticlockwise, starting at the arrow's left base
        final float left = shadowBlurRadius;
        // The shape is inset by the blur radius at the sides, half of it at the top and one and a
        // half times it at the bottom, because onDraw draws the shadow shifted down by half the
        // radius.
        final float right = (getWidth() - shadowBlurRadius);
        final float top = shadowBlurRadius / 2;
        final float bottom = (getHeight() - shadowBlurRadius - shadowBlurRadius / 2);

        final float arrowLeft = getArrowLocation() - arrowWidth;
        final float arrowCentre = getArrowLocation();
        final float arrowRight = getArrowLocation() + arrowWidth;

        // With an arrow, the box's top edge drops by arrowWidth so the arrow tip lands on the top
        // inset.
        final float path_top = hasArrow() ? top + arrowWidth : top;

        backgroundPath.reset();
        backgroundPath.moveTo(arrowLeft, path_top);
        backgroundPath.lineTo(left, path_top);
        backgroundPath.lineTo(left, bottom);
        backgroundPath.lineTo(right, bottom);
        backgroundPath.lineTo(right, path_top);
        backgroundPath.lineTo(arrowRight, path_top);
        // The apex sits arrowWidth above the base, so the arrow is twice as wide as it is tall.
        backgroundPath.lineTo(arrowCentre, path_top - arrowWidth);
        backgroundPath.lineTo(arrowLeft, path_top);
        backgroundPath.lineTo(left, path_top);

        // A stroke is centred on its path, so insetting by half the width keeps the border inside
        // the filled shape; a width of 4 insets by 2.
        final float border_offset = borderWidth / 2f;
        if (hasBorder()) {
            final float borderOffsetLeft = left + border_offset;
            final float borderOffsetTop = path_top + border_offset;
            final float borderOffsetRight = right - border_offset;
            final float borderOffsetBottom = bottom - border_offset;
            borderPath.reset();
            borderPath.moveTo(arrowLeft, borderOffsetTop);
            borderPath.lineTo(borderOffsetLeft, borderOffsetTop);
            borderPath.lineTo(borderOffsetLeft, borderOffsetBottom);
            borderPath.lineTo(borderOffsetRight, borderOffsetBottom);
            borderPath.lineTo(borderOffsetRight, borderOffsetTop);
            borderPath.lineTo(arrowRight, borderOffsetTop);
            borderPath.lineTo(arrowCentre, borderOffsetTop - arrowWidth);
            borderPath.lineTo(arrowLeft, borderOffsetTop);
            borderPath.lineTo(borderOffsetLeft, borderOffsetTop);
        }

        // The shadow is drawn from the new background path, so it has to follow the path rebuild.
        blurShadow();
        pathDirty = false;
    }

    public static int dpToPx(final float dp, final Context context) {
        return dpToPxFromResources(dp, context.getResources());
    }

    public static int dpToPxFromResources(final float dp, final Resources resources) {
        // The cast drops fractional pixels; for example, 1dp at density 1.5 gives 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * Skipped in the layout editor and when there is no shadow. The bitmap is created again when the
     * size changes and reused otherwise.
     */
    private void blurShadow() {
        if (isInEditMode()) {
            return;
        }
        if (shadowBlurRadius == 0) {
            return;
        }
        if (shadowBitmap == null || shadowBitmap.getWidth() != getWidth() || shadowBitmap.getHeight() != getHeight()) {
            shadowBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ALPHA_8);
        } else {
            // Clears the reused bitmap so the previous shape does not stay under the new one.
            shadowBitmap.eraseColor(0);
        }
        final Canvas shadowCanvas = new Canvas(shadowBitmap);
        // The SRC_IN filter on shadowPaint turns the shape into a black silhouette at the alpha
        // set in initAttributes.
        shadowCanvas.drawPath(backgroundPath, shadowPaint);
        if (hasBorder()) {
            shadowCanvas.drawPath(backgroundPath, shadowPaint);
        }

        final RenderScript renderScript = RenderScript.create(getContext());
        // U8 matches the one-byte-per-pixel ALPHA_8 bitmap.
        final ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8(renderScript));
        final Allocation allocationIn = Allocation.createFromBitmap(renderScript, shadowBitmap);
        final Allocation allocationOut = Allocation.createTyped(renderScript, allocationIn.getType());
        // setShadowBlurRadius caps the radius at 25, the upper limit of this blur intrinsic, and
        // the zero case has already returned above.
        blur.setRadius(shadowBlurRadius);
        blur.setInput(allocationIn);
        blur.forEach(allocationOut);
        allocationOut.copyTo(shadowBitmap);

        // All four objects are created and freed on every call, so nothing from RenderScript is
        // held between rebuilds.
        allocationIn.destroy();
        allocationOut.destroy();
        blur.destroy();
        renderScript.destroy();
    }

    private void initAttributes(final AttributeSet attrs) {
        // ViewGroups skip onDraw by default; without this call the balloon would not be drawn.
        setWillNotDraw(false);
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PointingBalloonView);
            backgroundColor = a.getColor(R.styleable.PointingBalloonView_backgroundColor, getResources().getColor(android.R.color.white));
            arrowWidth = a.getDimensionPixelSize(R.styleable.PointingBalloonView_arrowWidth, 0);
            arrowOffset = a.getDimensionPixelSize(R.styleable.PointingBalloonView_arrowOffset, 0);
            arrowPosition = a.getFloat(R.styleable.PointingBalloonView_arrowPosition, 0f);
            borderWidth = a.getDimensionPixelSize(R.styleable.PointingBalloonView_borderWidth, 0);
            borderColor = a.getColor(R.styleable.PointingBalloonView_borderColor, getResources().getColor(android.R.color.black));
            // shadowRadius takes precedence over fallbackShadowRadius; with neither, the radius is
            // 0 and no shadow is set up.
            final float shadowRadius = a.hasValue(R.styleable.PointingBalloonView_shadowRadius) ? a.getDimension(R.styleable.PointingBalloonView_shadowRadius, 0) :
                    a.hasValue(R.styleable.PointingBalloonView_fallbackShadowRadius) ? a.getDimension(R.styleable.PointingBalloonView_fallbackShadowRadius, 0) : 0;

            if (shadowRadius > 0f) {
                setShadowBlurRadius(shadowRadius);
            }
            a.recycle();
        }

        // Anything drawn with this paint becomes black, and alpha 0x33 makes it about 20% opaque.
        shadowPaint.setColorFilter(new PorterDuffColorFilter(0xFF000000, PorterDuff.Mode.SRC_IN));
        shadowPaint.setAlpha(0x33);

        // Passes the current padding back through the overridden setPadding, so the room for
        // shadow, arrow and border is added from the start.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        refresh();

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private void refresh() {
        setupBackgroundPaint();
        setupBorderPaint();
        pathDirty = true;
        invalidate();
    }

    private int getArrowLocation() {
        // Example: width 400, blur 10, arrowPosition 0.5 and no offset give 0.5 × 380 = 190. With
        // arrowWidth 12 and border 2, min is 24 and max is 376, so 190 stands, while position 1.0
        // (380) clamps to 376.
        final int calculatedLocation = arrowOffset == 0 ?
                (int) (arrowPosition * (getWidth() - 2 * shadowBlurRadius)) : arrowOffset;
        // don't draw beyond edges
        final int min = (int) shadowBlurRadius + arrowWidth + borderWidth;
        final int max = getWidth() - min;
        return Math.min(max, Math.max(min, calculatedLocation));
    }

    private void setupBackgroundPaint() {
        backgroundPaint.setAlpha(0);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    private void setupBorderPaint() {
        borderPaint.setAlpha(0);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    private boolean hasArrow() {
        // arrowWidth alone is not enough; an offset or a position above 0 is also required, or
        // updatePaths does not lower the box top.
        return arrowWidth > 0 && (arrowOffset > 0 || arrowPosition > 0);
    }

    private boolean hasBorder() {
        return borderWidth > 0;
    }

    private void setShadowBlurRadius(final float shadowBlurRadius) {
        // Scales to 25 per 24dp and caps at 25: at density 2, 24dp is 48px, so 48px gives 25 and
        // 24px gives 12.5.
        final float radiusPx = shadowBlurRadius / dpToPx(24, getContext()) * 25;
        this.shadowBlurRadius = Math.min(radiusPx, 25);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Paths and the shadow depend on width and height, so they are rebuilt on the next draw.
        pathDirty = true;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (pathDirty) {
            updatePaths();
        }

        // This is the same test blurShadow uses before making the bitmap. The shadow is drawn
        // first so the fill covers it, shifted down by half the radius.
        if (shadowBlurRadius > 0 && !isInEditMode()) {
            canvas.drawBitmap(shadowBitmap, 0, shadowBlurRadius / 2, null);
        }
        canvas.drawPath(backgroundPath, backgroundPaint);
        if (hasBorder()) {
            canvas.drawPath(borderPath, borderPaint);
        }
    }

    @Override
    public void setBackgroundColor(final int backgroundColor) {
        this.backgroundColor = backgroundColor;
        refresh();
    }

    public void setBorderColor(final int borderColor) {
        this.borderColor = borderColor;
        refresh();
    }

    public void setBorderWidth(final int borderWidth) {
        this.borderWidth = borderWidth;
        // A border change alters the padding extra, so padding is reapplied; the colour setters
        // need only refresh.
        reapplyPadding();
        refresh();
    }

    /**
     * Uses the extra still stored from the last setPadding, before updatePadding sees the new
     * sizes, so subtracting it and the margin leaves the caller's own padding. Example: caller
     * padding 8, old extra 12 and margin 8 give 28, and 28 - 12 - 8 = 8; with a new extra of 14,
     * setPadding then sets 30.
     */
    private void reapplyPadding() {
        final int margin = dpToPx(4f, getContext());
        setPadding(getPaddingLeft() - paddingLeft - margin,
                getPaddingTop() - paddingTop - margin,
                getPaddingRight() - paddingRight - margin,
                getPaddingBottom() - paddingBottom - margin);
    }

    @Override
    public void setPadding(final int left, final int top, final int right, final int bottom) {

        // add room for shadow, arrow and border plus a fixed margin
        updatePadding();
        // reapplyPadding subtracts this same 4dp margin, so the two must stay equal.
        final int margin = dpToPx(4f, getContext());
        super.setPadding(
                left + paddingLeft + margin,
                top + paddingTop + margin,
                right + paddingRight + margin,
                bottom + paddingBottom + margin);
    }

    /**
     * Treats the elevation as a shadow size in pixels and sets the radius first; reapplyPadding
     * strips the old extra, and its setPadding call adds the extra for the new radius.
     */
    public void setTicketElevation(final float elevation) {
        setShadowBlurRadius(elevation);
        reapplyPadding();
        refresh();
    }
}
