/*
 * Stand-in for Play services' zzaa (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcelable;
import unnamed.BinderRequestCreator;
import unnamed.PlainSafeParcelable;

public class zzaa extends PlainSafeParcelable {
    public static final Parcelable.Creator<zzaa> CREATOR = new BinderRequestCreator();

    public final IBinder callback;

    public zzaa(IBinder callback) {
        this.callback = callback;
    }
}
