/*
 * Wraps a binder under the IBleScanCallback descriptor; the class declares no methods of its own.
 */
package unnamed;

import android.os.IBinder;

public final class BleScanCallbackProxy extends BaseProxy implements BleScanCallback {
    public BleScanCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.fitness.request.IBleScanCallback");
    }
}
