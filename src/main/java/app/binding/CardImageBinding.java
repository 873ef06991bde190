/*
 * Holds typed references to the views of a card layout whose root is a ConstraintLayout. bind
 * looks up each required child in a fixed order and either builds the instance or throws, naming
 * the first id it could not find. The root also serves as contentLayout, so getRoot and
 * contentLayout return the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

public final class CardImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView leadingImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView trailingImage;

    @NonNull
    public final TextView captionText;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private CardImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView leadingImage, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView trailingImage, @NonNull TextView captionText) {
        this.rootView = rootView;
        this.leadingImage = leadingImage;
        this.contentLayout = contentLayout;
        this.trailingImage = trailingImage;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardImageBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the throw below. id is set before each
        // lookup, so at that point it holds the id that failed.
        missingId: {
            id = R.id.leadingImage;
            ImageView leadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leadingImage == null) {
                break missingId;
            }

            // No lookup happens here; the root itself is cast. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException, not with the missing-view
            // error.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.trailingImage;
            ImageView trailingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (trailingImage == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            return new CardImageBinding((ConstraintLayout) rootView, leadingImage, contentLayout, trailingImage, captionText);
        }
        // getResourceName turns the int id into its full resource name (package, type and entry),
        // which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
