/*
 * Stand-in for Play services' PublicKeyCredentialEntity (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;
import unnamed.PlainSafeParcelable;
import unnamed.PublicKeyCredentialEntityCreator;

public class PublicKeyCredentialEntity extends PlainSafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredentialEntity> CREATOR = new PublicKeyCredentialEntityCreator();

    public final String field2;
    public final String field3;
    public final String field4;

    public PublicKeyCredentialEntity(String field2, String field3, String field4) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }
}
