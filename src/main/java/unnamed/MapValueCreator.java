/*
 * Rebuilds a MapValue from a safe-parcel stream holding an int format in field 1 and a float value
 * in field 2; other ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.MapValue;

public final class MapValueCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new MapValue[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The defaults 0.0F and 0 are what the MapValue receives when the stream lacks field 2 or
        // field 1.
        float value = 0.0F;
        int format = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of a header hold the field id
            switch (0xffff & header) {
                case 1:
                    format = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    value = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes format first, although the locals are declared with value first.
        return new MapValue(format, value);
    }
}
