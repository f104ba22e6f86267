/*
 * Stand-in for Play services' zzar (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcelable;
import unnamed.PendingIntentRequestCreator;
import unnamed.PlainSafeParcelable;

public class zzar extends PlainSafeParcelable {
    public static final Parcelable.Creator<zzar> CREATOR = new PendingIntentRequestCreator();

    public final IBinder listenerBinder;
    public final PendingIntent intent;
    public final IBinder callbackBinder;

    public zzar(IBinder listenerBinder, PendingIntent intent, IBinder callbackBinder) {
        this.listenerBinder = listenerBinder;
        this.intent = intent;
        this.callbackBinder = callbackBinder;
    }
}
