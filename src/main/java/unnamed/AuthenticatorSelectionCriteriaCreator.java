/*
 * Decodes an AuthenticatorSelectionCriteria stored in the SafeParcelReader layout. It loops over
 * field headers until the object's end offset, reading strings for ids 2 and 4 and a Boolean for
 * id 3, and skips unknown ids. The three values are then passed to the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;

public final class AuthenticatorSelectionCriteriaCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = SafeParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        // This is a boxed Boolean, so it stays null when id 3 is missing instead of defaulting to
        // false.
        Boolean field3 = null;
        String field4 = null;
        while (parcel.dataPosition() < header) {
            final int fieldHeader = parcel.readInt();
            // The field id is the header's low 16 bits, so 0x00040003 leads to the Boolean read. A
            // repeated id keeps only its last value.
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
                    field3 = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    continue;
                }
                case 4: {
                    field4 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
            }
        }
        // Throws if the position is not exactly the end offset from the object header.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new AuthenticatorSelectionCriteria(field2, field3, field4);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new AuthenticatorSelectionCriteria[n];
    }
}
