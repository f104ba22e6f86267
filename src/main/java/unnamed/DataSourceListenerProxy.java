/*
 * Sends data points across a binder to a remote IDataSourceListener, writing each point into a
 * fresh parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.fitness.data.DataPoint;

public final class DataSourceListenerProxy extends BaseProxy implements DataPointListener {

    DataSourceListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.fitness.data.IDataSourceListener");
    }

    @Override
    public final void onDataPoint(DataPoint dataPoint) {
        Parcel data = obtainData();
        ParcelCodec.writeParcelable(data, dataPoint);
        // Code 1 must match the case 1 branch in DataSourceListenerStub.onTransact, which reads
        // the point back with DataPoint.CREATOR.
        sendTransaction(1, data);
    }
}
