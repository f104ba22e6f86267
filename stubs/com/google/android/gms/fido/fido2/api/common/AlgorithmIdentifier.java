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

    public static AlgorithmIdentifier fromString(String value) throws UnsupportedAlgorithmIdentifierException {
        for (AlgorithmIdentifier each : values()) {
            if (each.value.equals(value)) return each;
        }
        throw new UnsupportedAlgorithmIdentifierException(value);
    }

    public static class UnsupportedAlgorithmIdentifierException extends Exception {
        public UnsupportedAlgorithmIdentifierException(String value) {
            super("Unknown AlgorithmIdentifier " + value);
        }
    }
}
