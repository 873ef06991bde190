/*
 * Maps the form_field layout onto typed fields for a barrier, a guideline and primary and
 * secondary text views, with the ConstraintLayout root exposed through getRoot. Callers either
 * call inflate, or call bind on an existing tree; inflate creates the tree without attaching,
 * optionally adds it to parent and then binds it. bind tries the four IDs in order and builds the
 * object only after all are present. Otherwise it throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

public final class FormFieldBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView primary;

    @NonNull
    public final TextView secondary;

    /**
     * Private so that instances come only from bind, with every field already checked.
     */
    private FormFieldBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                             @NonNull Guideline guideline, @NonNull TextView primary,
                             @NonNull TextView secondary) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.guideline = guideline;
        this.primary = primary;
        this.secondary = secondary;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Passing parent lets the inflater resolve layout parameters for the root, while false
        // defers attaching to the explicit addView below.
        View root = inflater.inflate(R.layout.form_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormFieldBinding bind(@NonNull View rootView) {
        // If the barrier is missing, the nested ifs are skipped at once and id still equals
        // content_barrier, which the message then reports; the later IDs are never tried.
        int id = R.id.content_barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.form_guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                id = R.id.form_primary;
                TextView primary = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (primary != null) {
                    id = R.id.form_secondary;
                    TextView secondary = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (secondary != null) {
                        // The cast assumes the layout root is a ConstraintLayout; any other root
                        // type causes a ClassCastException instead of the missing-view exception.
                        return new FormFieldBinding((ConstraintLayout) rootView, barrier, guideline, primary, secondary);
                    }
                }
            }
        }
        // Converts the numeric ID into its resource name so the thrown message identifies the view
        // by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
