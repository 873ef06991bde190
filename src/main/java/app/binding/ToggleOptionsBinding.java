/*
 * Gives typed access to the toggle_options layout, a ConstraintLayout root with heading texts,
 * left and right card containers with matching title, icon and row views, and a toggle button with
 * surrounding text views. bind finds all eighteen children by id in order, stopping at the first
 * missing one with an exception that names it, and otherwise hands them to the private
 * constructor. inflate creates the view, optionally adds it to a parent, and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class ToggleOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout found by id under the root rather than being the root itself, unlike
     * ImageCardBinding.cardLayout.
     */
    @NonNull
    public final ConstraintLayout leftCard;

    @NonNull
    public final TextView rightTitleText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView headingText;

    /**
     * Found under option_action_row; the option_ prefix on this id and on option_price_text does
     * not appear in the field names.
     */
    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final TextView footnoteText;

    @NonNull
    public final TextView leftTitleText;

    @NonNull
    public final LinearLayout leftRow;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ConstraintLayout rightCard;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final LinearLayout rightRow;

    @NonNull
    public final TextView detailText;

    /**
     * Typed AppCompatToggleButton, so the view under option_toggle must be that class or a
     * subclass; a plain ToggleButton fails the cast in bind.
     */
    @NonNull
    public final AppCompatToggleButton optionToggle;

    @NonNull
    public final TextView subheadingText;

    @NonNull
    public final TextView infoText;

    /**
     * Parameters follow the field declaration order. Left and right pairs share types (two
     * ConstraintLayout cards, two ImageView icons, LinearLayout rows), so swapping a pair still
     * compiles and silently exchanges the two sides.
     */
    private ToggleOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout leftCard, @NonNull TextView rightTitleText,
            @NonNull TextView noteText, @NonNull TextView headingText,
            @NonNull LinearLayout actionRow, @NonNull ImageView leftIcon,
            @NonNull TextView footnoteText, @NonNull TextView leftTitleText,
            @NonNull LinearLayout leftRow, @NonNull TextView priceText,
            @NonNull ConstraintLayout rightCard, @NonNull ImageView rightIcon,
            @NonNull TextView summaryText, @NonNull LinearLayout rightRow,
            @NonNull TextView detailText, @NonNull AppCompatToggleButton optionToggle,
            @NonNull TextView subheadingText, @NonNull TextView infoText) {
        this.rootView = rootView;
        this.leftCard = leftCard;
        this.rightTitleText = rightTitleText;
        this.noteText = noteText;
        this.headingText = headingText;
        this.actionRow = actionRow;
        this.leftIcon = leftIcon;
        this.footnoteText = footnoteText;
        this.leftTitleText = leftTitleText;
        this.leftRow = leftRow;
        this.priceText = priceText;
        this.rightCard = rightCard;
        this.rightIcon = rightIcon;
        this.summaryText = summaryText;
        this.rightRow = rightRow;
        this.detailText = detailText;
        this.optionToggle = optionToggle;
        this.subheadingText = subheadingText;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleOptionsBinding bind(@NonNull View rootView) {
        // The last id attempted; after a break it identifies the missing view.
        int id;
// Eighteen lookups break out of this block on the first null. Cards, titles and rows are checked
// early and icons late, so a layout lacking both left_icon and right_card reports right_card.
missingId: {
            id = R.id.heading_text;
            // Each result is cast to its local's type, so an id present on a view of another class
            // throws ClassCastException instead of the missing-id message.
            TextView headingText = ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }

            id = R.id.subheading_text;
            TextView subheadingText = ViewBindings.findChildViewById(rootView, id);
            if (subheadingText == null) {
                break missingId;
            }

            id = R.id.left_card;
            ConstraintLayout leftCard = ViewBindings.findChildViewById(rootView, id);
            if (leftCard == null) {
                break missingId;
            }

            id = R.id.right_card;
            ConstraintLayout rightCard = ViewBindings.findChildViewById(rootView, id);
            if (rightCard == null) {
                break missingId;
            }

            id = R.id.left_title_text;
            TextView leftTitleText = ViewBindings.findChildViewById(rootView, id);
            if (leftTitleText == null) {
                break missingId;
            }

            id = R.id.right_title_text;
            TextView rightTitleText = ViewBindings.findChildViewById(rootView, id);
            if (rightTitleText == null) {
                break missingId;
            }

            id = R.id.left_row;
            LinearLayout leftRow = ViewBindings.findChildViewById(rootView, id);
            if (leftRow == null) {
                break missingId;
            }

            id = R.id.right_row;
            LinearLayout rightRow = ViewBindings.findChildViewById(rootView, id);
            if (rightRow == null) {
                break missingId;
            }

            id = R.id.summary_text;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.option_action_row;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.option_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.option_toggle;
            // The stricter AppCompatToggleButton type is enforced here by the assignment cast.
            AppCompatToggleButton optionToggle = ViewBindings.findChildViewById(rootView, id);
            if (optionToggle == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // The icons are checked late, after the toggle and text views, although they pair with
            // the cards checked near the start.
            id = R.id.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.footnote_text;
            TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all children are found; arguments
            // follow the constructor's order, not the lookup order above.
            return new ToggleOptionsBinding((ConstraintLayout) rootView, leftCard, rightTitleText,
                    noteText, headingText, actionRow, leftIcon, footnoteText, leftTitleText,
                    leftRow, priceText, rightCard, rightIcon, summaryText, rightRow, detailText,
                    optionToggle, subheadingText, infoText);
        }
        // Reached only through a break; getResourceName turns the failing id into a readable
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException with that name appended.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToggleOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only contributes layout params.
        View root = inflater.inflate(R.layout.toggle_options, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws with the view already attached to
        // parent.
        return bind(root);
    }
}
