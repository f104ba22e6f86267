/*
 * Turns a string read from a parcel into a UserVerificationRequirement, and makes typed arrays of
 * it for parcel array reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.UserVerificationRequirement;

public final class UserVerificationRequirementCreator implements Parcelable.Creator {

    private static UserVerificationRequirement readUserVerificationRequirement(final Parcel parcel) {
        final String str = parcel.readString();
        try {
            // An unsupported string makes fromString throw a checked exception, and since
            // createFromParcel cannot declare checked exceptions, it is rethrown wrapped in a
            // RuntimeException.
            return UserVerificationRequirement.fromString(str);
        }
        catch (final UserVerificationRequirement.UnsupportedUserVerificationRequirementException exception) {
            throw new RuntimeException(exception);
        }
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return readUserVerificationRequirement(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new UserVerificationRequirement[n];
    }
}
