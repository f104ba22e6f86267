/*
 * Rebuilds a Goal.MetricObjective from a safe-parcel stream: a string in field 1 and two doubles
 * in fields 2 and 3, with unknown ids skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.Goal;

public final class MetricObjectiveCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new Goal.MetricObjective[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Both doubles default to 0.0 and the string to null when their fields are missing.
        double initialValue = 0.0D;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String dataTypeName = null;
        double value = 0.0D;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 1:
                    dataTypeName = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    value = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 3:
                    initialValue = SafeParcelReader.readDouble(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 3 is passed last even though its local is declared first; swapping the two double
        // arguments would compile yet exchange value and initialValue.
        return new Goal.MetricObjective(dataTypeName, value, initialValue);
    }
}
