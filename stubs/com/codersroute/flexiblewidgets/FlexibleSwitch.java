// Stand-in for the FlexibleSwitch widget library (not served by the registry): the switch that a
// layout uses; no member is called.
package com.codersroute.flexiblewidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class FlexibleSwitch extends CompoundButton {
    public FlexibleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
