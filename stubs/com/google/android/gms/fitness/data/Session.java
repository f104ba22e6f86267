/*
 * Stand-in for Play services' Session (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import unnamed.PlainSafeParcelable;
import unnamed.SessionCreator;

public class Session extends PlainSafeParcelable {
    public static final Parcelable.Creator<Session> CREATOR = new SessionCreator();

    public final long firstLong;
    public final long secondLong;
    public final String firstString;
    public final String secondString;
    public final String thirdString;
    public final int intValue;
    public final zzb stringPair;
    public final Long longObject;

    public Session(long firstLong, long secondLong, String firstString, String secondString, String thirdString, int intValue, zzb stringPair, Long longObject) {
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.intValue = intValue;
        this.stringPair = stringPair;
        this.longObject = longObject;
    }
}
