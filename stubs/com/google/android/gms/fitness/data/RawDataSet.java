/*
 * Stand-in for Play services' RawDataSet (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import java.util.ArrayList;
import unnamed.PlainSafeParcelable;
import unnamed.RawDataSetCreator;

public class RawDataSet extends PlainSafeParcelable {
    public static final Parcelable.Creator<RawDataSet> CREATOR = new RawDataSetCreator();

    public final int intValue;
    public final ArrayList points;
    public final boolean boolValue;

    public RawDataSet(int intValue, ArrayList points, boolean boolValue) {
        this.intValue = intValue;
        this.points = points;
        this.boolValue = boolValue;
    }
}
