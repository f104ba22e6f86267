/*
 * Turns a SafeParcel-encoded Parcel back into a BleDevice. createFromParcel reads field headers
 * until the end offset given by validateObjectHeader and stores each payload by field id. It then
 * calls the BleDevice constructor once all fields are in.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;

public final class BleDeviceCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new BleDevice[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is an absolute position in the parcel, not a length, so the loop compares it
        // directly with dataPosition.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        ArrayList<String> strings = null;
        ArrayList dataTypes = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Masking keeps only the low 16 bits, which hold the field id. For example, a header
            // of 0x00080002 yields id 2, and its upper bits hold the size that the reader calls
            // consume.
            switch (65535 & readInt) {
                case 1:
                    firstString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    secondString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    strings = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 4:
                    dataTypes = SafeParcelReader.createTypedList(parcel, readInt, DataType.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws unless the position is exactly end, so a payload that ran past the object's
        // declared length is rejected.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BleDevice(firstString, secondString, strings, dataTypes);
    }
}
