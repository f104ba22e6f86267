package unnamed;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The support library's AppCompatButton, under the name the app's views extend.
 */
public class CompatButton extends AppCompatButton {
    public CompatButton(Context context) {
        super(context);
    }

    public CompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
