/*
 * Decodes a PublicKeyCredentialUserEntity stored in the SafeParcelReader layout. The loop reads
 * strings for ids 2, 3, 4 and 5 until the object's end offset and skips any other id. The four
 * strings are passed to the constructor in id order, with null for any that are missing.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;

public final class PublicKeyCredentialUserEntityCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = SafeParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        while (parcel.dataPosition() < header) {
            final int fieldHeader = parcel.readInt();
            // Only the low 16 bits of the header choose the field, so a header of 0x00400005 fills
            // field5. If an id appears twice, its later value is kept.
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
                case 5: {
                    field5 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
            }
        }
        // Throws if the position is not exactly the end offset from the object header.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new PublicKeyCredentialUserEntity(field2, field3, field4, field5);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new PublicKeyCredentialUserEntity[n];
    }
}
