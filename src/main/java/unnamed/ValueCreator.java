package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.Value;

/**
 * Rebuilds a Value from up to eight fields, ids 1 to 8, passed to the constructor in id order.
 */
public final class ValueCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Value[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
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
                    intValue = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    boolValue = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    floatValue = ParcelReader.readFloat(parcel, readInt);
                    break;
                case 4:
                    stringValue = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    bundle = ParcelReader.readBundle(parcel, readInt);
                    break;
                case 6:
                    ints = ParcelReader.readIntArray(parcel, readInt);
                    break;
                case 7:
                    floats = ParcelReader.readFloatArray(parcel, readInt);
                    break;
                case 8:
                    bytes = ParcelReader.readByteArray(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new Value(intValue, boolValue, floatValue, stringValue, bundle, ints, floats, bytes);
    }
}
