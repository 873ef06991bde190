/*
 * Binds the header_single layout, exposing its title text view and its ConstraintLayout root. bind
 * checks only one ID: if header_title is absent, it throws at once naming that ID. Otherwise the
 * root is cast and used both as the binding root and as the container field, so those two refer to
 * the same view. inflate creates the tree unattached, adds it when requested and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout container;

    private HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
                          @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.title = title;
        this.container = container;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id = R.id.header_title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        // With a single required child, the method throws early here instead of using the
        // nested-if form the other bind methods use.
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // container is the root itself, not a child found by lookup, so no second ID check is
        // needed; a root that is not a ConstraintLayout throws ClassCastException here.
        ConstraintLayout container = (ConstraintLayout) rootView;

        return new HeaderBinding((ConstraintLayout) rootView, title, container);
    }
}
