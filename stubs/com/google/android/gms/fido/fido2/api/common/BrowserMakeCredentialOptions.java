/*
 * Stand-in for Play services' BrowserMakeCredentialOptions (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.net.Uri;
import android.os.Parcelable;
import unnamed.BrowserMakeCredentialOptionsCreator;
import unnamed.PlainSafeParcelable;

public class BrowserMakeCredentialOptions extends PlainSafeParcelable {
    public static final Parcelable.Creator<BrowserMakeCredentialOptions> CREATOR = new BrowserMakeCredentialOptionsCreator();

    public final MakeCredentialOptions options;
    public final Uri uri;

    public BrowserMakeCredentialOptions(MakeCredentialOptions options, Uri uri) {
        this.options = options;
        this.uri = uri;
    }
}
