/*
 * Rebuilds a zzbd from a safe-parcel stream with a PendingIntent in field 1 and a binder in field
 * 2, skipping any other field id.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.request.zzbd;

public final class IntentBinderPairRequestCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzbd[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent intent = null;
        IBinder callback = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    // The PendingIntent is rebuilt through its own CREATOR within this field's
                    // bounds; if field 1 is absent, intent stays null.
                    intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 2:
                    callback = SafeParcelReader.readIBinder(parcel, header);
                    break;
            }
        }
        // ensureAtEnd rejects a stream whose fields did not end exactly at the object's declared
        // end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzbd(intent, callback);
    }
}
