/*
 * Fills one disruption row with the title, the published time converted to London time and placed
 * in the disruption time string, and the detail paragraphs.
 */
package disruptions;

import android.text.TextUtils;

import com.firstgreatwestern.R;
import com.selridex.app.model.route.Disruption;

import app.ui.base.BaseViewHolder;
import app.ui.binding2.DisruptionItemBinding;
import app.util2.DateUtils2;

public class DisruptionViewHolder extends BaseViewHolder<Disruption> {

    DisruptionItemBinding binding;

    public DisruptionViewHolder(DisruptionItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override public void bind(Disruption disruption) {

        binding.disruptionTitle.setText(disruption.getAttributes().getTitle());

        String conversionTime;

        conversionTime =
                DateUtils2.convertToLondonTime(disruption.getAttributes().getPublished(), DateUtils2.weekdayDateTime);
        binding.disruptionTime.setText(binding.disruptionTime.getResources()
                .getString(R.string.disruption_time, conversionTime));

        // Puts a blank line between detail entries, so ["A", "B"] shows as A, an empty line, then
        // B.
        String text = TextUtils.join("\n\n", disruption.getAttributes().getDetails());
        binding.disruptionDescription.setText(text);
    }
}
