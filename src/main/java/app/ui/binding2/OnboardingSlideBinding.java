/*
 * Binds a slide layout made of a title, a body text and an image inside a ConstraintLayout.
 * inflate builds the view from R.layout.onboarding_slide_walk_through, optionally adds it to a
 * parent, then hands it to bind. bind resolves the three children by id in the order body, image,
 * title, and throws naming the first absent one. The result exposes the views as final fields,
 * plus the root through getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class OnboardingSlideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView body;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    private OnboardingSlideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
            @NonNull ImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, so the inflater does not add the view itself. The
        // explicit addView below does it only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.onboarding_slide_walk_through, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingSlideBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // A break skips the constructor and reaches the error with id naming the lookup that came
        // back null.
        missingId: {
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated or supplied root is not a
            // ConstraintLayout.
            return new OnboardingSlideBinding((ConstraintLayout) rootView, body, image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
