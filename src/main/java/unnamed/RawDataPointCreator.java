/*
 * Rebuilds a RawDataPoint from a safe-parcel stream of seven fields: two longs, a Value array, two
 * ints and two more longs. Each recognised id is stored into a local and others are skipped, and
 * the locals reach the constructor in field-id order 1 to 7.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.RawDataPoint;
import com.google.android.gms.fitness.data.Value;

public final class RawDataPointCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new RawDataPoint[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The locals are not declared in field-id order; only the switch cases and the constructor
        // call fix which field is which.
        long insertionTime = 0L;
        int originalSourceIndex = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Value[] values = null;
        long rawTimestamp = 0L;
        int sourceIndex = 0;
        long startTime = 0L;
        long timestamp = 0L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 1:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    startTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    // createTypedArray builds the array with Value.CREATOR; without field 3,
                    // values stays null.
                    values = SafeParcelReader.createTypedArray(parcel, header, Value.CREATOR);
                    break;
                case 4:
                    sourceIndex = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    originalSourceIndex = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    rawTimestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    insertionTime = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Four of the seven arguments are longs, so swapping any two of timestamp, startTime,
        // rawTimestamp and insertionTime would compile without error.
        return new RawDataPoint(timestamp, startTime, values, sourceIndex, originalSourceIndex, rawTimestamp, insertionTime);
    }
}
