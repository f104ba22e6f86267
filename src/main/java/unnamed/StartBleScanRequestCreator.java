/*
 * Rebuilds a StartBleScanRequest from a safe-parcel stream: a DataType list in field 1, a binder
 * in field 2, an int in field 3 and another binder in field 4; other ids are skipped.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.StartBleScanRequest;

import java.util.ArrayList;

public final class StartBleScanRequestCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new StartBleScanRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList dataTypes = null;
        // timeoutSecs stays 0 when field 3 is missing, and dataTypes stays null when field 1 is
        // missing.
        int timeoutSecs = 0;
        IBinder bleCallback = null;
        IBinder callback = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    dataTypes = SafeParcelReader.createTypedList(parcel, header, DataType.CREATOR);
                    break;
                case 2:
                    // Fields 2 and 4 are both binders, told apart only by their id here.
                    bleCallback = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    timeoutSecs = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    callback = SafeParcelReader.readIBinder(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the int between the two binders, matching field ids 1 to 4.
        return new StartBleScanRequest(dataTypes, bleCallback, timeoutSecs, callback);
    }
}
