/*
 * Decodes a DataPoint from a SafeParcel-encoded Parcel. It reads a source, four longs, a Value
 * array and a second source by field id until the object's end offset, then passes them to the
 * DataPoint constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.Value;

public final class DataPointCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new DataPoint[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // dataSource and secondDataSource both come from DataSource.CREATOR but under different
        // ids, 1 and 6. Swapping the ids would swap which source each constructor parameter
        // receives.
        DataSource dataSource = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long firstLong = 0;
        long secondLong = 0;
        long thirdLong = 0;
        long fourthLong = 0;
        Value[] values = null;
        DataSource secondDataSource = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // There is no case for id 2, so a header with id 2 goes to skipUnknownField and its
            // payload is passed over without error.
            switch (65535 & readInt) {
                case 1:
                    dataSource = SafeParcelReader.createParcelable(parcel, readInt, DataSource.CREATOR);
                    break;
                case 3:
                    firstLong = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 4:
                    secondLong = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 5:
                    // createTypedArray builds a Value[] whose elements come from Value.CREATOR. It
                    // stays null when field 5 is absent.
                    values = SafeParcelReader.createTypedArray(parcel, readInt, Value.CREATOR);
                    break;
                case 6:
                    secondDataSource = SafeParcelReader.createParcelable(parcel, readInt, DataSource.CREATOR);
                    break;
                case 7:
                    thirdLong = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 8:
                    fourthLong = SafeParcelReader.readLong(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows the ids, not the variable names: the longs from ids 3, 4, 7 and 8
        // go in that order.
        return new DataPoint(dataSource, firstLong, secondLong, values, secondDataSource, thirdLong, fourthLong);
    }
}
