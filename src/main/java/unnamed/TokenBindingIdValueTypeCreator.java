/*
 * Turns an int read from a parcel into a TokenBindingIdValue.TokenBindingIdValueType, and makes
 * typed arrays of that enum for parcel array reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.TokenBindingIdValue;

public final class TokenBindingIdValueTypeCreator implements Parcelable.Creator {

    private static TokenBindingIdValue.TokenBindingIdValueType readTokenBindingIdValueType(final Parcel parcel) {
        final int value = parcel.readInt();
        try {
            // An int with no matching type makes the conversion throw a checked exception, which
            // is wrapped in a RuntimeException because createFromParcel cannot declare it.
            return TokenBindingIdValue.toTokenBindingIdValueType(value);
        }
        catch (final TokenBindingIdValue.UnsupportedTokenBindingIdValueTypeException exception) {
            throw new RuntimeException(exception);
        }
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return readTokenBindingIdValueType(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new TokenBindingIdValue.TokenBindingIdValueType[n];
    }
}
