/*
 * Stand-in for Play services' RawDataPoint (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import unnamed.PlainSafeParcelable;
import unnamed.RawDataPointCreator;

public class RawDataPoint extends PlainSafeParcelable {
    public static final Parcelable.Creator<RawDataPoint> CREATOR = new RawDataPointCreator();

    public final long timestamp;
    public final long startTime;
    public final Value[] values;
    public final int sourceIndex;
    public final int originalSourceIndex;
    public final long rawTimestamp;
    public final long insertionTime;

    public RawDataPoint(long timestamp, long startTime, Value[] values, int sourceIndex, int originalSourceIndex, long rawTimestamp, long insertionTime) {
        this.timestamp = timestamp;
        this.startTime = startTime;
        this.values = values;
        this.sourceIndex = sourceIndex;
        this.originalSourceIndex = originalSourceIndex;
        this.rawTimestamp = rawTimestamp;
        this.insertionTime = insertionTime;
    }
}
