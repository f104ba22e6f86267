/*
 * Button that, in every constructor, loads the IRAN_Sans font from the app's assets and applies it
 * as its typeface. In the layout editor's preview the asset load is skipped and the default font
 * stays.
 */
package ir.ac.jz.professors.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import unnamed.CompatButton;

public class BtnCustom extends CompatButton {
    public BtnCustom(Context context) {
        super(context);
        applyCustomFont();
    }

    public BtnCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public BtnCustom(Context context, AttributeSet attrs, int defStyleAttr) {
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
