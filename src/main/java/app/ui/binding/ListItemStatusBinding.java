/*
 * Binds the list_item_status layout: three Material text views for title, subtitle and status,
 * plus an icon, a badge and a barrier, all inside a ConstraintLayout root. bind looks them up in
 * the same order as the fields and stops at the first one not found. The exception then names that
 * view's ID, so which view is reported depends on this order: if both badge and subtitle are
 * missing, only status_badge is named. inflate works without attaching, adds the root when
 * requested and always ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

import com.google.android.material.textview.MaterialTextView;

public final class ListItemStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final ImageView icon;

    /**
     * Found under content_barrier, the same ID the form bindings use for their barrier.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView status;

    /**
     * All six children are passed in by bind after their null checks; the constructor does not
     * check them again.
     */
    private ListItemStatusBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView title,
                                  @NonNull ImageView icon, @NonNull Barrier barrier, @NonNull ImageView badge,
                                  @NonNull MaterialTextView subtitle, @NonNull MaterialTextView status) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
        this.barrier = barrier;
        this.badge = badge;
        this.subtitle = subtitle;
        this.status = status;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // parent is given only for layout parameters; false keeps the inflater from adding the
        // root, so it is attached once, by addView, when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStatusBinding bind(@NonNull View rootView) {
        int id = R.id.status_title;
        MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.status_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                // The barrier is looked up by content_barrier rather than a status-specific ID, so
                // a missing barrier is reported as content_barrier.
                id = R.id.content_barrier;
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                if (barrier != null) {
                    id = R.id.status_badge;
                    ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (badge != null) {
                        id = R.id.status_subtitle;
                        MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitle != null) {
                            id = R.id.status_text;
                            MaterialTextView status = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (status != null) {
                                // The root is cast to ConstraintLayout last, after all six
                                // lookups; a root of another type throws ClassCastException
                                // instead of the missing-view exception.
                                return new ListItemStatusBinding((ConstraintLayout) rootView, title, icon, barrier,
                                        badge, subtitle, status);
                            }
                        }
                    }
                }
            }
        }
        // id is the ID of the first null lookup, converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
