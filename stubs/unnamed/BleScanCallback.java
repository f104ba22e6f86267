/*
 * Stand-in for Play services' BLE scan callback binder interface.
 */
package unnamed;

import android.os.IInterface;

public interface BleScanCallback extends IInterface {
}
