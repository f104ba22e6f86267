/*
 * Decodes a TokenBindingIdValue stored in the SafeParcelReader layout. It reads an int for id 2
 * and strings for ids 3 and 4 until the object's end offset, skips other ids, and passes the three
 * values to the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fido.fido2.api.common.TokenBindingIdValue;

public final class TokenBindingIdValueCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = SafeParcelReader.validateObjectHeader(parcel);
        // A primitive int cannot be null, so a missing id 2 reaches the constructor as 0, while
        // missing strings arrive as null.
        int field2 = 0;
        String field3 = null;
        String field4 = null;
        while (parcel.dataPosition() < header) {
            final int fieldHeader = parcel.readInt();
            // The id is the header's low 16 bits, so 0x00040002 leads to the int read.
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
                case 4: {
                    field4 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
            }
        }
        // Throws unless reading ended exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new TokenBindingIdValue(field2, field3, field4);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new TokenBindingIdValue[n];
    }
}
