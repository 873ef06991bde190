/*
 * Renders a timetable departure row: the line, a formatted destination string, the departure time
 * passed through convertToLondonTime with the time24 format, and an operator icon. Taps are wired
 * through ClickableViewHolder onto the row container.
 */
package zenlanex;

import android.view.View;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesTimetable;

import databinding.TimetableBusBinding;

import app.util2.DateUtils2;

import resources.ResourceUtils;

import operators.OperatorGroup;

public class TimetableBusViewHolder extends ItemViewHolder<ZenlaNexDataAttributesTimetable> implements ClickableViewHolder {

    TimetableBusBinding binding;

    public TimetableBusViewHolder(TimetableBusBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The listener goes on the container view, so taps anywhere on the row area reach it.
        binding.container.setOnClickListener(clickListener);
    }

    @Override
    public void bind(ZenlaNexDataAttributesTimetable item) {
        binding.line.setText(item.getLine());
        // The direction is inserted into a formatted string resource rather than shown raw.
        binding.direction.setText(binding.direction.getResources().getString(R.string.real_time_to_direction, item.getDirection()));
        // The raw departure time is converted here on each bind, so no formatted value is cached
        // on the holder.
        binding.departureTime.setText(DateUtils2.convertToLondonTime(item.getDepartureTime(), DateUtils2.time24));

        // This icon is cleared for other operators, since a recycled holder may still carry it.
        if (item.getOperatorGroup() == OperatorGroup.FIRST_BUS) {
            binding.direction.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourceUtils.getDrawable(binding.direction.getContext(), R.drawable.ic_firstbus), null, null, null);
        } else {
            binding.direction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }

    }
}
