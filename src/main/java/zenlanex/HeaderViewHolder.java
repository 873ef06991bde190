/*
 * Shows a section header: bind takes a string resource id and sets it as the title text.
 */
package zenlanex;

import app.ui.binding.HeaderBinding;

public class HeaderViewHolder extends ItemViewHolder<Integer> {

    HeaderBinding binding;

    public HeaderViewHolder(HeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(Integer item) {
        binding.title.setText(item);
    }
}
