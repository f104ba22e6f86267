/*
 * Switch that wraps every listener it is given, so change events reach that listener only while
 * suppressListener is false. The flag starts false, so by default events pass straight through.
 */
package ir.ac.jz.professors.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

public class SwitchCustom extends Switch {
    private boolean suppressListener = false;

    public SwitchCustom(Context context) {
        super(context);
    }

    public SwitchCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        // A wrapper is installed even for a null listener; the null check makes it forward nothing
        // in that case.
        super.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean aBoolean) {
                if (!suppressListener && listener != null) listener.onCheckedChanged(buttonView, aBoolean);
            }
        });
    }
}
