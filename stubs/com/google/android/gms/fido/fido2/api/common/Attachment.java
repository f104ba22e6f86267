/*
 * Stand-in for Play services' Attachment: its values and the factory that maps their wire names.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.AttachmentCreator;

/**
 * Unlike Play services' Attachment, it is not Parcelable and toString gives the constant name.
 */
public enum Attachment {
    PLATFORM("platform"), CROSS_PLATFORM("cross-platform");

    public static final Parcelable.Creator<Attachment> CREATOR = new AttachmentCreator();
    private final String value;

    Attachment(String value) {
        this.value = value;
    }

    public static Attachment fromString(String value) throws UnsupportedAttachmentException {
        for (Attachment each : values()) {
            if (each.value.equals(value)) return each;
        }
        throw new UnsupportedAttachmentException(value);
    }

    public static class UnsupportedAttachmentException extends Exception {
        public UnsupportedAttachmentException(String value) {
            super("Unknown Attachment " + value);
        }
    }
}
