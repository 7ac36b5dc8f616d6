package com.cyvarel.reminder.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * A weekday toggle. Once setStateColors is called, its text colour follows the checked state.
 */
public class WeekButton extends ToggleButton {

    private int[] stateColors;

    public WeekButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateColors(int unchecked, int checked) {
        stateColors = new int[]{unchecked, checked};
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // The super constructor calls this before stateColors is set.
        if (stateColors != null) {
            setTextColor(stateColors[checked ? 1 : 0]);
        }
    }
}
