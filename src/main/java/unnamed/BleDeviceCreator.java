package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;

/**
 * Rebuilds a BleDevice from two strings (ids 1 and 2), a string list (id 3) and a list of DataType
 * (id 4).
 */
public final class BleDeviceCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new BleDevice[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        String firstString = null;
        String secondString = null;
        // Both lists default to null. Unlike DataSetCreator, no empty list is made up front, so an
        // absent list reaches the constructor as null.
        ArrayList<String> strings = null;
        ArrayList dataTypes = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    firstString = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    secondString = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    strings = ParcelReader.readStringList(parcel, readInt);
                    break;
                case 4:
                    dataTypes = ParcelReader.readTypedList(parcel, readInt, DataType.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new BleDevice(firstString, secondString, strings, dataTypes);
    }
}
