/*
 * Text view for messages that sets the bold IRAN_Sans_Bold typeface and right-aligned, vertically
 * centred gravity in each constructor, leaving both unset in the layout editor. Unlike
 * TvMainIcons, it keeps the default size, padding and colour.
 */
package ir.ac.jz.professors.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import unnamed.CompatTextView;

public class TvMessage extends CompatTextView {
    public TvMessage(Context context) {
        super(context);
        applyMessageStyle();
    }

    public TvMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyMessageStyle();
    }

    public TvMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyMessageStyle();
    }

    private void applyMessageStyle() {
        if (!isInEditMode()) {
            Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/IRAN_Sans_Bold.ttf");
            setTypeface(customFont);
            setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
    }
}
