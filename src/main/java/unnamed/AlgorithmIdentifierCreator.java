/*
 * Turns a string read from a parcel into an AlgorithmIdentifier, and makes typed
 * AlgorithmIdentifier arrays for parcel array reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AlgorithmIdentifier;

public final class AlgorithmIdentifierCreator implements Parcelable.Creator {

    private static AlgorithmIdentifier readAlgorithmIdentifier(final Parcel parcel) {
        final String str = parcel.readString();
        try {
            // fromString throws a checked exception for a string it does not support, and
            // createFromParcel cannot declare it, so it is rethrown wrapped in a RuntimeException.
            return AlgorithmIdentifier.fromString(str);
        }
        catch (final AlgorithmIdentifier.UnsupportedAlgorithmIdentifierException exception) {
            throw new RuntimeException(exception);
        }
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return readAlgorithmIdentifier(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new AlgorithmIdentifier[n];
    }
}
