/*
 * Editable text field that loads IRAN_Sans from assets and sets it as its typeface from each
 * constructor. The exception is rendering in the layout editor, where isInEditMode is true and the
 * default font remains.
 */
package ir.ac.jz.professors.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import unnamed.CompatEditText;

public class EdtCustom extends CompatEditText {

    public EdtCustom(Context context) {
        super(context);
        applyCustomFont();
    }

    public EdtCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public EdtCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont();
    }

    private void applyCustomFont() {
        if (!isInEditMode()) {
            Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/IRAN_Sans.ttf");
            setTypeface(customFont);
        }
    }
}
