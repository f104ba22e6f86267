/*
 * Decodes a Goal.Recurrence from two ints at ids 1 and 2 in a SafeParcel-encoded Parcel, skipping
 * any other id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.Goal;

public final class RecurrenceCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Goal.Recurrence[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int secondInt = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int firstInt = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Fields are matched by id, not by position, so the two ints may appear in either
            // order. For example, id 2 arriving before id 1 still fills secondInt from id 2.
            switch (65535 & readInt) {
                case 1:
                    firstInt = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    secondInt = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A missing field reaches the constructor as 0.
        return new Goal.Recurrence(firstInt, secondInt);
    }
}
