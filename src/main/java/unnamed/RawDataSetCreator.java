/*
 * Decodes a RawDataSet from a SafeParcel-encoded Parcel. It reads an int at id 1, a RawDataPoint
 * list at id 3 and a boolean at id 4, and passes them to the RawDataSet constructor once end is
 * reached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.RawDataPoint;
import com.google.android.gms.fitness.data.RawDataSet;

import java.util.ArrayList;

public final class RawDataSetCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean boolValue = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList points = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // There is no case for id 2, so such a field is skipped along with any other unknown
            // id.
            switch (65535 & readInt) {
                case 1:
                    intValue = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    // Elements come from RawDataPoint.CREATOR. Unlike the points list in
                    // DataSetCreator, this list stays null when its field is absent.
                    points = SafeParcelReader.createTypedList(parcel, readInt, RawDataPoint.CREATOR);
                    break;
                case 4:
                    boolValue = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RawDataSet(intValue, points, boolValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RawDataSet[i];
    }
}
