package com.selridex.app.ui.numberchooser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;

public class PassengerChooser extends LinearLayout implements NumberChooser.OnValueChangedListener {

    @BindView(R.id.adultNumberChooserView)
    NumberChooser mNumberChooserAdult;
    @BindView(R.id.childNumberChooserView)
    NumberChooser mNumberChooserChild;

    private int maxPassengers;
    private int adultMin;
    private int adultMax;
    private int adultInitial;
    private int childMin;
    private int childMax;
    private int childInitial;

    private PassengerCountListener countListener;

    public PassengerChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PassengerChooser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_passenger_chooser, this);
        ButterKnife.bind(this, rootView);

        // The limit fields are never assigned before this point, so both choosers are configured
        // with zero min, max and initial values.
        mNumberChooserAdult.configure(adultMin, adultMax, adultInitial);
        mNumberChooserChild.configure(childMin, childMax, childInitial);

        mNumberChooserAdult.setOnValueChangedListener(this);
        mNumberChooserChild.setOnValueChangedListener(this);
    }

    @Override
    public void onValueChanged(NumberChooser seekBar) {
        // When the user has just brought both counts to zero, the other chooser is raised instead
        // of undoing the change, so at least one passenger remains.
        if (mNumberChooserAdult.getCount() == 0 && mNumberChooserChild.getCount() == 0) {
            // both at zero: raise the other chooser so at least one passenger remains
            if (seekBar == mNumberChooserAdult) {
                mNumberChooserChild.increment();
            } else {
                mNumberChooserAdult.increment();
            }
        }
        // validate the counts
        else if (mNumberChooserAdult.getCount() + mNumberChooserChild.getCount() > maxPassengers) {
            // Undoes the step that pushed the total over maxPassengers; with maxPassengers at zero
            // every increase is undone.
            seekBar.decrement();
        }

        // The listener fires even when no correction was made, so it sees every change, including
        // corrected ones.
        if (countListener != null) {
                countListener.onCountsChanged(mNumberChooserAdult.getCount(), mNumberChooserChild.getCount());
        }
    }

    public NumberChooser getmNumberChooserAdult() {
        return mNumberChooserAdult;
    }

    public NumberChooser getmNumberChooserChild() {
        return mNumberChooserChild;
    }

    public void setOnValueChangedListener(PassengerCountListener listener) {
        countListener = listener;
        // Reports the current counts at once, so a new listener starts in sync without waiting for
        // a change.
        if (countListener != null) {
            countListener.onCountsChanged(mNumberChooserAdult.getCount(), mNumberChooserChild.getCount());
        }
    }

    public interface PassengerCountListener {
        void onCountsChanged(int adultCount, int childCount);
    }
}
