/*
 * TextInputLayout that applies the IRAN_Sans typeface and can switch to a right-to-left layout.
 * The rtl flag comes from the first attribute of its TextInputLayoutCustom styleable and is read
 * only by the constructors that receive XML attributes, so a layout built in code stays
 * left-to-right.
 */
package ir.ac.jz.professors.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;

import unnamed.R;

public class TextInputLayoutCustom extends TextInputLayout {
    private boolean rtl = false;

    public TextInputLayoutCustom(Context context) {
        super(context);

        applyStyle();
    }

    public TextInputLayoutCustom(Context context, AttributeSet attrs) {
        // Inflation from XML arrives here and reuses the three-argument constructor with no
        // default style.
        this(context, attrs, 0);
    }

    public TextInputLayoutCustom(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextInputLayoutCustom, 0, 0);
        try {
            rtl = a.getBoolean(0, false);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            a.recycle();
        }

        applyStyle();
    }

    private void applyStyle() {
        // In edit mode neither direction nor font is changed. Outside it, the direction change
        // also needs API 17, since setLayoutDirection does not exist before that.
        if (!isInEditMode()) {
            // rtl
            if (rtl && Build.VERSION.SDK_INT >= 17)
                setLayoutDirection(LAYOUT_DIRECTION_RTL);

            Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/IRAN_Sans.ttf");
            setTypeface(customFont);
        }
    }
}
