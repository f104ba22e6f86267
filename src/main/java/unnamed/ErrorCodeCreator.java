/*
 * Turns an int read from a parcel into an ErrorCode, and makes typed ErrorCode arrays for parcel
 * array reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.ErrorCode;

public final class ErrorCodeCreator implements Parcelable.Creator {

    private static ErrorCode readErrorCode(final Parcel parcel) {
        final int code = parcel.readInt();
        try {
            // An unsupported code throws a checked exception, which is wrapped in a
            // RuntimeException because createFromParcel cannot declare it.
            return ErrorCode.toErrorCode(code);
        }
        catch (final ErrorCode.UnsupportedErrorCodeException exception) {
            throw new RuntimeException(exception);
        }
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return readErrorCode(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new ErrorCode[n];
    }
}
