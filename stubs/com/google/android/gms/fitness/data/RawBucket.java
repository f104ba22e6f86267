/*
 * Stand-in for Play services' RawBucket (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import java.util.ArrayList;
import unnamed.PlainSafeParcelable;
import unnamed.RawBucketCreator;

public class RawBucket extends PlainSafeParcelable {
    public static final Parcelable.Creator<RawBucket> CREATOR = new RawBucketCreator();

    public final long startTime;
    public final long endTime;
    public final Session session;
    public final int activityType;
    public final ArrayList dataSets;
    public final int bucketType;
    public final boolean hasMoreData;

    public RawBucket(long startTime, long endTime, Session session, int activityType, ArrayList dataSets, int bucketType, boolean hasMoreData) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.session = session;
        this.activityType = activityType;
        this.dataSets = dataSets;
        this.bucketType = bucketType;
        this.hasMoreData = hasMoreData;
    }
}
