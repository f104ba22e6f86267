/*
 * Decodes a zzb from a SafeParcel-encoded Parcel, taking its two strings from ids 1 and 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.zzb;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzb[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String firstString = null;
        // end is an absolute parcel position, which the loop compares directly with dataPosition.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Id 2 has no case, so a field with that id is skipped, and the second string comes
            // from id 3.
            switch (65535 & readInt) {
                case 1:
                    firstString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    secondString = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Either string is null when its field is absent.
        return new zzb(firstString, secondString);
    }
}
