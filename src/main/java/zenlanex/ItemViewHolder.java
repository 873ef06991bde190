/*
 * Base for the adapter's row holders; each subclass fills its views in bind.
 */
package zenlanex;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder<Т> extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Т item);

}
