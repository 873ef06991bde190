/*
 * Wraps a layout whose ConstraintLayout root holds one required button, giving callers typed
 * access to it. bind checks that the button exists before building the binding, and getRoot and
 * container hand back the same root object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class ButtonActionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final ConstraintLayout container;

    private ButtonActionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
        @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to ConstraintLayout before the button lookup, so a wrong root type throws
     * ClassCastException before the missing-button check can run.
     */
    @NonNull
    public static ButtonActionBinding bind(@NonNull View rootView) {
        // Looks up the required button; a missing one is reported by its resource name.
        int id;
        missingId: {
            // The root view itself is also exposed as the container.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.btnAction;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            // Both arguments are the same root object, so a change made through container also
            // shows on the view that getRoot returns.
            return new ButtonActionBinding((ConstraintLayout) rootView, btnAction, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
