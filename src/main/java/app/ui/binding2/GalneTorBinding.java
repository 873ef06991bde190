/*
 * Binds a ConstraintLayout holding a RecyclerView and a Toolbar, either by inflating
 * R.layout.activity_journey_summary itself or by wrapping a root the caller already has. Both
 * inflate overloads end in bind, which looks up the two children, throws if either is missing, and
 * otherwise builds the immutable holder.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class GalneTorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView galneTorRecyclerView;

    @NonNull
    public final Toolbar galneTorToolbar;

    private GalneTorBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView galneTorRecyclerView, @NonNull Toolbar galneTorToolbar) {
        this.rootView = rootView;
        this.galneTorRecyclerView = galneTorRecyclerView;
        this.galneTorToolbar = galneTorToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalneTorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is created detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalneTorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params and is told not to attach, so
        // attaching happens at most once, below. With attachToParent true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.activity_journey_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalneTorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Leaving this block by break skips construction and falls through to the error, with id
        // still set to the failed lookup.
        missingId: {
            id = R.id.galneTorRecyclerView;
            RecyclerView galneTorRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (galneTorRecyclerView == null) {
                break missingId;
            }

            id = R.id.galneTorToolbar;
            Toolbar galneTorToolbar = ViewBindings.findChildViewById(rootView, id);
            if (galneTorToolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException here,
            // even though both children were found.
            return new GalneTorBinding((ConstraintLayout) rootView,
                    galneTorRecyclerView, galneTorToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
