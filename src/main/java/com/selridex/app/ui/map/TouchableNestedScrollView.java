/*
 * A NestedScrollView whose touch handling can be switched off. When touchable is false, it
 * intercepts and consumes every touch event without passing it to the scroll logic. That blocks
 * both its own scrolling and touches to its children.
 */
package com.selridex.app.ui.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class TouchableNestedScrollView extends NestedScrollView {
    /**
     * Starts true, so the view acts as a plain NestedScrollView until setTouchable(false) is
     * called.
     */
    private boolean touchable = true;

    public TouchableNestedScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableNestedScrollView(final Context context, final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchable)
            return super.onInterceptTouchEvent(ev);
        // Intercepting all events means child views get no touches while the view is not
        // touchable.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchable)
            return super.onTouchEvent(ev);
        // Returning true claims the gesture so it does not pass to parent views, but nothing
        // scrolls.
        return true;
    }

    public void setTouchable(boolean touchable) {
        // Read on each incoming event, so the change applies from the next touch event.
        this.touchable = touchable;
    }
}
