package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.Device;

/**
 * Rebuilds a Device from three strings and two ints.
 */
public final class DeviceCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Device[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int secondInt = 0;
        int end = ParcelReader.readObjectEnd(parcel);
        int firstInt = 0;
        String thirdString = null;
        String secondString = null;
        String firstString = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Id 3 has no case, so the third string comes from id 4 and the ints come from ids 5
            // and 6. Absent strings are null and absent ints are 0.
            switch (65535 & readInt) {
                case 1:
                    firstString = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    secondString = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    thirdString = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    firstInt = ParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    secondInt = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new Device(firstString, secondString, thirdString, firstInt, secondInt);
    }
}
