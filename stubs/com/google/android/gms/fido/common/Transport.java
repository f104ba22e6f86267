/*
 * Stand-in for Play services' Transport: the authenticator transports, parcelled by name.
 */
package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike Play services' Transport, it is not Parcelable and toString gives the constant name.
 */
public enum Transport {
    BLUETOOTH_CLASSIC("bt"), BLUETOOTH_LOW_ENERGY("ble"), NFC("nfc"), USB("usb"), INTERNAL("internal");

    public static final Parcelable.Creator<Transport> CREATOR = new Parcelable.Creator<Transport>() {
        @Override
        public Transport createFromParcel(Parcel parcel) {
            String name = parcel.readString();
            for (Transport each : values()) {
                if (each.name.equals(name)) return each;
            }
            throw new IllegalArgumentException("Unknown transport " + name);
        }

        @Override
        public Transport[] newArray(int size) {
            return new Transport[size];
        }
    };

    private final String name;

    Transport(String name) {
        this.name = name;
    }
}
