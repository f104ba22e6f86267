/*
 * Stand-in for Play services' BleDevice (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import java.util.ArrayList;
import unnamed.BleDeviceCreator;
import unnamed.PlainSafeParcelable;

public class BleDevice extends PlainSafeParcelable {
    public static final Parcelable.Creator<BleDevice> CREATOR = new BleDeviceCreator();

    public final String firstString;
    public final String secondString;
    public final ArrayList<String> strings;
    public final ArrayList dataTypes;

    public BleDevice(String firstString, String secondString, ArrayList<String> strings, ArrayList dataTypes) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.strings = strings;
        this.dataTypes = dataTypes;
    }
}
