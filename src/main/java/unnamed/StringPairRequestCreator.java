/*
 * Rebuilds a zzbb from a safe-parcel stream holding two strings in fields 1 and 2 and a binder in
 * field 3, with unknown ids skipped.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.request.zzbb;

public final class StringPairRequestCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzbb[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String sessionName = null;
        String sessionId = null;
        IBinder callback = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    // Both string fields are read with createString, so only the id separates
                    // sessionName from sessionId; each stays null if its field is absent.
                    sessionName = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    sessionId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    callback = SafeParcelReader.readIBinder(parcel, header);
                    break;
            }
        }
        // ensureAtEnd throws when the position is not exactly at the object's end, so a malformed
        // stream fails before any zzbb is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzbb(sessionName, sessionId, callback);
    }
}
