/*
 * Decodes a PublicKeyCredentialRequestOptions stored in the SafeParcelReader layout. After the
 * object header gives the end offset, each field header is read and ids 2 to 8 are routed to
 * readers for a byte array, a Double, a string, a typed descriptor list, an Integer and two nested
 * objects, while other ids are skipped. All seven values are then passed to the constructor in id
 * order, and any field that never appeared is passed as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.TokenBindingIdValue;

import java.util.ArrayList;

public final class PublicKeyCredentialRequestOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = SafeParcelReader.validateObjectHeader(parcel);
        // These locals are declared in reverse id order, but the constructor takes them from id 2
        // to id 8, so when adding a field, match it by id rather than by declaration order.
        AuthenticationExtensions extensions = null;
        TokenBindingIdValue tokenBindingIdValue = null;
        Integer field6 = null;
        ArrayList descriptors = null;
        String field4 = null;
        // field3 and field6 are boxed, so a missing field gives null instead of 0.0 or 0.
        Double field3 = null;
        byte[] field2 = null;
        while (parcel.dataPosition() < header) {
            final int fieldHeader = parcel.readInt();
            // The id is the header masked to 16 bits, so 0x00080003 reads the Double. A duplicate
            // id overwrites the earlier value.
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
                    field3 = SafeParcelReader.readDouble(parcel, fieldHeader);
                    continue;
                }
                case 4: {
                    field4 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 5: {
                    // Each list element is decoded by PublicKeyCredentialDescriptor.CREATOR.
                    descriptors = SafeParcelReader.createTypedList(parcel, fieldHeader, PublicKeyCredentialDescriptor.CREATOR);
                    continue;
                }
                case 6: {
                    field6 = SafeParcelReader.readIntegerObject(parcel, fieldHeader);
                    continue;
                }
                case 7: {
                    // Ids 7 and 8 are nested objects, each decoded in full by its type's CREATOR
                    // before the loop continues.
                    tokenBindingIdValue = SafeParcelReader.createParcelable(parcel, fieldHeader, TokenBindingIdValue.CREATOR);
                    continue;
                }
                case 8: {
                    extensions = SafeParcelReader.createParcelable(parcel, fieldHeader, AuthenticationExtensions.CREATOR);
                    continue;
                }
            }
        }
        // Throws unless the position is exactly the end offset, which catches a field length that
        // does not fit its data.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new PublicKeyCredentialRequestOptions(field2, field3, field4, descriptors, field6, tokenBindingIdValue, extensions);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new PublicKeyCredentialRequestOptions[n];
    }
}
