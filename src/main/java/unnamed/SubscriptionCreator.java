/*
 * Decodes a Subscription from a SafeParcel-encoded Parcel. A DataSource, a DataType, a long and an
 * int are read by ids 1 to 4, then passed to the Subscription constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Subscription;

public final class SubscriptionCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Subscription[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        // Both nested objects stay null unless their fields appear, so a Subscription can be built
        // with either, both or neither set.
        DataSource dataSource = null;
        DataType dataType = null;
        long longValue = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    dataSource = SafeParcelReader.createParcelable(parcel, readInt, DataSource.CREATOR);
                    break;
                case 2:
                    dataType = SafeParcelReader.createParcelable(parcel, readInt, DataType.CREATOR);
                    break;
                case 3:
                    // readLong expects an 8-byte field and readInt a 4-byte one, and the reader
                    // throws when the declared size differs.
                    longValue = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 4:
                    intValue = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Subscription(dataSource, dataType, longValue, intValue);
    }
}
