package com.selridex.app.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;

import com.firstgreatwestern.R;

/**
 * A checkbox preference drawn with a radio-button widget layout.
 */
public class RadioButtonPreference extends CheckBoxPreference {
    public RadioButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        N0(R.layout.preference_widget_radiobutton);
    }

    public RadioButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        N0(R.layout.preference_widget_radiobutton);
    }

    @Override
    public void h0() {
        // When T0() is true, the default handling in the superclass is skipped.
        if (T0()) return;

        super.h0();
    }
}
