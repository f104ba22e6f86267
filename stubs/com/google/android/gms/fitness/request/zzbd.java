/*
 * Stand-in for Play services' zzbd (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcelable;
import unnamed.IntentBinderPairRequestCreator;
import unnamed.PlainSafeParcelable;

public class zzbd extends PlainSafeParcelable {
    public static final Parcelable.Creator<zzbd> CREATOR = new IntentBinderPairRequestCreator();

    public final PendingIntent intent;
    public final IBinder callback;

    public zzbd(PendingIntent intent, IBinder callback) {
        this.intent = intent;
        this.callback = callback;
    }
}
