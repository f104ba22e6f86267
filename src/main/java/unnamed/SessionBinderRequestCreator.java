/*
 * Rebuilds a zzaz from a safe-parcel stream with a Session in field 1 and a binder in field 2;
 * other field ids are skipped.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.zzaz;

public final class SessionBinderRequestCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzaz[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder callback = null;
        Session session = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    // The Session is decoded through Session.CREATOR within the field's size; a
                    // missing field 1 leaves session null, and a repeated one overwrites the
                    // earlier value.
                    session = SafeParcelReader.createParcelable(parcel, header, Session.CREATOR);
                    break;
                case 2:
                    callback = SafeParcelReader.readIBinder(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor order is session then callback, matching field ids 1 and 2, although
        // callback is declared first.
        return new zzaz(session, callback);
    }
}
