/*
 * Stand-in for Play services' Device (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import unnamed.DeviceCreator;
import unnamed.PlainSafeParcelable;

public class Device extends PlainSafeParcelable {
    public static final Parcelable.Creator<Device> CREATOR = new DeviceCreator();

    public final String firstString;
    public final String secondString;
    public final String thirdString;
    public final int firstInt;
    public final int secondInt;

    public Device(String firstString, String secondString, String thirdString, int firstInt, int secondInt) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
