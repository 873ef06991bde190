/*
 * Gives typed, non-null access to the eight child views of the header layout, whose root is a
 * LinearLayoutCompat. inflate builds the tree and passes its root to bind. bind searches each
 * child by resource ID in a fixed order and calls the private constructor only if all of them are
 * present. The first missing one raises a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class HeaderBinding implements ViewBinding {
    private final LinearLayoutCompat rootLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final FrameLayout thumbFrame;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatImageView badgeView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * The argument order in bind must match these parameters position by position. titleText,
     * subtitleText and captionText share the TextView type, so swapping two of them still compiles
     * but binds the wrong views.
     */
    private HeaderBinding(@NonNull LinearLayoutCompat rootView,
                       @NonNull AppCompatImageView iconView,
                       @NonNull TextView titleText,
                       @NonNull TextView subtitleText,
                       @NonNull FrameLayout thumbFrame,
                       @NonNull AppCompatImageView badgeView,
                       @NonNull ImageView logoImage,
                       @NonNull TextView captionText,
                       @NonNull View separatorView) {
        this.rootLayout = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbFrame = thumbFrame;
        this.badgeView = badgeView;
        this.logoImage = logoImage;
        this.captionText = captionText;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without attaching but with parent, so the root gets layout parameters suited to
     * that parent, and then attaches it through addView. Inflating with true would return parent,
     * not the header root, and bind would cast the wrong view.
     */
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each search, so on the first null it names the view that failed. A view of
     * the wrong class under a required ID throws ClassCastException instead.
     */
    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iconView;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            // titleText, subtitleText and captionText come from headerTitleText,
            // headerSubtitleText and headerCaptionText; the field names drop the prefix.
            id = R.id.headerTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.headerSubtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.thumbFrame;
                    FrameLayout thumbFrame = ViewBindings.findChildViewById(rootView, id);
                    if (thumbFrame != null) {
                        id = R.id.badgeView;
                        AppCompatImageView badgeView = ViewBindings.findChildViewById(rootView, id);
                        if (badgeView != null) {
                            id = R.id.logoImage;
                            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
                            if (logoImage != null) {
                                id = R.id.headerCaptionText;
                                TextView captionText = ViewBindings.findChildViewById(rootView, id);
                                if (captionText != null) {
                                    id = R.id.separatorView;
                                    View separatorView = ViewBindings.findChildViewById(rootView, id);
                                    if (separatorView != null) {
                                        // The root is cast last, after all eight children are
                                        // found, so a root that is not a LinearLayoutCompat fails
                                        // here with ClassCastException.
                                        return new HeaderBinding((LinearLayoutCompat) rootView, iconView, titleText, subtitleText, thumbFrame,
                                                badgeView, logoImage, captionText, separatorView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: with logoImage absent, the first five lookups pass and id becomes
        // R.id.logoImage. The search returns null, control falls out of the nested ifs, and
        // getResourceName supplies the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
