/*
 * Ties the views of the barrier_form layout to typed fields, so callers reach a barrier, a
 * guideline and two text views without repeated lookups. inflate builds the view tree without
 * attaching it, adds it to the parent only on request, and then hands it to bind. bind resolves
 * each child by ID in a fixed order and constructs the binding only once all four are found. A
 * missing child ends the call with an exception naming the ID that failed, and the root itself
 * must be a ConstraintLayout.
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

public final class BarrierFormBinding implements ViewBinding {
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
     * The constructor is private, so every instance comes from bind and holds only non-null views
     * found under the same root.
     */
    private BarrierFormBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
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
    public static BarrierFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passing parent lets the inflater supply layout parameters for the root, while false
        // leaves attaching to the addView below; with attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.barrier_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarrierFormBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried, so a null lookup falls through the nested ifs with id
        // still naming that view; for example, if form_primary is absent, the message names
        // form_primary and form_secondary is never searched.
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
                        return new BarrierFormBinding((ConstraintLayout) rootView, barrier, guideline, primary, secondary);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the numeric ID is turned into its resource
        // name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
