/*
 * Rebuilds a SessionReadRequest from a safe-parcel stream of ten fields: two strings, two longs, a
 * DataType list, a DataSource list, two booleans, a string list and a binder. Each recognised id
 * fills its local and unknown ids are skipped. After ensureAtEnd checks the end position, the
 * locals go to the constructor in field-id order 1 to 10.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.SessionReadRequest;

import java.util.ArrayList;

public final class SessionReadRequestCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new SessionReadRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every local starts at null, 0 or false, and that is the value the request receives for
        // any field the stream omits.
        long endTime = 0L;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String sessionName = null;
        String sessionId = null;
        long startTime = 0L;
        ArrayList dataTypes = null;
        ArrayList dataSources = null;
        boolean includeAllApps = false;
        boolean useServer = false;
        ArrayList<String> excludedPackages = null;
        IBinder callback = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 1:
                    // Fields 1 and 2 are both strings and fields 3 and 4 are both longs, so only
                    // these case numbers decide which local each value lands in.
                    sessionName = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    sessionId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    startTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    endTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    dataTypes = SafeParcelReader.createTypedList(parcel, header, DataType.CREATOR);
                    break;
                case 6:
                    dataSources = SafeParcelReader.createTypedList(parcel, header, DataSource.CREATOR);
                    break;
                case 7:
                    includeAllApps = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    useServer = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    // createStringList reads a whole list of strings stored as one field; if the
                    // field is absent, excludedPackages stays null.
                    excludedPackages = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 10:
                    callback = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments must keep field-id order; the two booleans from fields 7 and 8 sit side by
        // side and would silently swap if reordered.
        return new SessionReadRequest(sessionName, sessionId, startTime, endTime, dataTypes, dataSources, includeAllApps, useServer, excludedPackages,
                callback);
    }
}
