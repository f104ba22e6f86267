package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

/**
 * Text view that uses the IRAN Sans font with
 * right-aligned, vertically centred text.
 */
public class PersianTextView extends AppCompatTextView {
    public PersianTextView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // isInEditMode is true in editor previews, so the font and gravity are only applied at
        // runtime.
        if (!isInEditMode()) {
            // The font file must exist under assets/fonts, or createFromAsset throws.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/IRAN_Sans.ttf");
            setTypeface(typeface);
            setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }
    }
}
