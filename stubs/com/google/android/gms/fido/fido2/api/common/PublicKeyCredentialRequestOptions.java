/*
 * Stand-in for Play services' PublicKeyCredentialRequestOptions (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;
import java.util.ArrayList;
import unnamed.PlainSafeParcelable;
import unnamed.PublicKeyCredentialRequestOptionsCreator;

public class PublicKeyCredentialRequestOptions extends PlainSafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredentialRequestOptions> CREATOR = new PublicKeyCredentialRequestOptionsCreator();

    public final byte[] field2;
    public final Double field3;
    public final String field4;
    public final ArrayList descriptors;
    public final Integer field6;
    public final TokenBindingIdValue tokenBindingIdValue;
    public final AuthenticationExtensions extensions;

    public PublicKeyCredentialRequestOptions(byte[] field2, Double field3, String field4, ArrayList descriptors, Integer field6, TokenBindingIdValue tokenBindingIdValue, AuthenticationExtensions extensions) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.descriptors = descriptors;
        this.field6 = field6;
        this.tokenBindingIdValue = tokenBindingIdValue;
        this.extensions = extensions;
    }
}
