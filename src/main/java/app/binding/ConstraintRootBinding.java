/*
 * Wraps a ConstraintLayout as a view binding with no child fields: bind null-checks the view and
 * casts it, and getRoot returns that same instance.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ConstraintRootBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintRootBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A view of any other class makes this cast throw ClassCastException. No children are
        // searched, so no missing-view error can arise here.
        return new ConstraintRootBinding((ConstraintLayout) rootView);
    }
}
