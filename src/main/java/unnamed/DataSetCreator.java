/*
 * Decodes a DataSet from a SafeParcel-encoded Parcel. A DataSource, a list of RawDataPoint
 * entries, a DataSource list, a boolean and an int carried under id 1000 are read by id until end.
 * They are then handed to the DataSet constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.RawDataPoint;

import java.util.ArrayList;

public final class DataSetCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList dataSources = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Unlike dataSources, points starts as an empty list, because readList adds into an
        // existing list. The constructor therefore gets an empty list, not null, when field 3 is
        // absent.
        ArrayList<RawDataPoint> points = new ArrayList<>();
        DataSource dataSource = null;
        int intValue = 0;
        boolean boolValue = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    dataSource = SafeParcelReader.createParcelable(parcel, readInt, DataSource.CREATOR);
                    break;
                case 3:
                    // This creator's class loader is used to resolve the classes of the list
                    // elements.
                    SafeParcelReader.readList(parcel, readInt, points, getClass().getClassLoader());
                    break;
                case 4:
                    dataSources = SafeParcelReader.createTypedList(parcel, readInt, DataSource.CREATOR);
                    break;
                case 5:
                    boolValue = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 1000:
                    intValue = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the id-1000 int as its first argument, ahead of the fields with
        // lower ids.
        return new DataSet(intValue, dataSource, points, dataSources, boolValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DataSet[i];
    }
}
