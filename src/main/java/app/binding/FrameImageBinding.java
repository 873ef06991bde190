/*
 * Binds a ConstraintLayout card holding two images, a FrameLayout and a caption text. Only bind is
 * offered, so the caller inflates the layout and passes in its root. The four children are looked
 * up and null-checked in the order leadingImage, frameLayout, trailingImage, captionText. The
 * first missing one ends the lookup with a NullPointerException that names its id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

public final class FrameImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView leadingImage;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView trailingImage;

    @NonNull
    public final TextView captionText;

    /**
     * Private. bind passes views it has already verified, and leadingImage and trailingImage share
     * a type, so their order must match the call in bind.
     */
    private FrameImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leadingImage,
            @NonNull FrameLayout frameLayout, @NonNull ImageView trailingImage,
            @NonNull TextView captionText) {
        this.rootView = rootView;
        this.leadingImage = leadingImage;
        this.frameLayout = frameLayout;
        this.trailingImage = trailingImage;
        this.captionText = captionText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameImageBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned just before each lookup. A break leaves it on the id that failed, so the
        // message reports that id and not a later one.
        missingId: {
            id = R.id.leadingImage;
            ImageView leadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leadingImage == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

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

            // The root is cast without a lookup. A root that is not a ConstraintLayout throws
            // ClassCastException here, after all four children were found.
            return new FrameImageBinding((ConstraintLayout) rootView, leadingImage, frameLayout, trailingImage, captionText);
        }
        // Resolves the failed id to its resource name so the exception says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
