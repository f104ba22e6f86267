/*
 * Decodes a BrowserMakeCredentialOptions stored in the SafeParcelReader layout. Field 2 is a
 * nested MakeCredentialOptions and field 3 is a Uri, and each is read by passing that type's
 * CREATOR to createParcelable. Other ids are skipped, and the pair is passed to the constructor
 * with null for any field that is missing.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fido.fido2.api.common.BrowserMakeCredentialOptions;
import com.google.android.gms.fido.fido2.api.common.MakeCredentialOptions;

public final class BrowserMakeCredentialOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = SafeParcelReader.validateObjectHeader(parcel);
        MakeCredentialOptions options = null;
        Uri uri = null;
        while (parcel.dataPosition() < header) {
            final int fieldHeader = parcel.readInt();
            // The case is chosen by the header's low 16 bits, so 0x00300002 reads the nested
            // options object.
            switch (0xFFFF & fieldHeader) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    continue;
                }
                case 2: {
                    // The nested CREATOR decodes the whole options object before the loop goes on
                    // to the next field.
                    options = SafeParcelReader.createParcelable(parcel, fieldHeader, MakeCredentialOptions.CREATOR);
                    continue;
                }
                case 3: {
                    uri = SafeParcelReader.createParcelable(parcel, fieldHeader, Uri.CREATOR);
                    continue;
                }
            }
        }
        // Throws unless reading ended exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new BrowserMakeCredentialOptions(options, uri);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new BrowserMakeCredentialOptions[n];
    }
}
