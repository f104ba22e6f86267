/*
 * Stand-in for Play services' AuthenticatorSelectionCriteria (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;
import unnamed.AuthenticatorSelectionCriteriaCreator;
import unnamed.PlainSafeParcelable;

public class AuthenticatorSelectionCriteria extends PlainSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorSelectionCriteria> CREATOR = new AuthenticatorSelectionCriteriaCreator();

    public final String field2;
    public final Boolean field3;
    public final String field4;

    public AuthenticatorSelectionCriteria(String field2, Boolean field3, String field4) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }
}
