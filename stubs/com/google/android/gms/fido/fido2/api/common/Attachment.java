/*
 * Stand-in for Play services' Attachment: its values and the factory that maps their wire names.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.AttachmentCreator;

public enum Attachment {
    PLATFORM("platform"), CROSS_PLATFORM("cross-platform");

    public static final Parcelable.Creator<Attachment> CREATOR = new AttachmentCreator();
    private final String value;

    Attachment(String value) {
        this.value = value;
    }

    public static Attachment a(String value) throws a {
        for (Attachment each : values()) {
            if (each.value.equals(value)) return each;
        }
        throw new a(value);
    }

    public static class a extends Exception {
        public a(String value) {
            super("Unknown Attachment " + value);
        }
    }
}
