/*
 * Holds the title, icon and subtitle views of the item_summary layout. inflate creates the layout
 * and hands its root to bind, which looks up the three children by ID in order and either wraps
 * them with the ConstraintLayout root or throws naming the first absent ID.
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

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSummaryBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;

    private ItemSummaryBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull ImageView iconImage,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSummaryBinding bind(@NonNull View view) {
        int id;
        // Each step writes id before its lookup, so on break id names exactly the view that was
        // not found. For example, with title and icon present but subtitle absent, the message
        // uses summary_subtitle_text.
        missingId: {
            id = R.id.summary_title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.summary_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ItemSummaryBinding((ConstraintLayout) view, titleText, iconImage, subtitleText);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout parameters and
        // returns the inflated root itself, so bind can search it. parent must be non-null when
        // attachToParent is true, since addView is called on it.
        View view = inflater.inflate(R.layout.item_summary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
