/*
 * Wraps the placeholder layout by exposing its root through both getRoot and the view field, which
 * hold the same object. bind does no ID lookups: it only rejects a null root and wraps it. inflate
 * creates the root unattached, adds it to parent when attachToParent is true, and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.firstgreatwestern.R;

public final class PlaceholderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View view;

    private PlaceholderBinding(@NonNull View rootView, @NonNull View view) {
        this.rootView = rootView;
        this.view = view;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaceholderBinding bind(@NonNull View rootView) {
        // A @NonNull parameter can still receive null at run time, so this check gives a clear
        // exception naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The exposed view is the root itself, since there is no child to search for.
        View view = rootView;

        return new PlaceholderBinding(rootView, view);
    }
}
