/*
 * Stand-in for Play services' MakeCredentialOptions (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;
import java.util.ArrayList;
import unnamed.MakeCredentialOptionsCreator;
import unnamed.PlainSafeParcelable;

/**
 * Play services keeps these values private behind getters; this stub exposes them as public final
 * fields and its constructor checks nothing.
 */
public class MakeCredentialOptions extends PlainSafeParcelable {
    public static final Parcelable.Creator<MakeCredentialOptions> CREATOR = new MakeCredentialOptionsCreator();

    public final PublicKeyCredentialEntity entity;
    public final PublicKeyCredentialUserEntity userEntity;
    public final byte[] field4;
    public final ArrayList parameters;
    public final Double field6;
    public final ArrayList descriptors;
    public final AuthenticatorSelectionCriteria selectionCriteria;
    public final Integer field9;
    public final TokenBindingIdValue tokenBindingIdValue;
    public final AuthenticationExtensions extensions;

    public MakeCredentialOptions(PublicKeyCredentialEntity entity, PublicKeyCredentialUserEntity userEntity, byte[] field4, ArrayList parameters, Double field6, ArrayList descriptors, AuthenticatorSelectionCriteria selectionCriteria, Integer field9, TokenBindingIdValue tokenBindingIdValue, AuthenticationExtensions extensions) {
        this.entity = entity;
        this.userEntity = userEntity;
        this.field4 = field4;
        this.parameters = parameters;
        this.field6 = field6;
        this.descriptors = descriptors;
        this.selectionCriteria = selectionCriteria;
        this.field9 = field9;
        this.tokenBindingIdValue = tokenBindingIdValue;
        this.extensions = extensions;
    }
}
