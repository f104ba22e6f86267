package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;

public final class AuthenticationExtensionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = ParcelFieldReader.readHeader(parcel);
        // Every field is skipped, so whatever the writer put inside is consumed but never kept.
        while (parcel.dataPosition() < header) {
            ParcelFieldReader.skipField(parcel, parcel.readInt());
        }
        // Runs only after the loop has reached header, the end position of this object.
        ParcelFieldReader.validateObjectHeader(parcel, header);
        return new AuthenticationExtensions();
    }

    @Override
    public final Object[] newArray(final int n) {
        return new AuthenticationExtensions[n];
    }
}
