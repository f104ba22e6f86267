/*
 * Rebuilds a zzax from a safe-parcel stream carrying a PendingIntent in field 1, a binder in field
 * 2 and an int in field 4.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.request.zzax;

public final class IntentBinderRequestCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzax[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent intent = null;
        IBinder callback = null;
        // registrationOption stays 0 when field 4 is absent.
        int registrationOption = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // No case exists for field id 3, so a field 3 in the stream reaches the default branch
            // and is skipped like any unknown id.
            switch (0xffff & header) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 2:
                    callback = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    registrationOption = SafeParcelReader.readInt(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor receives the three values in field order 1, 2, 4.
        return new zzax(intent, callback, registrationOption);
    }
}
