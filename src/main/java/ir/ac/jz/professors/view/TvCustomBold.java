/*
 * Text view that loads the bold face, IRAN_Sans_Bold, from assets in each constructor and sets it
 * as its typeface. While the layout editor renders it in edit mode, it keeps the default font.
 */
package ir.ac.jz.professors.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import unnamed.CompatTextView;

public class TvCustomBold extends CompatTextView {
    public TvCustomBold(Context context) {
        super(context);
        applyBoldFont();
    }

    public TvCustomBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBoldFont();
    }

    public TvCustomBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBoldFont();
    }


    private void applyBoldFont() {
        if (!isInEditMode()) {
            Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/IRAN_Sans_Bold.ttf");
            setTypeface(customFont);
        }
    }
}
