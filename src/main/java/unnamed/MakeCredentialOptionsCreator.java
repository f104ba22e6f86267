/*
 * Decodes a MakeCredentialOptions stored in the SafeParcelReader layout. After the object header
 * gives the end offset, the loop reads one field header at a time and sends ids 2 to 11 to a
 * matching reader: nested objects through each type's CREATOR, two typed lists, a byte array, a
 * Double and an Integer. Any other id is skipped. Once the end offset is checked, all ten values
 * go to the constructor in id order, and a field that never appeared is passed as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.MakeCredentialOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBindingIdValue;

import java.util.ArrayList;

public final class MakeCredentialOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = SafeParcelReader.validateObjectHeader(parcel);
        // These locals are declared in reverse id order, but the constructor call at the end takes
        // them in id order from 2 to 11, so match by id when adding a field.
        AuthenticationExtensions extensions = null;
        TokenBindingIdValue tokenBindingIdValue = null;
        // Field 9 and field 6 are boxed, so each stays null when absent instead of becoming 0 or
        // 0.0.
        Integer field9 = null;
        AuthenticatorSelectionCriteria selectionCriteria = null;
        ArrayList descriptors = null;
        Double field6 = null;
        ArrayList parameters = null;
        byte[] field4 = null;
        PublicKeyCredentialUserEntity userEntity = null;
        PublicKeyCredentialEntity entity = null;
        while (parcel.dataPosition() < header) {
            final int fieldHeader = parcel.readInt();
            // The field id is the header masked to 16 bits, so 0x00080006 reads the Double for id
            // 6. A repeated id overwrites its earlier value.
            switch (0xFFFF & fieldHeader) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    continue;
                }
                case 2: {
                    entity = SafeParcelReader.createParcelable(parcel, fieldHeader, PublicKeyCredentialEntity.CREATOR);
                    continue;
                }
                case 3: {
                    userEntity = SafeParcelReader.createParcelable(parcel, fieldHeader, PublicKeyCredentialUserEntity.CREATOR);
                    continue;
                }
                case 4: {
                    field4 = SafeParcelReader.createByteArray(parcel, fieldHeader);
                    continue;
                }
                case 5: {
                    // createTypedList decodes each element with
                    // PublicKeyCredentialParameters.CREATOR, giving a raw ArrayList that the
                    // constructor receives unchanged.
                    parameters = SafeParcelReader.createTypedList(parcel, fieldHeader, PublicKeyCredentialParameters.CREATOR);
                    continue;
                }
                case 6: {
                    field6 = SafeParcelReader.readDouble(parcel, fieldHeader);
                    continue;
                }
                case 7: {
                    // The descriptor list for id 7 is read the same way, with
                    // PublicKeyCredentialDescriptor.CREATOR.
                    descriptors = SafeParcelReader.createTypedList(parcel, fieldHeader, PublicKeyCredentialDescriptor.CREATOR);
                    continue;
                }
                case 8: {
                    selectionCriteria = SafeParcelReader.createParcelable(parcel, fieldHeader, AuthenticatorSelectionCriteria.CREATOR);
                    continue;
                }
                case 9: {
                    field9 = SafeParcelReader.readIntegerObject(parcel, fieldHeader);
                    continue;
                }
                case 10: {
                    // Field 10 and field 11 are nested objects, each read in full by its type's
                    // CREATOR before the next header is read.
                    tokenBindingIdValue = SafeParcelReader.createParcelable(parcel, fieldHeader, TokenBindingIdValue.CREATOR);
                    continue;
                }
                case 11: {
                    extensions = SafeParcelReader.createParcelable(parcel, fieldHeader, AuthenticationExtensions.CREATOR);
                    continue;
                }
            }
        }
        // Throws unless the position is exactly the end offset, which catches a field length that
        // does not match its contents.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new MakeCredentialOptions(entity, userEntity, field4, parameters, field6, descriptors, selectionCriteria, field9, tokenBindingIdValue, extensions);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new MakeCredentialOptions[n];
    }
}
