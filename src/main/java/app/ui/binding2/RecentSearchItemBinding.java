/*
 * Binds a recent-search row: a LinearLayout root with from and to icons and from and to texts.
 * inflate creates it from R.layout.item_recent_search and defers to bind. bind looks up the four
 * children by id, reuses the root itself as the container field, and throws naming the first child
 * not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class RecentSearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageFrom;

    @NonNull
    public final ImageView imageTo;

    /**
     * Same object as the root; bind fills it by casting rather than by a lookup.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textFrom;

    @NonNull
    public final TextView textTo;

    private RecentSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageFrom,
            @NonNull ImageView imageTo, @NonNull LinearLayout container, @NonNull TextView textFrom,
            @NonNull TextView textTo) {
        this.rootView = rootView;
        this.imageFrom = imageFrom;
        this.imageTo = imageTo;
        this.container = container;
        this.textFrom = textFrom;
        this.textTo = textTo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The row is added to it below just when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_recent_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentSearchItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // A break leaves the block with id holding the failed lookup and skips construction.
        missingId: {
            id = R.id.imageFrom;
            ImageView imageFrom = ViewBindings.findChildViewById(rootView, id);
            if (imageFrom == null) {
                break missingId;
            }

            id = R.id.imageTo;
            ImageView imageTo = ViewBindings.findChildViewById(rootView, id);
            if (imageTo == null) {
                break missingId;
            }

            // The cast sits between lookups. A non-LinearLayout root throws ClassCastException
            // only if both image views were found first, and before the text views are checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.textFrom;
            TextView textFrom = ViewBindings.findChildViewById(rootView, id);
            if (textFrom == null) {
                break missingId;
            }

            id = R.id.textTo;
            TextView textTo = ViewBindings.findChildViewById(rootView, id);
            if (textTo == null) {
                break missingId;
            }

            return new RecentSearchItemBinding((LinearLayout) rootView, imageFrom, imageTo,
                    container, textFrom, textTo);
        }
        // For example, a row missing textTo gives a message ending in ":id/textTo" after the
        // package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
