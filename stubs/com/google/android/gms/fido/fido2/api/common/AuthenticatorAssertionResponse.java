/*
 * Stand-in for Play services' AuthenticatorAssertionResponse (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;
import unnamed.AuthenticatorAssertionResponseCreator;
import unnamed.PlainSafeParcelable;

public class AuthenticatorAssertionResponse extends PlainSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorAssertionResponse> CREATOR = new AuthenticatorAssertionResponseCreator();

    public final byte[] field2;
    public final byte[] field3;
    public final byte[] field4;
    public final byte[] field5;

    public AuthenticatorAssertionResponse(byte[] field2, byte[] field3, byte[] field4, byte[] field5) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
    }
}
