/*
 * Receiving side of the IDataSourceListener binder: asInterface turns a binder into a
 * DataPointListener, and onTransact decodes incoming code-1 transactions into onDataPoint calls
 * that subclasses implement.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.data.DataPoint;

public abstract class DataSourceListenerStub extends BaseStub implements DataPointListener {

    public DataSourceListenerStub() {
        super("com.google.android.gms.fitness.data.IDataSourceListener");
    }

    public static DataPointListener asInterface(IBinder binder) {
        if (binder == null)
            return null;
        // queryLocalInterface returns the listener object itself when the binder lives in this
        // process, so same-process calls skip parcelling; otherwise a DataSourceListenerProxy is
        // wrapped around the binder.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.fitness.data.IDataSourceListener");
        if ((localInterface instanceof DataPointListener))
            return (DataPointListener) localInterface;
        return new DataSourceListenerProxy(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes the base class handles return early; any code other than 1 falls through the
        // switch and returns false.
        if (dispatchTransaction(code, data, reply, flags))
            return true;
        boolean handled = false;
        switch (code) {
            default:
                break;
            case 1:
                onDataPoint(ParcelCodec.readParcelable(data, DataPoint.CREATOR));
                handled = true;
                break;
        }
        return handled;
    }
}
