/*
 * Binds the seven views of the onboarding_slide_walk_through_final layout, an action button,
 * title, body, image and three more texts, to final fields under a ConstraintLayout root. inflate
 * builds that layout and calls bind, which returns a complete instance or throws naming the first
 * missing child.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingSlideFinalBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button actionButton;

    public final TextView body;

    public final ImageView image;

    public final TextView title;

    public final TextView tvDone;

    /**
     * tvWhatsNew and whatsNew come from the separate ids tv_whats_new and whats_new. Swapping
     * those ids in the layout would swap the two fields without any error.
     */
    public final TextView tvWhatsNew;

    public final TextView whatsNew;

    private OnboardingSlideFinalBinding(ConstraintLayout rootView, Button actionButton,
            TextView body, ImageView image, TextView title, TextView tvDone, TextView tvWhatsNew,
            TextView whatsNew) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.body = body;
        this.image = image;
        this.title = title;
        this.tvDone = tvDone;
        this.tvWhatsNew = tvWhatsNew;
        this.whatsNew = whatsNew;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Seven lookups run in order, and each sets id first, so a failed check exits with that view's
     * id. Example: if actionButton, body and image are found but title is not, the error names
     * title and the last three lookups never run. A view of the wrong type under one of these ids
     * fails at its cast with ClassCastException instead.
     */
    public static OnboardingSlideFinalBinding bind(View rootView) {
        // Leaves the block for the error below as soon as a required view is missing.
        int id;
        missingId: {
            id = R.id.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.body;
            TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvDone;
            TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tv_whats_new;
            TextView tvWhatsNew = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWhatsNew == null) {
                break missingId;
            }

            id = R.id.whats_new;
            TextView whatsNew = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (whatsNew == null) {
                break missingId;
            }

            // The root cast here requires a ConstraintLayout; any other root type throws
            // ClassCastException after all seven children were found.
            return new OnboardingSlideFinalBinding((ConstraintLayout) rootView, actionButton, body,
                    image, title, tvDone, tvWhatsNew, whatsNew);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates detached and adds the root to parent only when attachToParent is true, which then
     * needs a non-null parent.
     */
    public static OnboardingSlideFinalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_slide_walk_through_final, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
