package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a long toast on the given context.
 */
public class ToastHelper {

    public static void showToast(String message, Context context) {
        // Concatenating "" turns a null message into the text "null".
        Toast.makeText(context, message + "", Toast.LENGTH_LONG).show();
    }
}
