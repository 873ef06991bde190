/*
 * Binds a progress screen rooted in a ConstraintLayout: two guidelines, a FrameLayout, a
 * ProgressLayout, a button and a Space. inflate creates the screen from its layout resource and
 * passes the root to bind. bind finds the six children in a fixed order and either builds the
 * instance or throws for the first absent id. The guidelines and the Space are views in the
 * hierarchy, so they are found and kept like any other child even though they draw nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.uicomponents.progress.ProgressLayout;

import com.firstgreatwestern.R;

public final class ProgressScreenBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final Guideline guideline;
    public final Guideline secondGuideline;
    public final FrameLayout frameLayout;
    public final ProgressLayout progressLayout;
    public final Button button;
    public final Space space;

    private ProgressScreenBinding(ConstraintLayout rootView, Guideline guideline, Guideline secondGuideline, FrameLayout frameLayout, ProgressLayout progressLayout, Button button, Space space) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.secondGuideline = secondGuideline;
        this.frameLayout = frameLayout;
        this.progressLayout = progressLayout;
        this.button = button;
        this.space = space;
    }

    /**
     * Each id is set before its lookup. For example, if both guidelines and the FrameLayout are
     * found but progressLayout is not, the thrown message names progressLayout. A view that is
     * found under an id but is of another class fails its cast with ClassCastException instead.
     */
    public static ProgressScreenBinding bind(View view) {
        int id = R.id.progressGuideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guideline != null) {
            id = R.id.progressSecondGuideline;
            Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (secondGuideline != null) {
                id = R.id.progressFrameLayout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.progressLayout;
                    ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(view, id);
                    if (progressLayout != null) {
                        id = R.id.progressButton;
                        Button button = (Button) ViewBindings.findChildViewById(view, id);
                        if (button != null) {
                            id = R.id.progressSpace;
                            Space space = (Space) ViewBindings.findChildViewById(view, id);
                            if (space != null) {
                                return new ProgressScreenBinding((ConstraintLayout) view, guideline, secondGuideline, frameLayout, progressLayout, button, space);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * attachToRoot is passed as false so the inflater returns the layout's own root for bind,
     * while parent is still used for layout params. addView runs only when attachToParent is true,
     * so a null parent works only with false.
     */
    public static ProgressScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progressScreenLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Declared as ConstraintLayout, narrower than the View that ViewBinding declares, so callers
     * can use constraint methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
