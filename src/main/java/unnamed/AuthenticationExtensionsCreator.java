/*
 * Reads an AuthenticationExtensions object in the SafeParcelReader layout by skipping every field
 * inside it, then returns a new instance that carries none of the parcel's data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;

public final class AuthenticationExtensionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = SafeParcelReader.validateObjectHeader(parcel);
        // Every field is skipped whatever its id, so this loop only moves the position to the end
        // offset from the header, and ensureAtEnd then checks that it stopped exactly there.
        while (parcel.dataPosition() < header) {
            SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
        }
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new AuthenticationExtensions();
    }

    @Override
    public final Object[] newArray(final int n) {
        return new AuthenticationExtensions[n];
    }
}
