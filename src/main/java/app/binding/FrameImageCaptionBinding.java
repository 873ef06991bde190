/*
 * Gives typed access to a card whose ConstraintLayout root holds a leading image, a FrameLayout, a
 * trailing image and a caption. Callers inflate the layout themselves and call bind, the only
 * factory. bind resolves the four ids one after another. It returns a fully populated instance or
 * throws a NullPointerException naming the first id that has no view.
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

public final class FrameImageCaptionBinding implements ViewBinding {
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
     * Only bind calls this. Both ImageView parameters share a type, so swapping them would compile
     * but bind the wrong images.
     */
    private FrameImageCaptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView leadingImage, @NonNull FrameLayout frameLayout,
            @NonNull ImageView trailingImage, @NonNull TextView captionText) {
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
    public static FrameImageCaptionBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any break skips the return and falls through to the error path. The id
        // variable then still names the lookup that returned null.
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

            // Requires a ConstraintLayout root. Any other root type surfaces here as
            // ClassCastException rather than as a missing view.
            return new FrameImageCaptionBinding((ConstraintLayout) rootView, leadingImage, frameLayout, trailingImage, captionText);
        }
        // getResourceName maps the numeric id back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
