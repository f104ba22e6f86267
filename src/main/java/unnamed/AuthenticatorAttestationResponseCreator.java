/*
 * Decodes an AuthenticatorAttestationResponse stored in the SafeParcelReader layout. Field headers
 * are read until the object's end offset, byte arrays for ids 2, 3 and 4 are kept, and other ids
 * are skipped. The arrays are passed to the constructor in id order, and any that are missing are
 * passed as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;

public final class AuthenticatorAttestationResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = SafeParcelReader.validateObjectHeader(parcel);
        byte[] field2 = null;
        byte[] field3 = null;
        byte[] field4 = null;
        while (parcel.dataPosition() < header) {
            final int fieldHeader = parcel.readInt();
            // The field id is the header masked to 16 bits, so 0x00200003 goes to case 3. An
            // unknown id is skipped using the length in its header, so the following fields still
            // line up.
            switch (0xFFFF & fieldHeader) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    continue;
                }
                case 2: {
                    field2 = SafeParcelReader.createByteArray(parcel, fieldHeader);
                    continue;
                }
                case 3: {
                    field3 = SafeParcelReader.createByteArray(parcel, fieldHeader);
                    continue;
                }
                case 4: {
                    field4 = SafeParcelReader.createByteArray(parcel, fieldHeader);
                    continue;
                }
            }
        }
        // The position must sit exactly at the end offset here, or an exception is thrown.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new AuthenticatorAttestationResponse(field2, field3, field4);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new AuthenticatorAttestationResponse[n];
    }
}
