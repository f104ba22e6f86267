/*
 * Decodes a Device from a SafeParcel-encoded Parcel, collecting three strings and two ints by
 * field id and passing them to the Device constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.Device;

public final class DeviceCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Device[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int secondInt = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int firstInt = 0;
        String thirdString = null;
        String secondString = null;
        String firstString = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The ids handled are 1, 2, 4, 5 and 6. A header with id 3 falls to the default branch
            // and is skipped.
            switch (65535 & readInt) {
                case 1:
                    firstString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    secondString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    // Field 4 fills the third string parameter, so the constructor's string order
                    // tracks id order even though id 3 is not read.
                    thirdString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    firstInt = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    secondInt = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Each int stays 0 when its field is missing, and the constructor cannot tell that apart
        // from an explicit 0.
        return new Device(firstString, secondString, thirdString, firstInt, secondInt);
    }
}
