/*
 * Decodes a Goal.FrequencyObjective whose single int comes from field 1; unknown ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.Goal;

public final class FrequencyObjectiveCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Goal.FrequencyObjective[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults to 0, which is also what an object written with no fields produces.
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    intValue = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws unless reading ended exactly at end, for example when field 1's declared size ran
        // past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Goal.FrequencyObjective(intValue);
    }
}
