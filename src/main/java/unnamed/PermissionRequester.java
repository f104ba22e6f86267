package unnamed;

import android.support.v4.app.ActivityCompat;

/**
 * The support library's ActivityCompat, under the name its callers use.
 */
public class PermissionRequester extends ActivityCompat {
}
