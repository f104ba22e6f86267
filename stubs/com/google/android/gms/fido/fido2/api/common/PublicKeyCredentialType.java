/*
 * Stand-in for Play services' PublicKeyCredentialType: its values and the factory that maps their wire names.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.PublicKeyCredentialTypeCreator;

/**
 * Unlike the Play services enum, this stub neither implements Parcelable nor overrides toString to
 * return the wire value.
 */
public enum PublicKeyCredentialType {
    PUBLIC_KEY("public-key");

    public static final Parcelable.Creator<PublicKeyCredentialType> CREATOR = new PublicKeyCredentialTypeCreator();
    private final String value;

    PublicKeyCredentialType(String value) {
        this.value = value;
    }

    public static PublicKeyCredentialType fromString(String value) throws UnsupportedPublicKeyCredTypeException {
        for (PublicKeyCredentialType each : values()) {
            if (each.value.equals(value)) return each;
        }
        throw new UnsupportedPublicKeyCredTypeException(value);
    }

    public static class UnsupportedPublicKeyCredTypeException extends Exception {
        public UnsupportedPublicKeyCredTypeException(String value) {
            super("Unknown PublicKeyCredentialType " + value);
        }
    }
}
