/*
 * Lists saved places for drag-to-reorder, turning each Favourite or SavedPlace into a row with an
 * icon and a name and adding one footer row after the last place. The view type per position (0
 * for a favourite, 1 for a saved place, 2 for the footer) decides which holder onCreateViewHolder
 * builds and how PlaceViewHolder.bind casts the place, so the two switches must stay in step.
 * Drags reach onItemMove, which swaps the list, animates the move and reports it to the move
 * listener.
 */
package com.selridex.reorder.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.persistence.BasePlace;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import reorderview.ItemTouchAdapter;
import reorderview.PlaceHighlightable;

public class ReorderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchAdapter {

    private final List<BasePlace> places = new ArrayList<>();
    private OnPlaceMovedListener moveListener;

    @Override
    public int getItemCount() {
        if (places == null) {
            return 0;
        }
        // one extra row for the footer
        return places.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first because position places.size() has no list entry; with
        // three places, positions 0 to 2 are places and 3 is the footer. Any other BasePlace
        // subtype yields -1, which onCreateViewHolder rejects.
        return isFooterPosition(position) ? 2 :
                places.get(position) instanceof Favourite ? 0 : //Favourite type
                        places.get(position) instanceof SavedPlace ? 1 : //Saved place type
                                -1;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Only the two positions trade places; for example, swapping 0 and 2 in [A, B, C] gives
        // [C, B, A].
        Collections.swap(places, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // The listener receives the same two indices that were just swapped locally.
        moveListener.onPlaceMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Replaces the list without notifying the RecyclerView; the caller decides when the rows
     * refresh.
     */
    public void setPlaces(List<BasePlace> places) {
        this.places.clear();
        this.places.addAll(places);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlaceViewHolder) {
            ((PlaceViewHolder) holder).bind(places.get(position));
        } else if (holder instanceof FooterViewHolder) {
            //Nothing to bind
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 share one row layout, and bind tells them apart by the stored viewType.
        // Unknown types throw instead of returning a holder.
        switch (viewType) {
            case 0:
                return new PlaceViewHolder(inflatePlaceView(parent), viewType);
            case 1:
                return new PlaceViewHolder(inflatePlaceView(parent), viewType);
            case 2:
                return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reorder_footer, parent, false));
            default:
                throw new RuntimeException("there is no type that matches the type " +
                        viewType + " + make sure you are using types correctly");
        }
    }

    private View inflatePlaceView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reorder_place, parent, false);
    }

    /**
     * True only for the index just past the last place, which is where the footer sits.
     */
    private boolean isFooterPosition(int position) {
        return position == places.size();
    }

    public void setMoveListener(OnPlaceMovedListener moveListener) {
        this.moveListener = moveListener;
    }

    public interface OnPlaceMovedListener {
        void onPlaceMoved(int fromPosition, int toPosition);
    }

    static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    static final class PlaceViewHolder extends RecyclerView.ViewHolder implements PlaceHighlightable {

        @BindView(R.id.iconPlace)
        ImageView imageView;
        @BindView(R.id.namePlace)
        TextView textView;

        /**
         * Kept so bind knows which class to cast to. RecyclerView reuses a holder only for items
         * of the same view type, so the cast matches the place it receives.
         */
        private final int viewType;

        public PlaceViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.viewType = viewType;
        }

        public void bind(BasePlace place) {
            switch (viewType) {
                case 0:
                    Favourite favourite = (Favourite) place;
                    // Falls back to the id when the custom name is null or empty. Only the exact
                    // bus type string gets the bus icon; every other type gets the train icon.
                    textView.setText(TextUtils.isEmpty(favourite.getCustomName()) ?
                            favourite.getId() : favourite.getCustomName());
                    imageView.setImageResource(favourite.getType().equals("favourite_type_bus") ?
                            R.drawable.ic_bus_icon : R.drawable.ic_train_icon);
                    break;
                case 1:
                    SavedPlace savedPlace = (SavedPlace) place;
                    // A null or empty label falls back to the address title.
                    textView.setText(TextUtils.isEmpty(savedPlace.getLabel()) ?
                            savedPlace.getAddress().getTitle() : savedPlace.getLabel());
                    imageView.setImageResource(SavedPlaceCategory.getIconId(savedPlace.getCategory()));
                    break;
                default:
                    throw new RuntimeException("there is no type that matches the type " +
                            viewType + " + make sure you are using types correctly");
            }
        }

        @Override
        public void clearHighlight() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void highlight() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }
    }
}
