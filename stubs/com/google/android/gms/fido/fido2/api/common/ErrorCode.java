/*
 * Stand-in for Play services' ErrorCode: its values and the factory that maps their wire codes.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.ErrorCodeCreator;

/**
 * Unlike Play services' ErrorCode, it is not Parcelable and has no getCode for its number.
 */
public enum ErrorCode {
    NOT_SUPPORTED_ERR(9), INVALID_STATE_ERR(11), SECURITY_ERR(18), NETWORK_ERR(19), ABORT_ERR(20), TIMEOUT_ERR(23), ENCODING_ERR(27), UNKNOWN_ERR(28), CONSTRAINT_ERR(29), DATA_ERR(30), NOT_ALLOWED_ERR(35), ATTESTATION_NOT_PRIVATE_ERR(36);

    public static final Parcelable.Creator<ErrorCode> CREATOR = new ErrorCodeCreator();
    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public static ErrorCode toErrorCode(int value) throws UnsupportedErrorCodeException {
        for (ErrorCode each : values()) {
            if (each.value == value) return each;
        }
        throw new UnsupportedErrorCodeException(value);
    }

    public static class UnsupportedErrorCodeException extends Exception {
        public UnsupportedErrorCodeException(int value) {
            super("Unknown ErrorCode " + value);
        }
    }
}
