/*
 * Rebuilds a GoalsReadRequest from a safe-parcel stream: field 1 is a binder, and fields 2, 3 and
 * 4 are lists of DataType, Integer and Integer read with this creator's class loader. Unknown ids
 * are skipped.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.GoalsReadRequest;

import java.util.ArrayList;

public final class GoalsReadRequestCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new GoalsReadRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder callback = null;
        // These lists start empty rather than null, so a stream without field 2, 3 or 4 still
        // hands the constructor an empty list for it.
        ArrayList<DataType> dataTypes = new ArrayList<>();
        ArrayList<Integer> objectiveTypes = new ArrayList<>();
        ArrayList<Integer> activities = new ArrayList<>();
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 1:
                    callback = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 2:
                    // readList appends into the given list, so a field id repeated in the stream
                    // adds its elements after the earlier ones instead of replacing them; the
                    // class loader resolves the element classes.
                    SafeParcelReader.readList(parcel, header, dataTypes, getClass().getClassLoader());
                    break;
                case 3:
                    SafeParcelReader.readList(parcel, header, objectiveTypes, getClass().getClassLoader());
                    break;
                case 4:
                    SafeParcelReader.readList(parcel, header, activities, getClass().getClassLoader());
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoalsReadRequest(callback, dataTypes, objectiveTypes, activities);
    }
}
