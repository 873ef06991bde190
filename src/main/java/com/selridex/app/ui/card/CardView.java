/*
 * A titled card holding a RecyclerView list, with a ViewFlipper that switches between the list and
 * an empty message. The list is set up once in init with a vertical linear layout and dividers.
 * updateState picks child 0 when the adapter has items and child 1 when it has none. setAdapter
 * and notifyContentChanged both run updateState, so callers must run one of them after the data
 * changes for the card to stay in step.
 */
package com.selridex.app.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;

import binding.CardViewBinding;

import decoration.DividerDecoration;

public class CardView extends FrameLayout {

    private CardViewBinding binding;

    /**
     * -1 matches neither flipper child, so the first updateState always sets the displayed child.
     */
    private int currentState = -1; // unknown

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Unlike the alert views, this inflates with attachToParent true, so the layout is added
        // to this FrameLayout here.
        binding = CardViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.addItemDecoration(new DividerDecoration(getContext(), R.drawable.card_view_divider));
        // With nested scrolling off, the list does not pass scroll events to an enclosing
        // scrolling parent.
        binding.recycler.setNestedScrollingEnabled(false);
        // The list's size can change with its item count, so fixed-size layout shortcuts are off.
        binding.recycler.setHasFixedSize(false);
    }

    public void updateState() {
        // Needs an adapter already set: for example 5 items give child 0, the list, and 0 items
        // give child 1, the empty message. Called with no adapter, getAdapter() returns null and
        // this throws.
        int newState = binding.recycler.getAdapter().getItemCount() > 0 ? 0 : 1;
        // The flipper changes only when the state actually flips, so repeated calls with the same
        // item count do nothing.
        if (currentState != newState) {
            binding.viewFlipper.setDisplayedChild(newState);
            currentState = newState;
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        binding.recycler.setAdapter(adapter);
        updateState();
    }

    public void setTitle(int resId) {
        binding.title.setText(resId);
    }

    public void setTitle(String text) {
        binding.title.setText(text);
    }

    public void setEmptyMessage(int resId) {
        binding.emptyMessage.setText(resId);
    }

    public void setMoreVisible(boolean moreVisible) {
        // INVISIBLE keeps the button's space in the layout, so the title does not shift when it is
        // hidden.
        binding.moreButton.setVisibility(moreVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /** Called after the adapter's data changed: shows the list, or its empty message. */
    public void notifyContentChanged() {
        updateState();
    }
}
