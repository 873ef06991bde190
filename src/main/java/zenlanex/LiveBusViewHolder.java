package zenlanex;

import android.content.res.ColorStateList;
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
     * Taken from the adapter's showAll flag when the holder is created and again at each bind.
     */
    boolean showClockTime;
    private final ColorStateList defaultCountdownColors;

    public LiveBusViewHolder(LiveBusBinding binding, boolean showClockTime) {
        super(binding.getRoot());
        this.binding = binding;
        this.showClockTime = showClockTime;
        this.defaultCountdownColors = binding.countdown.getTextColors();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        binding.container.setOnClickListener(clickListener);
    }

    @Override
    public void bind(ZenlaNexDataAttributesLive item) {
        binding.line.setText(item.getLine());
        binding.direction.setText(binding.direction.getResources().getString(R.string.real_time_to_direction, item.getDirection()));

        // Zero seconds leaves the countdown empty, with no live icon and the default colour.
        binding.countdown.setText("");
        binding.countdown.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        binding.countdown.setTextColor(defaultCountdownColors);
        if (item.getExpectedTimeInSeconds() != 0) {
            // showClockTime chooses formatDuration of the seconds; otherwise the time is formatted
            // as that many seconds from now.
            String time = showClockTime ? TimeFormatter.formatDuration(item.getExpectedTimeInSeconds(), false)
                    : TimeFormatter.formatTimeAfterSeconds(item.getExpectedTimeInSeconds());
            binding.countdown.setText(time);
            // The live icon and colour are set only for live rows; other rows keep the defaults
            // restored above.
            if (item.isLive()) {
                binding.countdown.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourceUtils.getDrawable(binding.direction.getContext(), R.drawable.ic_livebus), null, null, null);
                binding.countdown.setTextColor(androidx.core.content.ContextCompat.getColor(binding.countdown.getContext(), R.color.real_time_countdown));
            }
        }


        // Null or empty next-departure lists clear the text.
        if (!(item.getNext() == null || item.getNext().isEmpty())) {
            // Passes 3 as the limit to buildNextDeparturesText.
            binding.nextDepartures.setText(TimeFormatter.buildNextDeparturesText(item.getNext(), 3));
        } else {
            binding.nextDepartures.setText("");
        }


        // The operator icon is added for the matching operator group and removed for other rows.
        if (item.getOperatorGroup() == OperatorGroup.FIRST_BUS) {
            binding.direction.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourceUtils.getDrawable(binding.direction.getContext(), R.drawable.ic_firstbus), null, null, null);
        } else {
            binding.direction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }

}
