/*
 * Decodes a DataSource from a SafeParcel-encoded Parcel. Fields 1 to 6 and 8 give a DataType, two
 * strings, an int, a Device, a zzb and an int array. Each nested object goes to the CREATOR of its
 * own type, and the collected values reach the DataSource constructor once end is reached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Device;
import com.google.android.gms.fitness.data.zzb;

public final class DataSourceCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new DataSource[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int[] ints = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        int intValue = 0;
        Device device = null;
        // Holds the zzb built by zzb.CREATOR from field 5, or null if the parcel lacks that field.
        zzb stringPair = null;
        String secondString = null;
        DataType dataType = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    dataType = SafeParcelReader.createParcelable(parcel, readInt, DataType.CREATOR);
                    break;
                case 2:
                    firstString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    intValue = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    device = SafeParcelReader.createParcelable(parcel, readInt, Device.CREATOR);
                    break;
                case 5:
                    stringPair = SafeParcelReader.createParcelable(parcel, readInt, zzb.CREATOR);
                    break;
                case 6:
                    secondString = SafeParcelReader.createString(parcel, readInt);
                    break;
                // Id 7 has no case and is skipped like any unknown id, so the ids handled here run
                // 1 to 6 and then 8.
                case 8:
                    // createIntArray returns a new int[] read from a length-prefixed payload. It
                    // stays null when field 8 is absent.
                    ints = SafeParcelReader.createIntArray(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataSource(dataType, firstString, intValue, device, stringPair, secondString, ints);
    }
}
