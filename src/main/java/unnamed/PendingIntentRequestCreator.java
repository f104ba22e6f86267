/*
 * Rebuilds a zzar from a safe-parcel stream carrying a binder in field 1, a PendingIntent in field
 * 2 and a second binder in field 3, skipping other ids.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.request.zzar;

public final class PendingIntentRequestCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzar[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent intent = null;
        IBinder callbackBinder = null;
        IBinder listenerBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    // Fields 1 and 3 are both binders, so the field id alone decides which local
                    // receives each; mixing up these cases would compile and swap them.
                    listenerBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 2:
                    intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 3:
                    callbackBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1, 2, 3 rather than the order in which the locals are
        // declared.
        return new zzar(listenerBinder, intent, callbackBinder);
    }
}
