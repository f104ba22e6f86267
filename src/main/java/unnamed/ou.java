package unnamed;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;

/**
 * The support library's AppCompatTextView, under the name the app's views extend.
 */
public class ou extends AppCompatTextView {
    public ou(Context context) {
        super(context);
    }
}
