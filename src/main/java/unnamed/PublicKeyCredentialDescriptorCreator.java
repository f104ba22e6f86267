/*
 * Decodes a PublicKeyCredentialDescriptor stored in the SafeParcelReader layout. The loop runs
 * until the object's end offset and reads a string for id 2, a byte array for id 3 and a list of
 * Transport for id 4, skipping any other id. The values then go to the constructor in id order,
 * with null for any field that is missing.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;

import java.util.ArrayList;

public final class PublicKeyCredentialDescriptorCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList transports = null;
        byte[] field3 = null;
        String field2 = null;
        while (parcel.dataPosition() < header) {
            final int fieldHeader = parcel.readInt();
            // Only the low 16 bits of the header choose the case, so 0x00100003 reads the byte
            // array. A duplicate id keeps its last value.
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
                    field3 = SafeParcelReader.createByteArray(parcel, fieldHeader);
                    continue;
                }
                case 4: {
                    // Each list element is decoded by Transport.CREATOR, which produces the
                    // untyped ArrayList passed on below.
                    transports = SafeParcelReader.createTypedList(parcel, fieldHeader, Transport.CREATOR);
                    continue;
                }
            }
        }
        // Throws if reading did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new PublicKeyCredentialDescriptor(field2, field3, transports);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new PublicKeyCredentialDescriptor[n];
    }
}
