/*
 * Provides a star-shaped toggle view that inflates its own layout into this FrameLayout. It
 * forwards clicks on the whole frame to one optional listener, and swaps the icon between filled
 * and outline stars when told the favourite state.
 */
package com.selridex.main.tabs.plan.realtime.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.firstgreatwestern.R;

import databinding.FavouriteViewBinding;

public class FavouriteView extends FrameLayout {
    /**
     * Callback fired when any part of the view is tapped.
     */
    public interface FavouriteClickListener {
        void onFavouriteClicked();
    }

    private FavouriteViewBinding binding;

    private FavouriteClickListener favouriteClickListener;

    public FavouriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FavouriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching so that the next line adds the root once as this frame's only
        // child.
        binding = FavouriteViewBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
        // The listener sits on the frame itself, so a tap anywhere inside it counts, not only on
        // the icon.
        this.setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(final View view) {
        // Clicks before a listener is set, or after it is set to null, are ignored.
        if (favouriteClickListener != null) {
            favouriteClickListener.onFavouriteClicked();
        }
    }

    public void setFavouriteClickListener(final FavouriteClickListener favouriteClickListener) {
        this.favouriteClickListener = favouriteClickListener;
    }

    public void setFavouriteIndicatorEnabled(final boolean enabled) {
        // True shows the filled star and false the outline star; only the image changes, not the
        // click behaviour.
        binding.favouriteIcon.setImageResource(enabled ? R.drawable.ic_star_filled : R.drawable.ic_star);
    }
}
