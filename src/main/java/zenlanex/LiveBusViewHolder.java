package zenlanex;

import android.view.View;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesLive;

import app.ticketing.TimeFormatter;
import databinding.LiveBusBinding;

import resources.ResourceUtils;

import operators.OperatorGroup;

/**
 * Renders a live departure: line, direction, countdown and the next departures.
 */
public class LiveBusViewHolder extends ItemViewHolder<ZenlaNexDataAttributesLive> implements ClickableViewHolder {

    LiveBusBinding binding;
    /**
     * Taken from the adapter's showAll flag when the holder is created.
     */
    private final boolean showClockTime;

    public LiveBusViewHolder(LiveBusBinding binding, boolean showClockTime) {
        super(binding.getRoot());
        this.binding = binding;
        this.showClockTime = showClockTime;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        binding.container.setOnClickListener(clickListener);
    }

    @Override
    public void bind(ZenlaNexDataAttributesLive item) {
        binding.line.setText(item.getLine());
        binding.direction.setText(binding.direction.getResources().getString(R.string.real_time_to_direction, item.getDirection()));

        // Zero seconds leaves the countdown as it is, and a recycled holder can still show the
        // previous row's value.
        if (item.getExpectedTimeInSeconds() != 0) {
            // showClockTime chooses formatDuration of the seconds; otherwise the time is formatted
            // as that many seconds from now.
            String time = showClockTime ? TimeFormatter.formatDuration(item.getExpectedTimeInSeconds(), false)
                    : TimeFormatter.formatTimeAfterSeconds(item.getExpectedTimeInSeconds());
            binding.countdown.setText(time);
            // The live icon and colour are set but never cleared, so a recycled holder can keep
            // them on a row that is not live.
            if (item.isLive()) {
                binding.countdown.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourceUtils.getDrawable(binding.direction.getContext(), R.drawable.ic_livebus), null, null, null);
                binding.countdown.setTextColor(androidx.core.content.ContextCompat.getColor(binding.countdown.getContext(), R.color.real_time_countdown));
            }
        }


        // Null or empty next-departure lists leave the text unchanged.
        if (!(item.getNext() == null || item.getNext().isEmpty())) {
            // Passes 3 as the limit to buildNextDeparturesText.
            binding.nextDepartures.setText(TimeFormatter.buildNextDeparturesText(item.getNext(), 3));
        }


        // The operator icon is only ever added, never removed, so it can remain on recycled rows.
        if (item.getOperatorGroup() == OperatorGroup.FIRST_BUS) {
            binding.direction.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourceUtils.getDrawable(binding.direction.getContext(), R.drawable.ic_firstbus), null, null, null);
        }
    }

}
