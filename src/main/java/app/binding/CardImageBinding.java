package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import n4.a_2;
import n4.b_2;

/**
 * Holds the views of the image card. contentLayout is not a child view: it is the root itself, so
 * both fields refer to one object.
 */
public final class CardImageBinding implements a_2 {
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

    private CardImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView leadingImage, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView trailingImage, @NonNull TextView captionText) {
        this.rootView = rootView;
        this.leadingImage = leadingImage;
        this.contentLayout = contentLayout;
        this.trailingImage = trailingImage;
        this.captionText = captionText;
    }

    /**
     * Looks up the leading image, trailing image and caption in that order and throws for the
     * first one that is absent.
     */
    @NonNull
    public static CardImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = app.myaccount.injection.ViewIds.leadingImage;
            ImageView leadingImage = (ImageView) b_2.a(rootView, id);
            if (leadingImage == null) {
                break missingId;
            }

            // No lookup and no null check here, because the root is the content layout; a root
            // that is not a ConstraintLayout throws a ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = app.myaccount.injection.ViewIds.trailingImage;
            ImageView trailingImage = (ImageView) b_2.a(rootView, id);
            if (trailingImage == null) {
                break missingId;
            }

            id = app.myaccount.injection.ViewIds.captionText;
            TextView captionText = (TextView) b_2.a(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            return new CardImageBinding((ConstraintLayout) rootView, leadingImage, contentLayout, trailingImage, captionText);
        }
        // id still holds the last id tried, so the message names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
