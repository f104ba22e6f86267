/*
 * Turns a string read from a parcel into an Attachment, and makes typed Attachment arrays for
 * parcel array reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.Attachment;

public final class AttachmentCreator implements Parcelable.Creator {

    private static Attachment readAttachment(final Parcel parcel) {
        final String str = parcel.readString();
        try {
            // An unsupported string makes fromString throw a checked exception, and
            // createFromParcel cannot declare it, so it is wrapped in a RuntimeException.
            return Attachment.fromString(str);
        }
        catch (final Attachment.UnsupportedAttachmentException exception) {
            throw new RuntimeException(exception);
        }
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return readAttachment(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new Attachment[n];
    }
}
