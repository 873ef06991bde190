/*
 * Gives typed access to the views of the button_panel_2 layout, whose root is a RelativeLayout.
 * inflate creates that layout without attaching it, adds it to a parent if asked, and then hands
 * it to bind. bind looks up each required child by id and either builds the object through the
 * private constructor or throws. Once built, every public field is final and points at a view
 * inside the tree returned by getRoot, so the object holds no other state and stays valid for as
 * long as that view tree is in use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.uicomponents.progress.ProgressLayout;

import com.firstgreatwestern.R;

public final class ButtonPanelBinding2 implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind casts the view it receives to
     * RelativeLayout, so the layout's root element must be that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView fourthIcon;

    /**
     * A second RelativeLayout nested inside the root, distinct from rootView.
     */
    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final CheckBox selectCheckBox;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView leadingIcon;

    /**
     * Found under R.id.progress, the same id ListContentBinding reads as a ProgressBar; each
     * lookup searches only its own root, so the shared id does not clash.
     */
    @NonNull
    public final ProgressLayout progressPanel;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded. Arguments
     * are positional and several share a type (five ImageViews, four TextViews, two Buttons), so
     * reordering them still compiles but wires fields to the wrong views.
     */
    private ButtonPanelBinding2(@NonNull RelativeLayout rootView, @NonNull Button primaryButton,
            @NonNull TextView captionText, @NonNull TextView bodyText,
            @NonNull ImageView firstIcon, @NonNull ImageView fourthIcon,
            @NonNull RelativeLayout footerLayout, @NonNull ImageView secondIcon,
            @NonNull Button secondaryButton, @NonNull CheckBox selectCheckBox,
            @NonNull ImageView thirdIcon, @NonNull TextView titleText, @NonNull TextView hintText,
            @NonNull ImageView leadingIcon, @NonNull ProgressLayout progressPanel) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.captionText = captionText;
        this.bodyText = bodyText;
        this.firstIcon = firstIcon;
        this.fourthIcon = fourthIcon;
        this.footerLayout = footerLayout;
        this.secondIcon = secondIcon;
        this.secondaryButton = secondaryButton;
        this.selectCheckBox = selectCheckBox;
        this.thirdIcon = thirdIcon;
        this.titleText = titleText;
        this.hintText = hintText;
        this.leadingIcon = leadingIcon;
        this.progressPanel = progressPanel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPanelBinding2 bind(@NonNull View rootView) {
        // Holds the id of the lookup being tried, so after a break it names the first view that
        // was not found.
        int id;
// Each failed lookup breaks out of this labelled block to the throw below, and the block returns
// only when all fourteen lookups succeed. Lookups run in the order written: if primary_button and
// hint_text are both absent, only primary_button is reported.
missingId: {
            id = R.id.primary_button;
            // findChildViewById searches the tree under rootView, and assigning the result casts
            // it to the local's declared type, so a view with this id but an incompatible class
            // throws ClassCastException here rather than the missing-id error.
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.select_check_box;
            CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (selectCheckBox == null) {
                break missingId;
            }

            id = R.id.leading_icon;
            ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.first_icon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.second_icon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.third_icon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.fourth_icon;
            ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthIcon == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressLayout progressPanel = ViewBindings.findChildViewById(rootView, id);
            if (progressPanel == null) {
                break missingId;
            }

            id = R.id.panel_footer_layout;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.panel_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.body_text;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after every child was found, so a root of
            // another class fails with ClassCastException at this point.
            return new ButtonPanelBinding2((RelativeLayout) rootView, primaryButton, captionText,
                    bodyText, firstIcon, fourthIcon, footerLayout, secondIcon, secondaryButton,
                    selectCheckBox, thirdIcon, titleText, hintText, leadingIcon, progressPanel);
        }
        // Reached only through a break, with id still holding the failing lookup; getResourceName
        // turns that int into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException even though no null was dereferenced,
        // so callers that catch it should expect this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonPanelBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so parent is used only to build layout params;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.button_panel_2, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view has been added to parent, so a missing required child throws
        // with the view already attached.
        return bind(root);
    }
}
