/*
 * Rebuilds a RawBucket from a safe-parcel stream of seven fields: two longs, a Session, two ints,
 * a list of RawDataSet and a boolean. The loop stores each recognised field into its local and
 * skips unknown ids, and once ensureAtEnd confirms the end position, the locals go to the
 * constructor in field-id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fitness.data.RawBucket;
import com.google.android.gms.fitness.data.RawDataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;

public final class RawBucketCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new RawBucket[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Locals start at 0, null or false; any field the stream omits keeps that default, and
        // dataSets in particular stays null rather than an empty list.
        long endTime = 0L;
        ArrayList dataSets = null;
        int bucketType = 0;
        Session session = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean hasMoreData = false;
        int activityType = 0;
        long startTime = 0L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    startTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    endTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    session = SafeParcelReader.createParcelable(parcel, header, Session.CREATOR);
                    break;
                case 4:
                    activityType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    // createTypedList decodes each element with RawDataSet.CREATOR inside this one
                    // field.
                    dataSets = SafeParcelReader.createTypedList(parcel, header, RawDataSet.CREATOR);
                    break;
                case 6:
                    bucketType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    hasMoreData = SafeParcelReader.readBoolean(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // activityType (field 4) and bucketType (field 6) are both ints, so this argument order is
        // the only thing keeping them apart.
        return new RawBucket(startTime, endTime, session, activityType, dataSets, bucketType, hasMoreData);
    }
}
