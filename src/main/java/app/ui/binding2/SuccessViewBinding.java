/*
 * Binds a success view: a ConstraintLayout root holding a check icon inside an icon container,
 * plus a success text. bind finds the three children by id in order and throws a
 * NullPointerException naming the first one missing. There is no inflate method, so callers must
 * inflate the layout themselves.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class SuccessViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final FrameLayout iconContainer;

    @NonNull
    public final TextView successText;

    private SuccessViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkIcon,
            @NonNull FrameLayout iconContainer, @NonNull TextView successText) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.iconContainer = iconContainer;
        this.successText = successText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuccessViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // A break from this block skips construction, and the code after it runs only when a
        // lookup returned null.
        missingId: {
            id = R.id.checkIcon;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.iconContainer;
            FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.successText;
            TextView successText = ViewBindings.findChildViewById(rootView, id);
            if (successText == null) {
                break missingId;
            }

            // The root type is checked only here, after all three children are found, by a cast
            // that throws ClassCastException on mismatch.
            return new SuccessViewBinding((ConstraintLayout) rootView, checkIcon, iconContainer,
                    successText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
