/*
 * Decodes a Value from a SafeParcel-encoded Parcel. Ids 1 to 8 carry an int, a boolean, a float, a
 * string, a Bundle, and int, float and byte arrays. These are passed to the Value constructor in
 * id order once end is reached.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.Value;

public final class ValueCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Value[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The primitives default to 0, false and 0.0f, and the five object fields default to null.
        // Only the fields actually present in the parcel differ from these defaults.
        int intValue = 0;
        boolean boolValue = false;
        float floatValue = 0.0f;
        String stringValue = null;
        Bundle bundle = null;
        int[] ints = null;
        float[] floats = null;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    intValue = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    boolValue = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    floatValue = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 4:
                    stringValue = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    // createBundle builds the Bundle from this field's span and leaves the
                    // position at the field's end.
                    bundle = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                case 6:
                    ints = SafeParcelReader.createIntArray(parcel, readInt);
                    break;
                case 7:
                    floats = SafeParcelReader.createFloatArray(parcel, readInt);
                    break;
                case 8:
                    // Each of the three array fields comes from a length-prefixed payload and
                    // stays null when absent.
                    bytes = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Value(intValue, boolValue, floatValue, stringValue, bundle, ints, floats, bytes);
    }
}
