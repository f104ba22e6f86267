/*
 * Decodes a Field from a SafeParcel-encoded Parcel. A string, an int and a nullable Boolean are
 * read by ids 1 to 3 and passed to the Field constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.Field;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Field[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This is a Boolean object rather than a primitive, so an absent field 3 reaches the
        // constructor as null instead of false.
        Boolean boolObject = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        String stringValue = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    stringValue = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    intValue = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    // readBooleanObject can also return null for a zero-size field, which keeps
                    // "no value" distinct from false.
                    boolObject = SafeParcelReader.readBooleanObject(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Field(stringValue, intValue, boolObject);
    }
}
