/*
 * Decodes a DataType from a SafeParcel-encoded Parcel. It reads a string at id 1, a list of Field
 * entries at id 2 and strings at ids 3 and 4 in whatever order they appear, then passes them to
 * the DataType constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;

import java.util.ArrayList;

public final class DataTypeCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new DataType[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String thirdString = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList fields = null;
        String secondString = null;
        String firstString = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    firstString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    // Each list element is built by Field.CREATOR, and the list stays null when
                    // field 2 is missing.
                    fields = SafeParcelReader.createTypedList(parcel, readInt, Field.CREATOR);
                    break;
                case 3:
                    secondString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    thirdString = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The two later strings follow the list in the argument order, matching ids 1 to 4.
        return new DataType(firstString, fields, secondString, thirdString);
    }
}
