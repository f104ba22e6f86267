/*
 * Rebuilds a zzah from a safe-parcel stream whose only recognised field, id 1, is a binder; any
 * other field id is skipped, so a stream carrying extra fields still decodes.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.request.zzah;

public final class BinderOnlyRequestCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzah[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the parcel position where this object ends, and the loop
        // reads field headers until it reaches that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder callback = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    callback = SafeParcelReader.readIBinder(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzah(callback);
    }
}
