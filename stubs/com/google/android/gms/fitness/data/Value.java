/*
 * Stand-in for Play services' Value (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Bundle;
import android.os.Parcelable;
import unnamed.PlainSafeParcelable;
import unnamed.ValueCreator;

public class Value extends PlainSafeParcelable {
    public static final Parcelable.Creator<Value> CREATOR = new ValueCreator();

    public final int intValue;
    public final boolean boolValue;
    public final float floatValue;
    public final String stringValue;
    public final Bundle bundle;
    public final int[] ints;
    public final float[] floats;
    public final byte[] bytes;

    public Value(int intValue, boolean boolValue, float floatValue, String stringValue, Bundle bundle, int[] ints, float[] floats, byte[] bytes) {
        this.intValue = intValue;
        this.boolValue = boolValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.bundle = bundle;
        this.ints = ints;
        this.floats = floats;
        this.bytes = bytes;
    }
}
