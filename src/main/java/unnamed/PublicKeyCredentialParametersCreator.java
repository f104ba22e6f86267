/*
 * Decodes a PublicKeyCredentialParameters stored in the SafeParcelReader layout. It reads strings
 * for ids 2 and 3 until the object's end offset, skips other ids, and passes both strings to the
 * constructor, using null for either one that is missing.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;

public final class PublicKeyCredentialParametersCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = SafeParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        String field3 = null;
        while (parcel.dataPosition() < header) {
            final int fieldHeader = parcel.readInt();
            // The header's low 16 bits give the id, so 0x00100003 fills field3. A repeated id
            // keeps its last value.
            switch (0xFFFF & fieldHeader) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    continue;
                }
                case 2: {
                    field2 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 3: {
                    field3 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
            }
        }
        // Throws if reading ended anywhere but the end offset.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new PublicKeyCredentialParameters(field2, field3);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new PublicKeyCredentialParameters[n];
    }
}
