/*
 * Stand-in for Play services' Bucket (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import java.util.ArrayList;
import unnamed.BucketCreator;
import unnamed.PlainSafeParcelable;

public class Bucket extends PlainSafeParcelable {
    public static final Parcelable.Creator<Bucket> CREATOR = new BucketCreator();

    public final long firstLong;
    public final long secondLong;
    public final Session session;
    public final int firstInt;
    public final ArrayList dataSets;
    public final int secondInt;
    public final boolean boolValue;

    public Bucket(long firstLong, long secondLong, Session session, int firstInt, ArrayList dataSets, int secondInt, boolean boolValue) {
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.session = session;
        this.firstInt = firstInt;
        this.dataSets = dataSets;
        this.secondInt = secondInt;
        this.boolValue = boolValue;
    }
}
