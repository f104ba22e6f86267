/*
 * Stand-in for Play services' zzah (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcelable;
import unnamed.BinderOnlyRequestCreator;
import unnamed.PlainSafeParcelable;

public class zzah extends PlainSafeParcelable {
    public static final Parcelable.Creator<zzah> CREATOR = new BinderOnlyRequestCreator();

    public final IBinder callback;

    public zzah(IBinder callback) {
        this.callback = callback;
    }
}
