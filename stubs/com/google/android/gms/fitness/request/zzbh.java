/*
 * Stand-in for Play services' zzbh (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcelable;
import unnamed.BinderPairRequestCreator;
import unnamed.PlainSafeParcelable;

public class zzbh extends PlainSafeParcelable {
    public static final Parcelable.Creator<zzbh> CREATOR = new BinderPairRequestCreator();

    public final IBinder bleCallback;
    public final IBinder callback;

    public zzbh(IBinder bleCallback, IBinder callback) {
        this.bleCallback = bleCallback;
        this.callback = callback;
    }
}
