/*
 * Limits a TimePicker's minute spinner to twelve five-minute slots and converts between real
 * minutes and slot indexes. On construction it finds the platform minute NumberPicker, narrows it
 * to 0..11 with labels 00 to 55, and sets the minute from the current calendar. setMinute turns a
 * real minute into a slot index, and the wrapped time-changed listener multiplies the slot back by
 * five.
 */
package com.selridex.app.ui.timepicker.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import app.calendar.CalendarUtils2;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * TimePicker whose minute spinner only offers multiples of 5.
 */
public class CustomTimePicker extends TimePicker {
    private static final DecimalFormat minuteFormat = new DecimalFormat("00");
    private NumberPicker minutePicker;

    public CustomTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupMinutePicker();
    }

    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupMinutePicker();
    }

    private int toMinuteIndex(int minute) {
        int minuteIndex = CalendarUtils2.roundToFiveMinutes(minute);
        // A rounded value of 60 from a minute above 55 moves the hour forward by one; the division
        // then maps a rounded 35 to index 7.
        if(minuteIndex == 60 && minute > 55) {
            setHourCompat(getHourCompat() + 1);
        }
        return minuteIndex / 5;
    }

    private void setupMinutePicker() {
        String[] displayValues = new String[12];
        for (int i = 0; i < displayValues.length; i++) {
            // The "00" pattern pads, so slot 1 shows "05" and slot 11 shows "55".
            displayValues[i] = minuteFormat.format(i * 5);
        }
        // The spinner is found by the platform's own id name; if it is absent or not a
        // NumberPicker, the spinner keeps its default range and labels.
        int minuteId = Resources.getSystem().getIdentifier("minute", "id", "android");
        View minuteView = findViewById(minuteId);
        if (minuteView != null &&
            minuteView instanceof NumberPicker) {
            minutePicker = (NumberPicker) minuteView;
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(11);
            minutePicker.setDisplayedValues(displayValues);
        }

        setMinuteCompat(CalendarUtils2.getCalendar().get(Calendar.MINUTE));

    }

    private int getHourCompat() {
        return getHour();
    }

    public void setHourCompat(int hour) {
        setHour(hour);
    }

    @Override
    public void setMinute(int minute) {
        super.setMinute(toMinuteIndex(minute));
    }

    public void setMinuteCompat(int minuteCompat) {
        setMinute(minuteCompat);
    }

    @Override
    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        super.setOnTimeChangedListener(new MinuteScaledListener(onTimeChangedListener));
    }

    class MinuteScaledListener implements OnTimeChangedListener {
        private OnTimeChangedListener listener;

        public MinuteScaledListener(OnTimeChangedListener listener) {
            this.listener = listener;
        }
        @Override
        public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
            // Slot 7 reaches the caller's listener as minute 35.
            listener.onTimeChanged(timePicker, hour, minute * 5);
        }
    }
}
