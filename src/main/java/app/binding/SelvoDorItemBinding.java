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

import app.myaccount.injection.LayoutIds;
import app.myaccount.injection.ViewIds;

/**
 * View binding for the ticket selection item layout. It holds every child view that bind requires.
 */
public final class SelvoDorItemBinding implements n4.a_2 {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView arrivalTimeText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView classText;

    @NonNull
    public final TextView changesText;

    @NonNull
    public final LinearLayout extrasLayout;

    @NonNull
    public final TextView departureTimeText;

    @NonNull
    public final TextView durationText;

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
     * Nested binding for the card included in the layout, made by CardLayoutBinding.bind.
     */
    @NonNull
    public final CardLayoutBinding includedDetails;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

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

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView operatorText;

    /**
     * The parameter order differs from the field order, and bind passes arguments in this order.
     * Keep both in step when adding a view.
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

        // ids is updated before each lookup so that the error message after the nested checks
        // names the right view.
        int ids = ViewIds.titleText;
        AppCompatTextView titleText = n4.b_2.a(view, ids);
        if (titleText != null) {
            ids = ViewIds.departureTimeText;
            TextView departureTimeText = n4.b_2.a(view, ids);
            if (departureTimeText != null) {
                ids = ViewIds.arrivalTimeText;
                TextView arrivalTimeText = n4.b_2.a(view, ids);
                if (arrivalTimeText != null) {
                    ids = ViewIds.durationText;
                    TextView durationText = n4.b_2.a(view, ids);
                    if (durationText != null) {
                        ids = ViewIds.priceText;
                        TextView priceText = n4.b_2.a(view, ids);
                        if (priceText != null) {
                            ids = ViewIds.changesText;
                            TextView changesText = n4.b_2.a(view, ids);
                            if (changesText != null) {
                                ids = ViewIds.operatorText;
                                TextView operatorText = n4.b_2.a(view, ids);
                                if (operatorText != null) {
                                    ids = ViewIds.classText;
                                    TextView classText = n4.b_2.a(view, ids);
                                    if (classText != null) {
                                        ids = ViewIds.subtitleText;
                                        AppCompatTextView subtitleText = n4.b_2.a(view, ids);
                                        if (subtitleText != null) {
                                            ids = ViewIds.statusText;
                                            AppCompatTextView statusText = n4.b_2.a(view, ids);
                                            if (statusText != null) {
                                                ids = ViewIds.includedDetails;
                                                // The included view is found by ID first and then
                                                // bound as a CardLayoutBinding. If
                                                // CardLayoutBinding.bind fails, its own exception is
                                                // thrown rather than the missing view error below.
                                                View includedDetailsView = n4.b_2.a(view, ids);
                                                if (includedDetailsView != null) {
                                                    CardLayoutBinding includedDetails = CardLayoutBinding.bind(includedDetailsView);
                                                    ids = ViewIds.actionButton;
                                                    AppCompatButton actionButton = n4.b_2.a(view, ids);
                                                    if (actionButton != null) {
                                                        ids = ViewIds.passengerCheckBox1;
                                                        AppCompatCheckBox passengerCheckBox1 = n4.b_2.a(view, ids);
                                                        if (passengerCheckBox1 != null) {
                                                            ids = ViewIds.passengerCheckBox2;
                                                            AppCompatCheckBox passengerCheckBox2 = n4.b_2.a(view, ids);
                                                            if (passengerCheckBox2 != null) {
                                                                ids = ViewIds.passengerCheckBox3;
                                                                AppCompatCheckBox passengerCheckBox3 = n4.b_2.a(view, ids);
                                                                if (passengerCheckBox3 != null) {
                                                                    ids = ViewIds.passengerCheckBox4;
                                                                    AppCompatCheckBox passengerCheckBox4 = n4.b_2.a(view, ids);
                                                                    if (passengerCheckBox4 != null) {
                                                                        ids = ViewIds.passengerCheckBox5;
                                                                        AppCompatCheckBox passengerCheckBox5 = n4.b_2.a(view, ids);
                                                                        if (passengerCheckBox5 != null) {
                                                                            ids = ViewIds.passengerCheckBox6;
                                                                            AppCompatCheckBox passengerCheckBox6 = n4.b_2.a(view, ids);
                                                                            if (passengerCheckBox6 != null) {
                                                                                ids = ViewIds.detailsLayout;
                                                                                ConstraintLayout detailsLayout = n4.b_2.a(view, ids);
                                                                                if (detailsLayout != null) {
                                                                                    ids = ViewIds.leftIcon;
                                                                                    ImageView leftIcon = n4.b_2.a(view, ids);
                                                                                    if (leftIcon != null) {
                                                                                        ids = ViewIds.rightIcon;
                                                                                        ImageView rightIcon = n4.b_2.a(view, ids);
                                                                                        if (rightIcon != null) {
                                                                                            // The icon container field is filled from the
                                                                                            // progressLayout ID, so that ID must exist in this
                                                                                            // layout.
                                                                                            ids = ViewIds.progressLayout;
                                                                                            FrameLayout iconContainer = n4.b_2.a(view, ids);
                                                                                            if (iconContainer != null) {
                                                                                                ids = ViewIds.footerText;
                                                                                                TextView footerText = n4.b_2.a(view, ids);
                                                                                                if (footerText != null) {
                                                                                                    ids = ViewIds.footerPrimaryText;
                                                                                                    AppCompatTextView footerPrimaryText = n4.b_2.a(view, ids);
                                                                                                    if (footerPrimaryText != null) {
                                                                                                        ids = ViewIds.footerSecondaryText;
                                                                                                        AppCompatTextView footerSecondaryText = n4.b_2.a(view, ids);
                                                                                                        if (footerSecondaryText != null) {
                                                                                                            ids = ViewIds.extrasLayout;
                                                                                                            LinearLayout extrasLayout = n4.b_2.a(view, ids);
                                                                                                            if (extrasLayout != null) {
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
        // Reached only when a lookup returned null. getResourceName throws if the ID is not a
        // resource.
        String missingId = view.getResources().getResourceName(ids);
        // A missing view is reported as NullPointerException with the resource name, not as null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SelvoDorItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(LayoutIds.selvoDorItem, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs after any attach, so a missing view throws while the view is already in the
        // parent.
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
