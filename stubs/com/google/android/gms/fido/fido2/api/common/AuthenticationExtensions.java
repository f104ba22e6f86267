/*
 * Stand-in for Play services' AuthenticationExtensions (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;
import unnamed.AuthenticationExtensionsCreator;
import unnamed.PlainSafeParcelable;

public class AuthenticationExtensions extends PlainSafeParcelable {
    public static final Parcelable.Creator<AuthenticationExtensions> CREATOR = new AuthenticationExtensionsCreator();

    public AuthenticationExtensions() {
    }
}
