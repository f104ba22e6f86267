/*
 * Decodes a Session from a SafeParcel-encoded Parcel. Two longs, three strings, an int, a zzb and
 * a nullable Long arrive under ids 1 to 5 and 7 to 9. They are stored by id until the end offset,
 * then passed to the Session constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.zzb;

public final class SessionCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Session[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        zzb stringPair = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long secondLong = 0;
        String thirdString = null;
        String secondString = null;
        String firstString = null;
        int intValue = 0;
        long firstLong = 0;
        // Kept as a Long object so that an absent field 9 reaches the constructor as null rather
        // than 0.
        Long longObject = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // No case handles id 6, so it is skipped along with any other unknown id.
            switch (65535 & readInt) {
                case 1:
                    firstLong = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 2:
                    secondLong = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    firstString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    secondString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    thirdString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    intValue = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 8:
                    // The zzb payload is parsed by zzb.CREATOR within this field's span.
                    stringPair = SafeParcelReader.createParcelable(parcel, readInt, zzb.CREATOR);
                    break;
                case 9:
                    // readLongObject can also return null for a zero-size field, so null means no
                    // value while 0 remains a real value.
                    longObject = SafeParcelReader.readLongObject(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Session(firstLong, secondLong, firstString, secondString, thirdString, intValue, stringPair, longObject);
    }
}
