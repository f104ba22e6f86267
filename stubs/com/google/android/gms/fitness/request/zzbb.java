/*
 * Stand-in for Play services' zzbb (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcelable;
import unnamed.PlainSafeParcelable;
import unnamed.StringPairRequestCreator;

public class zzbb extends PlainSafeParcelable {
    public static final Parcelable.Creator<zzbb> CREATOR = new StringPairRequestCreator();

    public final String sessionName;
    public final String sessionId;
    public final IBinder callback;

    public zzbb(String sessionName, String sessionId, IBinder callback) {
        this.sessionName = sessionName;
        this.sessionId = sessionId;
        this.callback = callback;
    }
}
