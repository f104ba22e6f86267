/*
 * Decodes an AuthenticatorErrorResponse stored in the SafeParcelReader layout. It reads fields
 * until the object's end offset, keeping an int from id 2 and a string from id 3 and skipping all
 * other ids, then builds the response from the two values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;

public final class AuthenticatorErrorResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = SafeParcelReader.validateObjectHeader(parcel);
        String field3 = null;
        // A primitive int cannot be null, so when id 2 is missing the constructor receives 0,
        // while a missing id 3 gives a null string.
        int field2 = 0;
        while (parcel.dataPosition() < header) {
            final int fieldHeader = parcel.readInt();
            // Only the low 16 bits of the header name the field, so 0x00040002 is read as the int
            // for id 2.
            switch (0xFFFF & fieldHeader) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    continue;
                }
                case 2: {
                    field2 = SafeParcelReader.readInt(parcel, fieldHeader);
                    continue;
                }
                case 3: {
                    field3 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
            }
        }
        // Throws unless reading stopped exactly at the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new AuthenticatorErrorResponse(field2, field3);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new AuthenticatorErrorResponse[n];
    }
}
