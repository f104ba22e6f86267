/*
 * Stand-in for the crash and analytics kit's registry (not served): records the kits registered.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KitRegistry {
    private static final List<Object> kits = new ArrayList<>();

    public static void register(Context context, Object... registered) {
        kits.addAll(Arrays.asList(registered));
    }

    public static List<Object> getKits() {
        return new ArrayList<>(kits);
    }
}
