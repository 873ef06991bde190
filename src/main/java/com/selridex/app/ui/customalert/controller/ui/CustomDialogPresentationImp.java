package com.selridex.app.ui.customalert.controller.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firstgreatwestern.R;
import com.selridex.app.model.braroza.Garvoria;

import java.util.Locale;

import listener.CustomDialogListener;
import presentation.CustomDialogPresentation;

/**
 * Holds the adult and child counters for one garvoria selection; counts are mirrored into the
 * Garvoria so they outlive this presenter.
 */
public class CustomDialogPresentationImp implements CustomDialogPresentation {
    @BindView(R.id.adult_garvoria_spaceLayout)
    RelativeLayout adultGarvoriaSpaceLayout;
    @BindView(R.id.children_garvoria_spaceLayout) LinearLayout childrenGarvoriaSpaceLayout;
    @BindView(R.id.garvoria_dialog_title)
    TextView garvoriaDialogTitle;
    @BindView(R.id.increaseAdultIcon)
    ImageButton increaseAdultButton;
    @BindView(R.id.decreaseAdultIcon)
    ImageButton decreaseAdultButton;
    @BindView(R.id.increaseChildIcon) ImageButton increaseChildButton;
    @BindView(R.id.decreaseChildIcon) ImageButton decreaseChildButton;
    @BindView(R.id.adultGarvoRiaCount)
    TextView adultGarvoriaCount;
    @BindView(R.id.childrenGarvoriaCount) TextView childGarvoriaCount;
    @BindView(R.id.adultGarvoriaContainer) LinearLayout adultGarvoriaContainer;
    @BindView(R.id.select_button) AppCompatButton selectButton;

    private final CustomDialogListener listener;
    private Garvoria garvoria;
    private Context context;
    private int adultCount = 1;
    private int childCount = 0;
    private int maxAdults = 1;
    private int maxChildren = 0;

    public CustomDialogPresentationImp(CustomDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void setup(Garvoria garvoria, String title, Context context, int maxAdult, int maxChild) {
        this.maxAdults = maxAdult;
        this.maxChildren = maxChild;
        this.garvoria = garvoria;
        garvoriaDialogTitle.setText(title);
        this.context = context;

        // If min Adults is set to 0, show 1 adult by default
        adultCount = this.garvoria.getMinAdults() == 0 ? 1 : this.garvoria.getMinAdults();

        // Child count starts at the garvoria minimum, which may be zero.
        childCount = this.garvoria.getMinChildren();
        adultGarvoriaSpaceLayout.setContentDescription(context.getString(R.string.content_description_ticket_search_adult_label, maxAdults));
        childrenGarvoriaSpaceLayout.setContentDescription(context.getString(R.string.content_description_ticket_search_child_label, maxChildren));


        // Clamp the start count to the garvoria maximum; for example min 2 and max 1 starts at 1.
        if (adultCount <= garvoria.getMaxAdults()) {
            adultGarvoriaCount.setText(String.format(Locale.UK, "%d", adultCount));
        } else {
            adultCount = garvoria.getMaxAdults();
            adultGarvoriaCount.setText(String.format(Locale.UK, "%d", garvoria.getMaxAdults()));
        }

        if (childCount <= garvoria.getMaxChildren()) {
            childGarvoriaCount.setText(String.format(Locale.UK, "%d", childCount));
        } else {
            childCount = garvoria.getMaxChildren();
            childGarvoriaCount.setText(String.format(Locale.UK, "%d", garvoria.getMaxChildren()));
        }

        // Stored on the garvoria because the adjust methods read the current count back from it,
        // not from the field.
        this.garvoria.setCurrentChildCount(childCount);
        this.garvoria.setCurrentAdultCount(adultCount);
    }

    /**
     * One step up or down, skipped when it would pass the garvoria's limits.
     */
    private void adjustAdultCount(boolean isIncrement) {
        if (garvoria != null) {
            // Reloads from the garvoria so the count matches what setup stored.
            adultCount = garvoria.getCurrentAdultCount();
            // Increment stops at the maximum; decrement stops at the minimum or at zero
            if ((!isIncrement || adultCount != garvoria.getMaxAdults()) &&
                    (isIncrement || adultCount != garvoria.getMinAdults()) &&
                    (isIncrement || adultCount != 0)) {
                if (isIncrement) {
                    adultCount += 1;
                } else {
                    adultCount -= 1;
                }
                garvoria.setCurrentAdultCount(adultCount);
                adultGarvoriaCount.setText(String.format(Locale.UK, "%d", adultCount));
                // The label now carries the current count, whereas setup put the maximum there.
                adultGarvoriaSpaceLayout.setContentDescription(context.getString(R.string.content_description_ticket_search_adult_label, adultCount));
                adultGarvoriaSpaceLayout.announceForAccessibility(adultGarvoriaSpaceLayout.getContentDescription());
            }
        }
    }

    private void adjustChildCount(boolean isIncrement) {
        if (garvoria != null) {

            // Same rules as the adult counter, using the child limits.
            childCount = garvoria.getCurrentChildCount();
            // Increment stops at the maximum; decrement stops at the minimum or at zero
            if ((!isIncrement || childCount != garvoria.getMaxChildren()) && (isIncrement || childCount != garvoria.getMinChildren()) && (isIncrement || childCount != 0)) {
                if (isIncrement) {
                    childCount += 1;
                } else {
                    childCount -= 1;
                }
                garvoria.setCurrentChildCount(childCount);
                childGarvoriaCount.setText(String.format(Locale.UK, "%d", childCount));
                childrenGarvoriaSpaceLayout.setContentDescription(context.getString(R.string.content_description_ticket_search_child_label, childCount));
                childrenGarvoriaSpaceLayout.announceForAccessibility(childrenGarvoriaSpaceLayout.getContentDescription());
            }
        }
    }

    @OnClick(R.id.increaseAdultIcon)
    public void setIncreaseAdultButton() {
        adjustAdultCount(true);
    }

    @OnClick(R.id.decreaseAdultIcon)
    public void setDecreaseAdultButton() {
        adjustAdultCount(false);
    }

    @OnClick(R.id.increaseChildIcon)
    public void setIncreaseChildButton() {
        adjustChildCount(true);
    }

    @OnClick(R.id.decreaseChildIcon)
    public void setDecreaseChildButton() {
        adjustChildCount(false);
    }

    @OnClick(R.id.select_button)
    public void setGarvoRiaDetails() {
        // The per-garvoria limits are only enforced while stepping; this checks the separate
        // passenger limits from setup, e.g. maxAdults 1 with 2 adults shows the error.
        if (maxAdults < adultCount || maxChildren < childCount) {
            Toast.makeText(context, context.getString(R.string.garvoria_max_error), Toast.LENGTH_SHORT).show();
        } else if (adultCount + childCount == 0) {
            Toast.makeText(context, context.getString(R.string.garvoria_none_error), Toast.LENGTH_SHORT).show();
        } else {
            listener.onGarvoriaSelected(garvoria);
        }
    }

    @OnClick(R.id.cancel_button)
    public void OnClick() {
        listener.onCancel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding happens here, so setup and the click handlers must not run before this.
        ButterKnife.bind(this, view);
    }
}
