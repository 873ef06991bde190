/*
 * Gives typed, non-null access to the eight child views of the itemCard layout, whose root is a
 * RelativeLayout. inflate builds the layout and hands it to bind, and bind can also be called on a
 * view inflated elsewhere. bind checks the children in a fixed order and stops at the first
 * missing one, so an instance exists only when all of them were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class ItemCardBinding implements ViewBinding {

    private final RelativeLayout root;

    /**
     * A separate child found by R.id.itemCardCard; it is not the root, which stays private behind
     * getRoot.
     */
    public final RelativeLayout card;

    public final TextView label;

    public final TextView value;

    public final LinearLayout row;

    public final AppCompatImageView image;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    private ItemCardBinding(
        final RelativeLayout root,
        final RelativeLayout card,
        final TextView label,
        final TextView value,
        final LinearLayout row,
        final AppCompatImageView image,
        final TextView titleText,
        final TextView subtitleText,
        final TextView footerText
    ) {
        this.root = root;
        this.card = card;
        this.label = label;
        this.value = value;
        this.row = row;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ItemCardBinding bind(final View rootView) {
        // Tracks the ID being searched; for example, if the image is absent, id holds
        // R.id.itemCardImage at the throw, and the title, subtitle and footer IDs are never
        // searched.
        int id;
        id = R.id.itemCardCard;
        RelativeLayout card = ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
            id = R.id.itemCardLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                id = R.id.itemCardValue;
                TextView value = ViewBindings.findChildViewById(rootView, id);
                if (value != null) {
                    id = R.id.itemCardRow;
                    LinearLayout row = ViewBindings.findChildViewById(rootView, id);
                    if (row != null) {
                        id = R.id.itemCardImage;
                        // Each assignment casts to the variable's type, so a view with the right
                        // ID but another class throws ClassCastException here.
                        AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
                        if (image != null) {
                            id = R.id.itemCardTitle;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = R.id.itemCardSubtitle;
                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = R.id.itemCardFooter;
                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        // rootView is cast only after all eight lookups succeed,
                                        // so a missing child is reported before a wrong root type
                                        // could fail.
                                        return new ItemCardBinding((RelativeLayout) rootView, card, label, value, row, image, titleText, subtitleText, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed null check; getResourceName turns the int ID into its
        // package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemCardBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attach) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent without adding the view; addView then attaches it only when asked.
        View root = inflater.inflate(R.layout.itemCard, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
