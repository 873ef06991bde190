/*
 * Holds typed references to the views of a card layout rooted in a ConstraintLayout: two text
 * views, two image views and an inner LinearLayout. The class has no inflate method, so a caller
 * hands bind a view it has already inflated. bind finds each child by id in a fixed order, then
 * either builds the instance or throws for the first child that is absent. All references are set
 * once, in the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class CardLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView textView;
    public final ImageView imageView;
    public final ImageView secondImageView;
    /**
     * The same object as rootView, because bind passes its cast root for both parameters.
     */
    public final ConstraintLayout constraintLayout;
    public final LinearLayout linearLayout;
    public final TextView secondTextView;

    private CardLayoutBinding(ConstraintLayout rootView, TextView textView, ImageView imageView, ImageView secondImageView, ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView secondTextView) {
        this.rootView = rootView;
        this.textView = textView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.secondTextView = secondTextView;
    }

    /**
     * id is set before each search, so when the chain falls through it still holds the id of the
     * missing child. For example, if toolbarItem and cardImage are found but cardSecondImage is
     * not, the message names cardSecondImage. The root cast sits in the middle of the chain, so a
     * root of another type raises ClassCastException only after the first three children are
     * found.
     */
    public static CardLayoutBinding bind(View view) {
        int id = R.id.toolbarItem;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.cardImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.cardSecondImage;
                ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (secondImageView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    id = R.id.cardLinearLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.cardText;
                        TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (secondTextView != null) {
                            return new CardLayoutBinding(constraintLayout, textView, imageView, secondImageView, constraintLayout, linearLayout, secondTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
