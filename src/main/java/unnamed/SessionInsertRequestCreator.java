/*
 * Rebuilds a SessionInsertRequest from a safe-parcel stream: a Session in field 1, a DataSet list
 * in field 2, a DataPoint list in field 3 and a binder in field 4. Unknown ids are skipped, and
 * ensureAtEnd checks the final position before the request is built.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import java.util.ArrayList;

public final class SessionInsertRequestCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new SessionInsertRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Session session = null;
        // Both lists start null, so a stream without field 2 or 3 hands null rather than an empty
        // list to the constructor.
        ArrayList dataPoints = null;
        ArrayList dataSets = null;
        IBinder callback = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 1:
                    session = SafeParcelReader.createParcelable(parcel, header, Session.CREATOR);
                    break;
                case 2:
                    dataSets = SafeParcelReader.createTypedList(parcel, header, DataSet.CREATOR);
                    break;
                case 3:
                    dataPoints = SafeParcelReader.createTypedList(parcel, header, DataPoint.CREATOR);
                    break;
                case 4:
                    callback = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // dataSets precedes dataPoints here, following field ids 2 and 3, even though dataPoints
        // is declared first; both are raw ArrayLists, so a swap would compile.
        return new SessionInsertRequest(session, dataSets, dataPoints, callback);
    }
}
