/*
 * Rebuilds a zzao from a safe-parcel stream with thirteen numbered fields: a DataSource, a
 * DataType, a PendingIntent, a LocationRequest list, two binders, and a set of int and long
 * settings. Each field id is matched in the switch and stored into its own local, and after
 * ensureAtEnd the locals go to the constructor in field-id order. Unknown ids are skipped, so the
 * stream can carry fields this reader does not recognise.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.zzao;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class DataSourceRequestCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzao[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        DataSource dataSource = null;
        DataType dataType = null;
        IBinder listenerBinder = null;
        // Numeric locals start at 0 and object locals at null, so a stream that omits a field
        // yields that default rather than an error.
        int samplingRateLegacy = 0;
        int fastestRateLegacy = 0;
        long samplingRateMicros = 0L;
        long fastestRateMicros = 0L;
        PendingIntent intent = null;
        long maxDeliveryLatencyMicros = 0L;
        int accuracyMode = 0;
        ArrayList locationRequests = null;
        long timeoutMicros = 0L;
        IBinder callbackBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // A repeated field id overwrites the earlier value, since every case is a plain
            // assignment.
            switch (0xffff & header) {
                case 1:
                    dataSource = SafeParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                    break;
                case 2:
                    dataType = SafeParcelReader.createParcelable(parcel, header, DataType.CREATOR);
                    break;
                case 3:
                    listenerBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    samplingRateLegacy = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    fastestRateLegacy = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    samplingRateMicros = SafeParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    fastestRateMicros = SafeParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 9:
                    maxDeliveryLatencyMicros = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    accuracyMode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    // createTypedList reads the whole LocationRequest list from this one field; if
                    // the field is absent, locationRequests stays null rather than empty.
                    locationRequests = SafeParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
                    break;
                case 12:
                    timeoutMicros = SafeParcelReader.readLong(parcel, header);
                    break;
                case 13:
                    callbackBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows field ids 1 to 13; reordering would silently swap same-typed
        // values such as the long fields 6, 7, 9 and 12 or the binders from fields 3 and 13.
        return new zzao(dataSource, dataType, listenerBinder, samplingRateLegacy, fastestRateLegacy, samplingRateMicros, fastestRateMicros, intent, maxDeliveryLatencyMicros, accuracyMode, locationRequests, timeoutMicros, callbackBinder);
    }
}
