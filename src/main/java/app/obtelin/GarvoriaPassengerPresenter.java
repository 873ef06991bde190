/*
 * Drives a passenger-count card. onViewCreated binds the layout and wires six buttons. bind then
 * seeds the adult and child counts from the garvoria's minimums, capped at its maximums. The step
 * buttons move those counts within bounds and mirror each change into the garvoria, the count
 * texts and the accessibility labels. Search hands the garvoria to the listener only when neither
 * count exceeds the initial counts given to bind and the two are not both zero; cancel tells the
 * listener to clear it. onViewCreated must run before bind, because bind writes to binding.
 */
package app.obtelin;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.firstgreatwestern.R;
import com.selridex.app.model.braroza.Garvoria;

import java.util.Locale;

import app.evletra.GarvoriaListener;
import app.ui.binding2.GarvoriaSearchBinding;

/**
 * Holds the adult and child counts for one garvoria and keeps the card's current counts in step
 * with the screen.
 */
public class GarvoriaPassengerPresenter implements GarvoriaPassengerView {

    private GarvoriaSearchBinding binding;

    private final GarvoriaListener listener;
    private Garvoria garvoria;
    private int adultCount = 1;
    private int childCount  = 0;
    /**
     * Upper limits checked by submitSearch, and the values shown in the label content descriptions
     * that bind sets.
     */
    private int initialAdults = 1;
    private int initialChildren = 0;
    /**
     * Set in bind together with garvoria, so the null check in the update methods also ensures a
     * context is present.
     */
    private Context context;

    public GarvoriaPassengerPresenter(GarvoriaListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(Garvoria garvoria, String garvoriaName, Context ctx, int initialAdults, int initialChildren) {
        this.initialAdults = initialAdults;
        this.initialChildren = initialChildren;
        this.garvoria = garvoria;
        binding.garvoriaNameText.setText(garvoriaName);
        context = ctx;
        // A minimum of zero still starts at one adult: min 0 with max 4 gives 1, while min 5 with
        // max 3 is capped to 3 below.
        adultCount = garvoria.getMinAdults() == 0 ? 1 : garvoria.getMinAdults();
        childCount = garvoria.getMinChildren();
        // These labels describe the initial counts passed in, not the seeded counts.
        binding.adultLabel.setContentDescription(ctx.getString(R.string.content_description_ticket_search_adult_label, initialAdults));
        binding.childLabel.setContentDescription(ctx.getString(R.string.content_description_ticket_search_child_label, initialChildren));
        if (adultCount <= garvoria.getMaxAdults()) {
            binding.adultCountText.setText(String.format(Locale.UK, "%d", adultCount));
        } else {
            adultCount = garvoria.getMaxAdults();
            binding.adultCountText.setText(String.format(Locale.UK, "%d", garvoria.getMaxAdults()));
        }
        if (childCount <= garvoria.getMaxChildren()) {
            binding.childCountText.setText(String.format(Locale.UK, "%d", childCount));
        } else {
            childCount = garvoria.getMaxChildren();
            binding.childCountText.setText(String.format(Locale.UK, "%d", garvoria.getMaxChildren()));
        }
        // Writing the seeded counts back makes them the values the update methods read as their
        // starting point.
        this.garvoria.setCurrentChildCount(childCount);
        this.garvoria.setCurrentAdultCount(adultCount);
    }

    @Override
    public void onViewCreated(View view, Bundle s) {
        binding = GarvoriaSearchBinding.bind(view);
        binding.adultIncreaseButton.setOnClickListener(this::onAdultIncrementClick);
        binding.adultDecreaseButton.setOnClickListener(this::onAdultDecrementClick);
        binding.childIncreaseButton.setOnClickListener(this::onChildIncrementClick);
        binding.childDecreaseButton.setOnClickListener(this::onChildDecrementClick);
        binding.searchButton.setOnClickListener(this::onSearchClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    public void incrementAdults() {
        updateAdultCount(true);
    }

    public void decrementAdults() {
        updateAdultCount(false);
    }

    public void incrementChildren() {
        updateChildCount(true);
    }

    public void decrementChildren() {
        updateChildCount(false);
    }

    public void cancel() {
        listener.onGarvoriaCleared();
    }

    public void submitSearch() {
        // A count above its initial value shows the max error; for example, 2 initial adults with
        // 3 selected. Otherwise a zero total shows the none error, and any other total reports the
        // garvoria.
        if (!(initialAdults < adultCount || initialChildren < childCount)) {
            if (childCount + adultCount != 0) {
                listener.onGarvoriaChanged(garvoria);
            } else {
                Toast.makeText(context, context.getString(R.string.garvoria_none_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, context.getString(R.string.garvoria_max_error), Toast.LENGTH_SHORT).show();
        }
    }

    private void onAdultIncrementClick(View v) {
        incrementAdults();
    }

    private void onAdultDecrementClick(View v) {
        decrementAdults();
    }

    private void onChildIncrementClick(View v) {
        incrementChildren();
    }

    private void onChildDecrementClick(View v) {
        decrementChildren();
    }

    private void onSearchClick(View v) {
        submitSearch();
    }

    private void onCancelClick(View v) {
        cancel();
    }

    private void updateAdultCount(boolean add) {
        // Does nothing until bind has given a garvoria.
        if (garvoria != null) {
            // The count is read back from the garvoria rather than from the field, so a count
            // stored on the garvoria elsewhere is the one that gets stepped.
            adultCount = garvoria.getCurrentAdultCount();
            // Increments stop at the maximum, and decrements stop at the minimum or at zero; with
            // a minimum of 1, a count of 1 does not go down.
            if ((add && adultCount == garvoria.getMaxAdults()) ||
                ((!add && adultCount == garvoria.getMinAdults()) || (!add && adultCount == 0))) {
                return;
            } else {
                if (add) {
                    adultCount++;
                } else {
                    adultCount--;
                }
                // The count is stored on the garvoria first, so the next step and the listener see
                // it; it is then shown and announced to screen readers.
                garvoria.setCurrentAdultCount(adultCount);
                binding.adultCountText.setText(String.format(Locale.UK, "%d", adultCount));
                binding.adultLabel.setContentDescription(context.getString(R.string.content_description_ticket_search_adult_label, adultCount));
                binding.adultLabel.announceForAccessibility(binding.adultLabel.getContentDescription());
            }

        }
    }

    private void updateChildCount(boolean add) {
        if (garvoria != null) {
            // Follows the same rules as updateAdultCount, using the child minimum and maximum.
            childCount = garvoria.getCurrentChildCount();
            if ((add && childCount == garvoria.getMaxChildren()) ||
               ((!add && childCount == garvoria.getMinChildren()) || (!add && childCount == 0))) {
                return;
            } else {
                if (add) {
                    childCount++;
                } else {
                    childCount--;
                }
                garvoria.setCurrentChildCount(childCount);
                binding.childCountText.setText(String.format(Locale.UK, "%d", childCount));
                binding.childLabel.setContentDescription(context.getString(R.string.content_description_ticket_search_child_label, childCount));
                binding.childLabel.announceForAccessibility(binding.childLabel.getContentDescription());
            }
        }
    }
}
