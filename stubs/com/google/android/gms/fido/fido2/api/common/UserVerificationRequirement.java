/*
 * Stand-in for Play services' UserVerificationRequirement: its values and the factory that maps their wire names.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.UserVerificationRequirementCreator;

public enum UserVerificationRequirement {
    REQUIRED("required"), PREFERRED("preferred"), DISCOURAGED("discouraged");

    public static final Parcelable.Creator<UserVerificationRequirement> CREATOR = new UserVerificationRequirementCreator();
    private final String value;

    UserVerificationRequirement(String value) {
        this.value = value;
    }

    public static UserVerificationRequirement a(String value) throws a {
        for (UserVerificationRequirement each : values()) {
            if (each.value.equals(value)) return each;
        }
        throw new a(value);
    }

    public static class a extends Exception {
        public a(String value) {
            super("Unknown UserVerificationRequirement " + value);
        }
    }
}
