/*
 * Binds item_icon_text, a RelativeLayout row with a label, a left icon and a right icon. bind
 * first casts the root to RelativeLayout and stores it as container, so container and getRoot
 * return the same view. It then looks up the label, left icon and right icon in that order. The
 * object is built only when all three exist; otherwise an exception names the first ID that was
 * missing. inflate creates the row detached, adds it when asked and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

public final class ItemIconTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    private ItemIconTextBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
                                @NonNull TextView label, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon) {
        this.rootView = rootView;
        this.container = container;
        this.label = label;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIconTextBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException even when every child exists.
        RelativeLayout container = (RelativeLayout) rootView;
        // id tracks the current lookup; for example, if item_left_icon is absent, the label
        // succeeds, the right icon is never searched, and the message names item_left_icon.
        int id = R.id.item_label;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = R.id.item_left_icon;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon != null) {
                id = R.id.item_right_icon;
                ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (rightIcon != null) {
                    // rootView is cast again for the root field, so it is the same object as
                    // container.
                    return new ItemIconTextBinding((RelativeLayout) rootView, container, label, leftIcon, rightIcon);
                }
            }
        }
        // Reached only after a null lookup, with id holding that view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
