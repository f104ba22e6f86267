/*
 * Stand-in for Play services' zzb (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import unnamed.PlainSafeParcelable;
import unnamed.StringPairCreator;

public class zzb extends PlainSafeParcelable {
    public static final Parcelable.Creator<zzb> CREATOR = new StringPairCreator();

    public final String firstString;
    public final String secondString;

    public zzb(String firstString, String secondString) {
        this.firstString = firstString;
        this.secondString = secondString;
    }
}
