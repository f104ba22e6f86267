/*
 * Text view styled as an icon label. Each constructor applies IRAN_Sans, a text size of 12,
 * padding of 4 on every side, right and vertically centred gravity, and the colorIcons colour.
 * None of this is applied in the layout editor.
 */
package ir.ac.jz.professors.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import unnamed.CompatTextView;
import unnamed.R;

public class TvMainIcons extends CompatTextView {
    public TvMainIcons(Context context) {
        super(context);
        applyIconStyle();
    }

    public TvMainIcons(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyIconStyle();
    }

    public TvMainIcons(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyIconStyle();
    }

    private void applyIconStyle() {
        if (!isInEditMode()) {
            Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/IRAN_Sans.ttf");
            setTypeface(customFont);
            // The single-argument setTextSize uses scaled pixels, so 12 follows the user's
            // font-size setting, while setPadding takes raw pixels.
            setTextSize(12);
            setPadding(4, 4, 4, 4);
            setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            setTextColor(getResources().getColor(R.color.colorIcons));
        }
    }
}
