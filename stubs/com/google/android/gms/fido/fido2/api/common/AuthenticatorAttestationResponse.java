/*
 * Stand-in for Play services' AuthenticatorAttestationResponse (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;
import unnamed.AuthenticatorAttestationResponseCreator;
import unnamed.PlainSafeParcelable;

public class AuthenticatorAttestationResponse extends PlainSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorAttestationResponse> CREATOR = new AuthenticatorAttestationResponseCreator();

    public final byte[] field2;
    public final byte[] field3;
    public final byte[] field4;

    public AuthenticatorAttestationResponse(byte[] field2, byte[] field3, byte[] field4) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }
}
