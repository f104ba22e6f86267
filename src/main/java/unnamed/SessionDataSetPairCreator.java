/*
 * Decodes a zzae from a SafeParcel-encoded Parcel. A Session at id 1 and a DataSet at id 2 are
 * each parsed by their own CREATOR and passed to the zzae constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.zzae;

public final class SessionDataSetPairCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // Returns a zzae array of the requested size with every slot null, for Parcel's typed
        // array reads.
        return new zzae[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        DataSet dataSet = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Session session = null;
        // Either field may be missing, in which case null is passed for it; an object with no
        // fields gives zzae(null, null).
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    session = SafeParcelReader.createParcelable(parcel, readInt, Session.CREATOR);
                    break;
                case 2:
                    dataSet = SafeParcelReader.createParcelable(parcel, readInt, DataSet.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzae(session, dataSet);
    }
}
