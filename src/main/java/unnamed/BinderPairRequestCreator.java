/*
 * Rebuilds a zzbh from a safe-parcel stream carrying two binders, passing field 1 first and field
 * 2 second to the constructor; unrecognised ids are skipped.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.request.zzbh;

public final class BinderPairRequestCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzbh[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder bleCallback = null;
        IBinder callback = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // A missing field leaves its binder null, and a repeated id overwrites the earlier
            // value because each case is a plain assignment.
            switch (0xffff & header) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    bleCallback = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 2:
                    callback = SafeParcelReader.readIBinder(parcel, header);
                    break;
            }
        }
        // ensureAtEnd throws unless reading stopped exactly at the object's end, so a stream whose
        // fields run past that end is rejected before any zzbh is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzbh(bleCallback, callback);
    }
}
