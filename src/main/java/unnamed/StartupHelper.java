/*
 * Exposes a static initialization hook that takes a Context; its body is empty.
 */
package unnamed;

import android.content.Context;

public class StartupHelper {
    public static void initialize(final Context context) {
    }
}
