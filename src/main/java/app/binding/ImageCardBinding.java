/*
 * Gives typed access to the image_card layout, a ConstraintLayout root holding a logo image and
 * two text views. inflate builds the view and passes it to bind, which finds the three children by
 * id and throws, naming the id, if any is absent.
 */
package app.binding;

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

public final class ImageCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
            @NonNull ConstraintLayout cardLayout, @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.cardLayout = cardLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView) {
        int id;
missingId: {
            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            // The root is cast here, before the title and subtitle lookups, so a root that is not
            // a ConstraintLayout throws ClassCastException even when a later child is also
            // missing. A missing logo_image is still reported first.
            ConstraintLayout cardLayout = (ConstraintLayout) rootView;

            id = R.id.card_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.card_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ImageCardBinding((ConstraintLayout) rootView, logoImage, cardLayout,
                    subtitleText, titleText);
        }
        // Reached only through a break, with id holding the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_card, parent, false);
        // The view is added to parent before bind checks it, so a missing child leaves it
        // attached; parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
