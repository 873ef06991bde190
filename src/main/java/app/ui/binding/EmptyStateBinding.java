/*
 * Wraps the empty_state layout, whose root is the only view exposed: getRoot and the public view
 * field return the same object. inflate creates the root detached from parent, adds it when
 * attachToParent is true, and passes it to bind. bind only checks the root for null before
 * wrapping it and does no ID lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.firstgreatwestern.R;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View view;

    private EmptyStateBinding(@NonNull View rootView, @NonNull View view) {
        this.rootView = rootView;
        this.view = view;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        // Annotations do not enforce non-null at run time, so a null root fails here with the
        // argument's name rather than later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // view is an alias of rootView, not a child, because bind requires no children to look up.
        View view = rootView;

        return new EmptyStateBinding(rootView, view);
    }
}
