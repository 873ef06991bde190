package app.dialog2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Class that handles touch events on the window that may or may not dismiss the dialog.
 */
public class DialogTouchListener implements View.OnTouchListener
{

    private final int insetLeft;

    private final int insetTop;

    private final int touchSlop;

    private final Dialog dialog;

    public DialogTouchListener(Dialog dialog, Rect dialogInsets)
    {
        this.dialog = dialog;
        insetLeft = dialogInsets.left;
        insetTop = dialogInsets.top;

        ViewConfiguration configuration = ViewConfiguration.get(dialog.getContext());

        touchSlop = configuration.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        View container = v.findViewById(android.R.id.content);

        // Bounds are the inset plus the content view's offset. For example, inset left 16,
        // container left 0 and width 300 give 16 to 316.
        int left = insetLeft + container.getLeft();
        int right = left + container.getWidth();

        int top = insetTop + container.getTop();
        int bottom = top + container.getHeight();

        // Get the bounds of the dialog and if the touch is within the bounds
        // allow the event to be handled.
        RectF window = new RectF(left, top, right, bottom);
        // Returning false lets touches inside the dialog reach its views as usual.
        if (window.contains(event.getX(), event.getY()))
        {
            return false;
        }

        // Fake an outside touch event to trigger the dialog to be cancelled;
        MotionEvent outsideEvent = MotionEvent.obtain(event);

        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Before API 28 the event becomes ACTION_DOWN, placed slop+1 pixels above and left of the
        // window. For example, slop 16 gives (-17,-17). This replaces any ACTION_OUTSIDE set
        // above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
        {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        v.performClick();

        return dialog.onTouchEvent(outsideEvent);
    }
}
