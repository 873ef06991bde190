/*
 * Shows a bounded integer count in an inflated layout and steps it by one from the minus and plus
 * buttons or from increment and decrement. Every change, including configure, goes through
 * setCount, which silently drops values outside the current bounds and otherwise stores the value
 * and writes it into the number text.
 */
package com.selridex.app.ui.numberchooser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding2.NumberChooserBinding;

/**
 * Holds a count that can only move within minValue..maxValue, stepped by the minus and plus
 * buttons. Both bounds start at 0 until configure sets them and the starting count.
 */
public class NumberChooser extends LinearLayout {
    private int minValue = 0;
    private int maxValue = 0;
    private NumberChooserBinding binding;
    // The views as NumberChooser_ViewBinding copies them; this class itself uses binding.
    ImageButton mMinusButton;
    TextView mNumberView;
    ImageButton mPlusButton;

    private int count = 0;

    public NumberChooser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupListeners(context);
    }

    public NumberChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListeners(context);
    }

    private void setupListeners(Context context) {
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout;
        // binding must exist before the listeners are set and before any setCount call.
        binding = NumberChooserBinding.inflate(LayoutInflater.from(context), this, true);
        binding.minusButton.setOnClickListener(this::onMinusClicked);
        binding.plusButton.setOnClickListener(this::onPlusClicked);
    }

    private void onMinusClicked(View view) {
        decrement();
    }

    private void onPlusClicked(View view) {
        increment();
    }

    public void decrement() {
        setCount(count - 1);
    }

    public void increment() {
        setCount(count + 1);
    }

    /**
     * Bounds are stored before setCount so the initial value is checked against the new range:
     * configure(1, 5, 3) gives a count of 3, and an increment from 5 is then ignored.
     */
    public void configure(int minValue, int maxValue, int initial) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        setCount(initial);
    }

    public interface OnValueChangedListener { void onValueChanged(NumberChooser chooser); }
    public int getCount() { return count; }
    public void setCount(int count) {
        // An out-of-range value, or any value when minValue exceeds maxValue, leaves both count
        // and the shown text unchanged.
        if(count<minValue || count > maxValue) {
            return;
        }
        this.count = count;
        binding.numberText.setText(String.valueOf(count));
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) { }
}
