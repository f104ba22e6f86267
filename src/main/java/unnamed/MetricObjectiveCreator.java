package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.Goal;

public final class MetricObjectiveCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new Goal.MetricObjective[size];
    }

    /**
     * Absent fields keep null for the data type name and 0.0 for both doubles. A later duplicate
     * id wins.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        double initialValue = 0.0D;
        int end = ParcelFieldReader.validateObjectHeader(parcel);
        String dataTypeName = null;
        double value = 0.0D;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits pick the field, so a header of 0x00080003 selects id 3, the
            // initial value.
            switch (0xffff & header) {
                case 1:
                    dataTypeName = ParcelFieldReader.createString(parcel, header);
                    break;
                case 2:
                    value = ParcelFieldReader.readDouble(parcel, header);
                    break;
                case 3:
                    initialValue = ParcelFieldReader.readDouble(parcel, header);
                    break;
                default:
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new Goal.MetricObjective(dataTypeName, value, initialValue);
    }
}
