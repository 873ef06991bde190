/*
 * A view that draws one row of the route line. The setters store the stop kind or the operator and
 * redraw. onDraw picks the colour from the operator group, draws the line, then draws the marker
 * over it.
 */
package com.selridex.main.tabs.plan.callingpoint.rail.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selridex.main.tabs.plan.callingpoint.rail.net.models.PathType;

import operators.OperatorGroup;

/**
 * The route line beside a calling point: a vertical line through the row with a stop marker in the
 * middle, filled where the traveller boards and hollow elsewhere, in the operator's colour.
 */
public class PathView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PathType type;
    /**
     * Starts as DEFAULT, so the line has a colour before any operator is set.
     */
    private OperatorGroup operatorGroup = OperatorGroup.DEFAULT;

    public PathView(Context context) {
        this(context, null);
    }

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp in pixels, for example 8px at density 2.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setType(PathType type) {
        this.type = type;
        // invalidate makes onDraw run again with the new kind.
        invalidate();
    }

    public void setOperatorGroup(OperatorGroup operatorGroup) {
        this.operatorGroup = operatorGroup;
        invalidate();
    }

    private boolean isBoardingPoint() {
        return type == PathType.ORIGIN_BOARDING_POINT
                || type == PathType.INTERMEDIATE_BOARDING_POINT
                || type == PathType.INTERMEDIATE_CHANGE_BOARDING_POINT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A quarter of the shorter side, for example 12px in a 48 by 100 view, so the marker spans
        // half the width.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        // Looked up on every draw, so a new operator group takes effect on the next frame.
        paint.setColor(ContextCompat.getColor(getContext(), OperatorGroup.getActiveColor(operatorGroup)));
        paint.setStyle(Paint.Style.STROKE);
        // The origin starts the line, so nothing is drawn above its marker.
        canvas.drawLine(cx, type == PathType.ORIGIN_BOARDING_POINT ? cy : 0, cx, getHeight(), paint);
        // Drawn after the line, so the marker covers it; a hollow marker lets the line show
        // through its centre.
        paint.setStyle(isBoardingPoint() ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
