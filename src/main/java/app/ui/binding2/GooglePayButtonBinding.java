/*
 * Wraps a FrameLayout root and the single image button found inside it by id, so callers get the
 * button as a typed field. bind checks the one lookup directly and throws a NullPointerException
 * naming the id when it is missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class GooglePayButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageButton googlePayButton;

    private GooglePayButtonBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageButton googlePayButton) {
        this.rootView = rootView;
        this.googlePayButton = googlePayButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GooglePayButtonBinding bind(@NonNull View rootView) {
        // With only one view there is no labeled block; the id is repeated in the error path
        // instead of kept in a variable.
        AppCompatImageButton googlePayButton = ViewBindings.findChildViewById(rootView, R.id.googlePayButton);
        if (googlePayButton == null) {
            String missingId = rootView.getResources().getResourceName(R.id.googlePayButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast happens only after the button is found, so a wrong root type surfaces as
        // ClassCastException only when the button exists.
        return new GooglePayButtonBinding((FrameLayout) rootView, googlePayButton);
    }
}
