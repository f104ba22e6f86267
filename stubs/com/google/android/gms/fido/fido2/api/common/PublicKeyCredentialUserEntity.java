/*
 * Stand-in for Play services' PublicKeyCredentialUserEntity (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;
import unnamed.PlainSafeParcelable;
import unnamed.PublicKeyCredentialUserEntityCreator;

public class PublicKeyCredentialUserEntity extends PlainSafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredentialUserEntity> CREATOR = new PublicKeyCredentialUserEntityCreator();

    public final String field2;
    public final String field3;
    public final String field4;
    public final String field5;

    public PublicKeyCredentialUserEntity(String field2, String field3, String field4, String field5) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
    }
}
