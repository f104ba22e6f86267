/*
 * Stand-in for Play services' PublicKeyCredentialParameters (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;
import unnamed.PlainSafeParcelable;
import unnamed.PublicKeyCredentialParametersCreator;

public class PublicKeyCredentialParameters extends PlainSafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredentialParameters> CREATOR = new PublicKeyCredentialParametersCreator();

    public final String field2;
    public final String field3;

    public PublicKeyCredentialParameters(String field2, String field3) {
        this.field2 = field2;
        this.field3 = field3;
    }
}
