/*
 * Gives typed access to the views of the selvoDorItem layout. inflate creates the layout without
 * attaching it, optionally adds it to the parent, and passes its root to bind. bind walks
 * twenty-six required ids in a fixed order and turns the included sub-layout into a nested
 * CardLayoutBinding on the way. It constructs the binding only after every lookup has succeeded.
 * Any missing view ends the walk with a NullPointerException naming that view's resource, so a
 * partly built binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelvoDorItemBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot. It is never the
     * same object as detailsLayout, because lookups search only below the root.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView arrivalTimeText;

    /**
     * Declared as AppCompatButton, so the generic lookup in bind casts to that type at the
     * assignment. A view of another class under R.id.actionButton throws ClassCastException there
     * instead of producing the missing-view message.
     */
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView classText;

    @NonNull
    public final TextView changesText;

    /**
     * The last view bind looks up. If every other id is present and only this one is missing, the
     * error names extrasLayout.
     */
    @NonNull
    public final LinearLayout extrasLayout;

    @NonNull
    public final TextView departureTimeText;

    @NonNull
    public final TextView durationText;

    /**
     * One of three footer texts. This one and footerSecondaryText are AppCompatTextView, while
     * footerText is a plain TextView. bind looks them up in the order footerText,
     * footerPrimaryText, footerSecondaryText.
     */
    @NonNull
    public final AppCompatTextView footerPrimaryText;

    @NonNull
    public final ConstraintLayout detailsLayout;


    @NonNull
    public final TextView footerText;

    @NonNull
    public final FrameLayout iconContainer;

    @NonNull
    public final AppCompatTextView footerSecondaryText;

    /**
     * The only field that holds a nested binding instead of a view. It is built by
     * CardLayoutBinding.bind from the view found under R.id.includedDetails, so the card's own
     * views are reached through this object.
     */
    @NonNull
    public final CardLayoutBinding includedDetails;

    /**
     * leftIcon and rightIcon share the ImageView type. Their position in the constructor call is
     * the only thing that keeps them apart.
     */
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * The six passenger check boxes are separate fields rather than a collection. bind requires
     * all six, so a layout with fewer boxes cannot be bound by this class.
     */
    @NonNull
    public final AppCompatCheckBox passengerCheckBox1;

    @NonNull
    public final AppCompatCheckBox passengerCheckBox2;

    @NonNull
    public final AppCompatCheckBox passengerCheckBox3;

    @NonNull
    public final AppCompatCheckBox passengerCheckBox4;

    @NonNull
    public final AppCompatCheckBox passengerCheckBox5;

    @NonNull
    public final AppCompatCheckBox passengerCheckBox6;

    @NonNull
    public final TextView priceText;

    /**
     * statusText, subtitleText and titleText are typed as AppCompatTextView. The layout must use
     * that class or a subclass for each of them, or the cast inside bind fails.
     */
    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The first id bind checks. If the root has none of the expected children, the error names
     * titleText.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView operatorText;

    /**
     * Takes the root first and then the twenty-six views in lookup order, not in field declaration
     * order. With so many TextView and AppCompatCheckBox parameters, this order is the only guard
     * against crossed wiring. The constructor is private, so bind is the only way to build an
     * instance.
     */
    private SelvoDorItemBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull TextView departureTimeText,
            @NonNull TextView arrivalTimeText,
            @NonNull TextView durationText,
            @NonNull TextView priceText,
            @NonNull TextView changesText,
            @NonNull TextView operatorText,
            @NonNull TextView classText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView statusText,
            @NonNull CardLayoutBinding includedDetails,
            @NonNull AppCompatButton actionButton,
            @NonNull AppCompatCheckBox passengerCheckBox1,
            @NonNull AppCompatCheckBox passengerCheckBox2,
            @NonNull AppCompatCheckBox passengerCheckBox3,
            @NonNull AppCompatCheckBox passengerCheckBox4,
            @NonNull AppCompatCheckBox passengerCheckBox5,
            @NonNull AppCompatCheckBox passengerCheckBox6,
            @NonNull ConstraintLayout detailsLayout,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull FrameLayout iconContainer,
            @NonNull TextView footerText,
            @NonNull AppCompatTextView footerPrimaryText,
            @NonNull AppCompatTextView footerSecondaryText,
            @NonNull LinearLayout extrasLayout
    ) {
        // Plain assignments with no checks. The non-null guarantee on every field comes entirely
        // from bind, which calls this constructor only after all lookups have succeeded.
        this.root = constraintLayout;
        this.titleText = titleText;
        this.departureTimeText = departureTimeText;
        this.arrivalTimeText = arrivalTimeText;
        this.durationText = durationText;
        this.priceText = priceText;
        this.changesText = changesText;
        this.operatorText = operatorText;
        this.classText = classText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.includedDetails = includedDetails;
        this.actionButton = actionButton;
        this.passengerCheckBox1 = passengerCheckBox1;
        this.passengerCheckBox2 = passengerCheckBox2;
        this.passengerCheckBox3 = passengerCheckBox3;
        this.passengerCheckBox4 = passengerCheckBox4;
        this.passengerCheckBox5 = passengerCheckBox5;
        this.passengerCheckBox6 = passengerCheckBox6;
        this.detailsLayout = detailsLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.iconContainer = iconContainer;
        this.footerText = footerText;
        this.footerPrimaryText = footerPrimaryText;
        this.footerSecondaryText = footerSecondaryText;
        this.extrasLayout = extrasLayout;
    }

    @NonNull
    public static SelvoDorItemBinding bind(@NonNull View view) {

        // ids is reassigned before each lookup and read only after the nested ifs, where it names
        // whichever lookup returned null.
        int ids = R.id.titleText;
        // The generic result is cast to the local's declared type at this assignment. A view of
        // the wrong class throws ClassCastException here instead of reaching the missing-view
        // message.
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, ids);
        if (titleText != null) {
            ids = R.id.departureTimeText;
            TextView departureTimeText = ViewBindings.findChildViewById(view, ids);
            if (departureTimeText != null) {
                ids = R.id.arrivalTimeText;
                TextView arrivalTimeText = ViewBindings.findChildViewById(view, ids);
                if (arrivalTimeText != null) {
                    ids = R.id.durationText;
                    TextView durationText = ViewBindings.findChildViewById(view, ids);
                    if (durationText != null) {
                        ids = R.id.priceText;
                        TextView priceText = ViewBindings.findChildViewById(view, ids);
                        if (priceText != null) {
                            ids = R.id.changesText;
                            TextView changesText = ViewBindings.findChildViewById(view, ids);
                            if (changesText != null) {
                                ids = R.id.operatorText;
                                TextView operatorText = ViewBindings.findChildViewById(view, ids);
                                if (operatorText != null) {
                                    ids = R.id.classText;
                                    TextView classText = ViewBindings.findChildViewById(view, ids);
                                    if (classText != null) {
                                        ids = R.id.subtitleText;
                                        AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, ids);
                                        if (subtitleText != null) {
                                            ids = R.id.statusText;
                                            AppCompatTextView statusText = ViewBindings.findChildViewById(view, ids);
                                            if (statusText != null) {
                                                // The included layout is fetched as a plain View,
                                                // because its typed access comes from the nested
                                                // binding built next rather than from this class.
                                                ids = R.id.includedDetails;
                                                View includedDetailsView = ViewBindings.findChildViewById(view, ids);
                                                if (includedDetailsView != null) {
                                                    // ids is local to this method, so the nested bind
                                                    // cannot change it. Whatever that call throws
                                                    // propagates unchanged, before actionButton is
                                                    // looked up.
                                                    CardLayoutBinding includedDetails = CardLayoutBinding.bind(includedDetailsView);
                                                    ids = R.id.actionButton;
                                                    AppCompatButton actionButton = ViewBindings.findChildViewById(view, ids);
                                                    if (actionButton != null) {
                                                        // The check boxes are found strictly in order 1 to
                                                        // 6. If boxes 4 and 5 are both absent, the error
                                                        // names only passengerCheckBox4.
                                                        ids = R.id.passengerCheckBox1;
                                                        AppCompatCheckBox passengerCheckBox1 = ViewBindings.findChildViewById(view, ids);
                                                        if (passengerCheckBox1 != null) {
                                                            ids = R.id.passengerCheckBox2;
                                                            AppCompatCheckBox passengerCheckBox2 = ViewBindings.findChildViewById(view, ids);
                                                            if (passengerCheckBox2 != null) {
                                                                ids = R.id.passengerCheckBox3;
                                                                AppCompatCheckBox passengerCheckBox3 = ViewBindings.findChildViewById(view, ids);
                                                                if (passengerCheckBox3 != null) {
                                                                    ids = R.id.passengerCheckBox4;
                                                                    AppCompatCheckBox passengerCheckBox4 = ViewBindings.findChildViewById(view, ids);
                                                                    if (passengerCheckBox4 != null) {
                                                                        ids = R.id.passengerCheckBox5;
                                                                        AppCompatCheckBox passengerCheckBox5 = ViewBindings.findChildViewById(view, ids);
                                                                        if (passengerCheckBox5 != null) {
                                                                            ids = R.id.passengerCheckBox6;
                                                                            AppCompatCheckBox passengerCheckBox6 = ViewBindings.findChildViewById(view, ids);
                                                                            if (passengerCheckBox6 != null) {
                                                                                ids = R.id.detailsLayout;
                                                                                // Lookups reach any depth below the root, so this
                                                                                // order says nothing about nesting. A view inside
                                                                                // detailsLayout is found the same way as a direct
                                                                                // child of the root.
                                                                                ConstraintLayout detailsLayout = ViewBindings.findChildViewById(view, ids);
                                                                                if (detailsLayout != null) {
                                                                                    ids = R.id.leftIcon;
                                                                                    ImageView leftIcon = ViewBindings.findChildViewById(view, ids);
                                                                                    if (leftIcon != null) {
                                                                                        ids = R.id.rightIcon;
                                                                                        ImageView rightIcon = ViewBindings.findChildViewById(view, ids);
                                                                                        if (rightIcon != null) {
                                                                                            ids = R.id.progressLayout;
                                                                                            FrameLayout iconContainer = ViewBindings.findChildViewById(view, ids);
                                                                                            if (iconContainer != null) {
                                                                                                ids = R.id.footerText;
                                                                                                TextView footerText = ViewBindings.findChildViewById(view, ids);
                                                                                                if (footerText != null) {
                                                                                                    ids = R.id.footerPrimaryText;
                                                                                                    AppCompatTextView footerPrimaryText = ViewBindings.findChildViewById(view, ids);
                                                                                                    if (footerPrimaryText != null) {
                                                                                                        ids = R.id.footerSecondaryText;
                                                                                                        AppCompatTextView footerSecondaryText = ViewBindings.findChildViewById(view, ids);
                                                                                                        if (footerSecondaryText != null) {
                                                                                                            ids = R.id.extrasLayout;
                                                                                                            LinearLayout extrasLayout = ViewBindings.findChildViewById(view, ids);
                                                                                                            if (extrasLayout != null) {
                                                                                                                // The root is cast here, after all lookups. A root
                                                                                                                // that is not a ConstraintLayout therefore throws
                                                                                                                // ClassCastException only when every child was
                                                                                                                // found.
                                                                                                                return new SelvoDorItemBinding(
                                                                                                                        (ConstraintLayout) view,
                                                                                                                        titleText,
                                                                                                                        departureTimeText,
                                                                                                                        arrivalTimeText,
                                                                                                                        durationText,
                                                                                                                        priceText,
                                                                                                                        changesText,
                                                                                                                        operatorText,
                                                                                                                        classText,
                                                                                                                        subtitleText,
                                                                                                                        statusText,
                                                                                                                        includedDetails,
                                                                                                                        actionButton,
                                                                                                                        passengerCheckBox1,
                                                                                                                        passengerCheckBox2,
                                                                                                                        passengerCheckBox3,
                                                                                                                        passengerCheckBox4,
                                                                                                                        passengerCheckBox5,
                                                                                                                        passengerCheckBox6,
                                                                                                                        detailsLayout,
                                                                                                                        leftIcon,
                                                                                                                        rightIcon,
                                                                                                                        iconContainer,
                                                                                                                        footerText,
                                                                                                                        footerPrimaryText,
                                                                                                                        footerSecondaryText,
                                                                                                                        extrasLayout
                                                                                                                );
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: if titleText through priceText are
        // present but changesText is missing, ids equals R.id.changesText, and the message is the
        // prefix plus its full name in package:id/changesText form.
        String missingId = view.getResources().getResourceName(ids);
        // The exception is thrown deliberately with that message. Callers that use inflate see it
        // too, since inflate ends by calling bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SelvoDorItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the item's own root. The parent, when given,
        // only supplies layout parameters at this point.
        View view = layoutInflater.inflate(R.layout.selvoDorItem, viewGroup, false);
        // When attachToParent is true the view is added afterwards with addView, and bind still
        // receives the item root rather than the parent.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Binding happens after attaching, so an attached view stays in the parent even if bind
        // then throws for a missing id.
        return bind(view);
    }

    /**
     * Returns the same ConstraintLayout that was passed to bind. The narrower return type still
     * satisfies ViewBinding.getRoot.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
