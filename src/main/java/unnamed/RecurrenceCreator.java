package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.Goal;

/**
 * Rebuilds a Goal.Recurrence from two int fields, ids 1 and 2, each of which stays 0 when absent.
 */
public final class RecurrenceCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Goal.Recurrence[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int secondInt = 0;
        int end = ParcelReader.readObjectEnd(parcel);
        int firstInt = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // A repeated id overwrites the earlier value. Any id other than 1 or 2 is skipped, so
            // extra fields do not stop the loop.
            switch (65535 & readInt) {
                case 1:
                    firstInt = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    secondInt = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new Goal.Recurrence(firstInt, secondInt);
    }
}
