/*
 * Decodes a PublicKeyCredentialEntity stored in the SafeParcelReader layout. The loop reads three
 * strings, for ids 2, 3 and 4, until the object's end offset and skips any other id. The strings
 * are passed to the constructor in id order, with null for any that did not appear.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialEntity;

public final class PublicKeyCredentialEntityCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = SafeParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        while (parcel.dataPosition() < header) {
            final int fieldHeader = parcel.readInt();
            // The field id is the header's low 16 bits, so 0x00200004 fills field4. Skipping
            // unknown ids lets the parcel hold fields this reader does not handle.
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
                case 4: {
                    field4 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
            }
        }
        // Throws unless the position is exactly the end offset from the object header.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new PublicKeyCredentialEntity(field2, field3, field4);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new PublicKeyCredentialEntity[n];
    }
}
