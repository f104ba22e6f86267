/*
 * Stand-in for Play services' AlgorithmIdentifier: its values and the factory that maps their wire names.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.AlgorithmIdentifierCreator;

public enum AlgorithmIdentifier {
    ES256("ES256"), RS256("RS256"), PS256("PS256");

    public static final Parcelable.Creator<AlgorithmIdentifier> CREATOR = new AlgorithmIdentifierCreator();
    private final String value;

    AlgorithmIdentifier(String value) {
        this.value = value;
    }

    public static AlgorithmIdentifier a(String value) throws a {
        for (AlgorithmIdentifier each : values()) {
            if (each.value.equals(value)) return each;
        }
        throw new a(value);
    }

    public static class a extends Exception {
        public a(String value) {
            super("Unknown AlgorithmIdentifier " + value);
        }
    }
}
