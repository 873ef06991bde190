package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.myaccount.injection.ViewIds;

/**
 * View binding for the journey card. The root view fills both the root and the content layout.
 */
public final class JourneyCardBinding implements n4.a_2 {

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
        int ids = ViewIds.logoImage;
        ImageView logoImage = n4.b_2.a(view, ids);
        if (logoImage != null) {
            // The root view doubles as the content layout
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            ids = ViewIds.badgeContainer;
            FrameLayout badgeContainer = n4.b_2.a(view, ids);
            if (badgeContainer != null) {
                ids = ViewIds.iconImage;
                ImageView iconImage = n4.b_2.a(view, ids);
                if (iconImage != null) {
                    // Title and subtitle come from the card specific IDs, cardTitleText and
                    // cardSubtitleText.
                    ids = ViewIds.cardTitleText;
                    TextView titleText = n4.b_2.a(view, ids);
                    if (titleText != null) {
                        ids = ViewIds.cardSubtitleText;
                        TextView subtitleText = n4.b_2.a(view, ids);
                        if (subtitleText != null) {
                            ids = ViewIds.valueText;
                            TextView valueText = n4.b_2.a(view, ids);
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
        // Reached only when a lookup fails. ids names the last view that was tried.
        String missingId = view.getResources().getResourceName(ids);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
