/*
 * Rebuilds a zzaj from a safe-parcel stream holding a DataType in field 1 and a binder in field 2;
 * any other field id is skipped.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.zzaj;

public final class DataTypeBinderRequestCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzaj[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The locals are declared in the opposite order to their field ids, but the constructor
        // takes dataType first, matching field 1.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder callback = null;
        DataType dataType = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    dataType = SafeParcelReader.createParcelable(parcel, header, DataType.CREATOR);
                    break;
                case 2:
                    callback = SafeParcelReader.readIBinder(parcel, header);
                    break;
            }
        }
        // Passing ensureAtEnd means the loop consumed exactly the bytes declared by the object
        // header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzaj(dataType, callback);
    }
}
