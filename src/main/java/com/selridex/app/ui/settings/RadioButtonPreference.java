/*
 * A checkbox preference drawn with a radio-button widget layout which, once checked, cannot be
 * unchecked by clicking it.
 */
package com.selridex.app.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;

import com.firstgreatwestern.R;

public class RadioButtonPreference extends CheckBoxPreference {
    public RadioButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWidgetLayoutResource(R.layout.preference_widget_radiobutton);
    }

    public RadioButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.preference_widget_radiobutton);
    }

    @Override
    public void onClick() {
        // When isChecked() is true, the default handling in the superclass is skipped.
        if (isChecked()) return;

        // Only reached when unchecked, so the inherited toggle always checks it.
        super.onClick();
    }
}
