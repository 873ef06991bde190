/*
 * Supplies eight sample list entries for previews. They cover every mix of icon or no icon,
 * subtext or none, and the final flag false or true.
 */
package app.listitem;

import preview.SampleProvider;
import app.sequence.Sequence;
import app.sequence.SequencesKt;
import com.firstgreatwestern.R;

public final class ListItemsProvider implements SampleProvider<ListItemData> {
    @Override
    public Sequence<ListItemData> getValues() {
        // Every sample that has an icon shares this one placeholder drawable resource id.
        int bitmap = R.drawable.placeholder;
        // The first four entries have the last flag false and the next four have it true. Each
        // label names its combination so the entries can be told apart.
        return SequencesKt.of(
                new ListItemData(bitmap, "ListItem icon subtext ", "SubText", false),
                new ListItemData(bitmap, "ListItem icon", null, false),
                new ListItemData(null, "ListItem subtext", "SubText", false),
                new ListItemData(null, "ListItem", null, false),
                new ListItemData(bitmap, "ListItemSmall icon", null, true),
                new ListItemData(bitmap, "ListItemSmall icon subtext", "SubText", true),
                new ListItemData(null, "ListItemSmall", null, true),
                new ListItemData(null, "ListItemSmall + subtext", "SubText", true)
        );
    }
}
