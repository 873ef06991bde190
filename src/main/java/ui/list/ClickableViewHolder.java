/*
 * View holder that registers itself as its item view's click listener. It forwards each tap, with
 * the holder's current adapter position, to an OnItemClickListener.
 */
package ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ClickableViewHolder(View view) {
        super(view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps made before setClickListener is called are dropped.
        if (clickListener != null) {
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
