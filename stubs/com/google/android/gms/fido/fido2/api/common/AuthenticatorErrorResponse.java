/*
 * Stand-in for Play services' AuthenticatorErrorResponse (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;
import unnamed.AuthenticatorErrorResponseCreator;
import unnamed.PlainSafeParcelable;

public class AuthenticatorErrorResponse extends PlainSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorErrorResponse> CREATOR = new AuthenticatorErrorResponseCreator();

    public final int field2;
    public final String field3;

    public AuthenticatorErrorResponse(int field2, String field3) {
        this.field2 = field2;
        this.field3 = field3;
    }
}
