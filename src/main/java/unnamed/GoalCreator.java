/*
 * Decodes a Goal from a SafeParcel-encoded Parcel. Two longs, a list of Integer, a Recurrence, an
 * int and three objective objects are read by ids 1 to 8. Each nested object is built by the
 * CREATOR of its own type, and the Goal constructor receives them in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.Goal;

import java.util.ArrayList;

public final class GoalCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Goal[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each of the three objectives stays null unless its own field (6, 7 or 8) is present, so
        // a parcel may carry any mix of them.
        Goal.FrequencyObjective frequencyObjective = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Goal.DurationObjective durationObjective = null;
        Goal.MetricObjective metricObjective = null;
        int intValue = 0;
        Goal.Recurrence recurrence = null;
        // Starts as an empty list because readList adds into it. The constructor therefore gets an
        // empty list rather than null when field 3 is missing.
        ArrayList<Integer> ints = new ArrayList<>();
        long firstLong = 0;
        long secondLong = 0;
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
                    // Element classes are resolved with this creator's class loader.
                    SafeParcelReader.readList(parcel, readInt, ints, getClass().getClassLoader());
                    break;
                case 4:
                    recurrence = SafeParcelReader.createParcelable(parcel, readInt, Goal.Recurrence.CREATOR);
                    break;
                case 5:
                    intValue = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    metricObjective = SafeParcelReader.createParcelable(parcel, readInt, Goal.MetricObjective.CREATOR);
                    break;
                case 7:
                    durationObjective = SafeParcelReader.createParcelable(parcel, readInt, Goal.DurationObjective.CREATOR);
                    break;
                case 8:
                    frequencyObjective = SafeParcelReader.createParcelable(parcel, readInt, Goal.FrequencyObjective.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order is the two longs, then the list from id 3, then the Recurrence from
        // id 4, and only then the int from id 5.
        return new Goal(firstLong, secondLong, ints, recurrence, intValue, metricObjective, durationObjective, frequencyObjective);
    }
}
