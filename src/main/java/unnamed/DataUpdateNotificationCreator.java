/*
 * Decodes a DataUpdateNotification from a SafeParcel-encoded Parcel. Two longs, an int, a
 * DataSource and a DataType are read by ids 1 to 5 until the end offset from validateObjectHeader.
 * They are then handed to the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.DataUpdateNotification;

public final class DataUpdateNotificationCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new DataUpdateNotification[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long firstLong = 0;
        long secondLong = 0;
        int intValue = 0;
        DataSource dataSource = null;
        DataType dataType = null;
        // The loop only compares the position against end. An object with no fields therefore
        // yields zeros and nulls for every argument rather than an error.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    firstLong = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 2:
                    secondLong = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    intValue = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    // Each nested object is parsed by its own CREATOR within the span given by
                    // this field's size.
                    dataSource = SafeParcelReader.createParcelable(parcel, readInt, DataSource.CREATOR);
                    break;
                case 5:
                    dataType = SafeParcelReader.createParcelable(parcel, readInt, DataType.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataUpdateNotification(firstLong, secondLong, intValue, dataSource, dataType);
    }
}
