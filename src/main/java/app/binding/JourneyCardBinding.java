/*
 * Holds typed references to the views of a card layout whose root is a ConstraintLayout. bind
 * looks up six required children by resource id, one after another, and builds the binding only
 * when every one is found. The first missing child stops the chain and raises a
 * NullPointerException naming that id. The root is stored twice: as the private root returned by
 * getRoot, and as the public contentLayout. The class offers no inflate method, so callers must
 * obtain the view themselves before binding it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JourneyCardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout badgeContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Arguments are positional, and several share a type: two ImageViews, three TextViews and two
     * ConstraintLayouts. Swapping two of them in bind still compiles but wires the wrong views to
     * the fields.
     */
    private JourneyCardBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView logoImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout badgeContainer,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView valueText
    ) {
        this.root = constraintLayout;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.badgeContainer = badgeContainer;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @NonNull
    public static JourneyCardBinding bind(@NonNull View view) {
        // ids always holds the id currently being looked up. When a lookup fails and control drops
        // out of the nested ifs, ids still names the missing view.
        int ids = R.id.logoImage;
        ImageView logoImage = ViewBindings.findChildViewById(view, ids);
        if (logoImage != null) {
            // The root view doubles as the content layout
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            ids = R.id.badgeContainer;
            FrameLayout badgeContainer = ViewBindings.findChildViewById(view, ids);
            if (badgeContainer != null) {
                ids = R.id.iconImage;
                ImageView iconImage = ViewBindings.findChildViewById(view, ids);
                if (iconImage != null) {
                    // The title and subtitle fields come from the cardTitleText and
                    // cardSubtitleText ids. Renaming those ids in the layout breaks these lookups,
                    // whatever the fields are called.
                    ids = R.id.cardTitleText;
                    TextView titleText = ViewBindings.findChildViewById(view, ids);
                    if (titleText != null) {
                        ids = R.id.cardSubtitleText;
                        TextView subtitleText = ViewBindings.findChildViewById(view, ids);
                        if (subtitleText != null) {
                            ids = R.id.valueText;
                            TextView valueText = ViewBindings.findChildViewById(view, ids);
                            if (valueText != null) {
                                return new JourneyCardBinding(
                                        constraintLayout,
                                        logoImage,
                                        constraintLayout,
                                        badgeContainer,
                                        iconImage,
                                        titleText,
                                        subtitleText,
                                        valueText
                                );
                            }
                        }
                    }
                }
            }
        }
        // Example: if iconImage is absent, ids still equals R.id.iconImage, and the message is the
        // prefix followed by that id's full resource name in package:id/iconImage form. Only the
        // first missing view is ever reported.
        String missingId = view.getResources().getResourceName(ids);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
