/*
 * Checks the listener stub and proxy for data points. For a local binder, asInterface must return
 * the listener itself. For a binder whose queryLocalInterface returns null, it must return a
 * DataSourceListenerProxy, so calls travel as Parcel transactions that the stub's onTransact
 * unpacks. A point sent through the proxy must reach the listener with its four long values
 * intact.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.data.DataPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BinderListenerTest {

    /**
     * Records every point delivered so the test can count and inspect them.
     */
    private static class Listener extends DataSourceListenerStub {
        final List<DataPoint> received = new ArrayList<>();

        @Override
        public void onDataPoint(DataPoint dataPoint) {
            received.add(dataPoint);
        }
    }

    /**
     * A binder in another process: calls reach the listener only through transactions.
     */
    private static IBinder remote(final Listener listener) {
        // Because queryLocalInterface returns null, asInterface cannot find a local object and
        // must wrap this binder in a proxy. onTransact passes each parcel on to the listener's own
        // onTransact.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return listener.onTransact(code, data, reply, flags);
            }

            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }
        };
    }

    @Test
    public void aDataPointSentThroughTheProxyReachesTheListener() {
        Listener listener = new Listener();
        DataPointListener proxy = DataSourceListenerStub.asInterface(remote(listener));
        assertTrue(proxy instanceof DataSourceListenerProxy);
        // The four long values are all distinct, so two fields swapped while marshalling would
        // fail one of the checks below.
        proxy.onDataPoint(new DataPoint(null, 11L, 12L, null, null, 17L, 18L));
        assertEquals(1, listener.received.size());
        DataPoint point = listener.received.get(0);
        assertEquals(11L, point.firstLong);
        assertEquals(12L, point.secondLong);
        assertEquals(17L, point.thirdLong);
        assertEquals(18L, point.fourthLong);
    }

    @Test
    public void asInterfaceGivesTheLocalListenerForALocalBinder() {
        Listener listener = new Listener();
        assertTrue(DataSourceListenerStub.asInterface(listener.asBinder()) == listener);
        // A null binder gives a null interface rather than a proxy.
        assertNull(DataSourceListenerStub.asInterface(null));
    }
}
