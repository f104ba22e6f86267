/*
 * Stand-in for Play services' zzaz (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcelable;
import com.google.android.gms.fitness.data.Session;
import unnamed.PlainSafeParcelable;
import unnamed.SessionBinderRequestCreator;

public class zzaz extends PlainSafeParcelable {
    public static final Parcelable.Creator<zzaz> CREATOR = new SessionBinderRequestCreator();

    public final Session session;
    public final IBinder callback;

    public zzaz(Session session, IBinder callback) {
        this.session = session;
        this.callback = callback;
    }
}
