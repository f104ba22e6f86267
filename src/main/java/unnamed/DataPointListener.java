/*
 * Binder callback contract that receives one DataPoint per onDataPoint call.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.fitness.data.DataPoint;

public interface DataPointListener extends IInterface {
    void onDataPoint(DataPoint dataPoint);
}
