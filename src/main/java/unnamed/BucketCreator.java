/*
 * Rebuilds a Bucket from a SafeParcel-encoded Parcel. Fields can arrive in any order and are
 * dispatched by id. Ids 1 to 7 map to two longs, a nested Session, an int, a DataSet list, a
 * second int and a boolean. Once the loop reaches end, these values go to the Bucket constructor
 * in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;

public final class BucketCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Bucket[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local keeps its default (0, null or false) when its field is absent, and a repeated
        // id overwrites the earlier value.
        long secondLong = 0;
        long firstLong = 0;
        Session session = null;
        int secondInt = 0;
        ArrayList dataSets = null;
        int firstInt = 0;
        boolean boolValue = false;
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
                    // The nested Session is parsed by Session.CREATOR from the payload covered by
                    // this field's own size.
                    session = SafeParcelReader.createParcelable(parcel, readInt, Session.CREATOR);
                    break;
                case 4:
                    firstInt = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    // createTypedList builds each list element with DataSet.CREATOR. The list
                    // stays null when field 5 is missing.
                    dataSets = SafeParcelReader.createTypedList(parcel, readInt, DataSet.CREATOR);
                    break;
                case 6:
                    secondInt = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 7:
                    boolValue = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Bucket(firstLong, secondLong, session, firstInt, dataSets, secondInt, boolValue);
    }
}
