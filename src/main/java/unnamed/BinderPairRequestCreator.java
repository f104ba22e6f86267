package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.request.zzbh;

public final class BinderPairRequestCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzbh[size];
    }

    /**
     * Two binders, id 1 then id 2, differ only by field id. Either one, if missing, reaches zzbh
     * as null.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.validateObjectHeader(parcel);
        IBinder bleCallback = null;
        IBinder callback = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // A repeated id overwrites the earlier binder. Ids other than 1 and 2 are skipped.
            switch (0xffff & header) {
                default:
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    bleCallback = ParcelFieldReader.readIBinder(parcel, header);
                    break;
                case 2:
                    callback = ParcelFieldReader.readIBinder(parcel, header);
                    break;
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new zzbh(bleCallback, callback);
    }
}
