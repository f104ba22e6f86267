/*
 * Decodes an AuthenticatorAssertionResponse stored in the SafeParcelReader layout. The object
 * header gives the offset where the object ends, and the loop reads one field header at a time
 * until it reaches that offset. Byte arrays for field ids 2 to 5 are kept and any other id is
 * skipped. The four arrays then go to the constructor in id order, and a field that never appeared
 * is passed as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;

public final class AuthenticatorAssertionResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = SafeParcelReader.validateObjectHeader(parcel);
        byte[] field2 = null;
        byte[] field3 = null;
        byte[] field4 = null;
        byte[] field5 = null;
        while (parcel.dataPosition() < header) {
            final int fieldHeader = parcel.readInt();
            // Only the low 16 bits of a field header pick the case, so a header of 0x00100004
            // fills field4. If an id appears twice, the later value replaces the earlier one.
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
                case 5: {
                    field5 = SafeParcelReader.createByteArray(parcel, fieldHeader);
                    continue;
                }
            }
        }
        // Throws if reading ended anywhere other than the end offset from the header, which stops
        // a bad field length from going unnoticed.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new AuthenticatorAssertionResponse(field2, field3, field4, field5);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new AuthenticatorAssertionResponse[n];
    }
}
