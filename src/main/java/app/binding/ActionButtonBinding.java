/*
 * Binds a ConstraintLayout root to its button and caption text view. bind looks up each child by
 * resource ID and stops at the first one it cannot find, throwing with that ID's resource name;
 * otherwise it wraps the root and both children in one immutable holder.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionButtonBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final AppCompatButton actionButton;
    public final AppCompatTextView captionText;

    private ActionButtonBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton actionButton,
            @NonNull AppCompatTextView captionText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActionButtonBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.action_button;
            // Lookup order decides which ID the error names: with both views absent, id still
            // holds action_button when the break happens, so caption_text is never checked.
            AppCompatButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.caption_text;
            AppCompatTextView captionText = ViewBindings.findChildViewById(view, id);
            if (captionText == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type fails here with
            // ClassCastException.
            return new ActionButtonBinding((ConstraintLayout) view, actionButton, captionText);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
