/*
 * Stand-in for Play services' PublicKeyCredentialDescriptor (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;
import java.util.ArrayList;
import unnamed.PlainSafeParcelable;
import unnamed.PublicKeyCredentialDescriptorCreator;

public class PublicKeyCredentialDescriptor extends PlainSafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredentialDescriptor> CREATOR = new PublicKeyCredentialDescriptorCreator();

    public final String field2;
    public final byte[] field3;
    public final ArrayList transports;

    public PublicKeyCredentialDescriptor(String field2, byte[] field3, ArrayList transports) {
        this.field2 = field2;
        this.field3 = field3;
        this.transports = transports;
    }
}
