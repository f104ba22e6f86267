/*
 * Stand-in for Play services' UserVerificationRequirement: its values and the factory that maps their wire names.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.UserVerificationRequirementCreator;

/**
 * Unlike the Play services enum, this stub does not implement Parcelable and keeps the default
 * toString, which gives the constant name instead of the wire value.
 */
public enum UserVerificationRequirement {
    REQUIRED("required"), PREFERRED("preferred"), DISCOURAGED("discouraged");

    public static final Parcelable.Creator<UserVerificationRequirement> CREATOR = new UserVerificationRequirementCreator();
    private final String value;

    UserVerificationRequirement(String value) {
        this.value = value;
    }

    public static UserVerificationRequirement fromString(String value) throws UnsupportedUserVerificationRequirementException {
        for (UserVerificationRequirement each : values()) {
            if (each.value.equals(value)) return each;
        }
        throw new UnsupportedUserVerificationRequirementException(value);
    }

    public static class UnsupportedUserVerificationRequirementException extends Exception {
        public UnsupportedUserVerificationRequirementException(String value) {
            super("Unknown UserVerificationRequirement " + value);
        }
    }
}
