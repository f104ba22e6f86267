/*
 * Stand-in for Play services' BrowserPublicKeyCredentialRequestOptions (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.net.Uri;
import android.os.Parcelable;
import unnamed.BrowserPublicKeyCredentialRequestOptionsCreator;
import unnamed.PlainSafeParcelable;

public class BrowserPublicKeyCredentialRequestOptions extends PlainSafeParcelable {
    public static final Parcelable.Creator<BrowserPublicKeyCredentialRequestOptions> CREATOR = new BrowserPublicKeyCredentialRequestOptionsCreator();

    public final PublicKeyCredentialRequestOptions options;
    public final Uri uri;

    public BrowserPublicKeyCredentialRequestOptions(PublicKeyCredentialRequestOptions options, Uri uri) {
        this.options = options;
        this.uri = uri;
    }
}
