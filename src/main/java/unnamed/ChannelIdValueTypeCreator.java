/*
 * Turns an int read from a parcel into a ChannelIdValue.ChannelIdValueType, and makes typed arrays
 * of that enum for parcel array reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;

public final class ChannelIdValueTypeCreator implements Parcelable.Creator {

    private static ChannelIdValue.ChannelIdValueType readChannelIdValueType(final Parcel parcel) {
        final int value = parcel.readInt();
        try {
            // An unsupported int makes toChannelIdValueType throw a checked exception, which is
            // wrapped in a RuntimeException because createFromParcel cannot declare it.
            return ChannelIdValue.toChannelIdValueType(value);
        }
        catch (final ChannelIdValue.UnsupportedChannelIdValueTypeException exception) {
            throw new RuntimeException(exception);
        }
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return readChannelIdValueType(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new ChannelIdValue.ChannelIdValueType[n];
    }
}
