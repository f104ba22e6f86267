/*
 * Decodes a BrowserPublicKeyCredentialRequestOptions stored in the SafeParcelReader layout. Field
 * 2 is a nested PublicKeyCredentialRequestOptions and field 3 is a Uri, and each is read through
 * its own CREATOR by createParcelable. Unknown ids are skipped, and null is passed to the
 * constructor for any field that is missing.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;

public final class BrowserPublicKeyCredentialRequestOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = SafeParcelReader.validateObjectHeader(parcel);
        PublicKeyCredentialRequestOptions options = null;
        Uri uri = null;
        while (parcel.dataPosition() < header) {
            final int fieldHeader = parcel.readInt();
            // Only the low 16 bits select a case, so a header of 0x00200003 leads to the Uri read.
            switch (0xFFFF & fieldHeader) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    continue;
                }
                case 2: {
                    // The nested options object is decoded fully by its own CREATOR before this
                    // loop reads the next header.
                    options = SafeParcelReader.createParcelable(parcel, fieldHeader, PublicKeyCredentialRequestOptions.CREATOR);
                    continue;
                }
                case 3: {
                    uri = SafeParcelReader.createParcelable(parcel, fieldHeader, Uri.CREATOR);
                    continue;
                }
            }
        }
        // Throws if the position is not exactly the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new BrowserPublicKeyCredentialRequestOptions(options, uri);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new BrowserPublicKeyCredentialRequestOptions[n];
    }
}
