/*
 * Stand-in for Play services' zzax (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcelable;
import unnamed.IntentBinderRequestCreator;
import unnamed.PlainSafeParcelable;

public class zzax extends PlainSafeParcelable {
    public static final Parcelable.Creator<zzax> CREATOR = new IntentBinderRequestCreator();

    public final PendingIntent intent;
    public final IBinder callback;
    public final int registrationOption;

    public zzax(PendingIntent intent, IBinder callback, int registrationOption) {
        this.intent = intent;
        this.callback = callback;
        this.registrationOption = registrationOption;
    }
}
