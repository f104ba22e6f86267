/*
 * Stand-in for Play services' MapValue (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import unnamed.MapValueCreator;
import unnamed.PlainSafeParcelable;

public class MapValue extends PlainSafeParcelable {
    public static final Parcelable.Creator<MapValue> CREATOR = new MapValueCreator();

    public final int format;
    public final float value;

    public MapValue(int format, float value) {
        this.format = format;
        this.value = value;
    }
}
