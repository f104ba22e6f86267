/*
 * Stand-in for Play services' StartBleScanRequest (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcelable;
import java.util.ArrayList;
import unnamed.PlainSafeParcelable;
import unnamed.StartBleScanRequestCreator;

public class StartBleScanRequest extends PlainSafeParcelable {
    public static final Parcelable.Creator<StartBleScanRequest> CREATOR = new StartBleScanRequestCreator();

    public final ArrayList dataTypes;
    public final IBinder bleCallback;
    public final int timeoutSecs;
    public final IBinder callback;

    public StartBleScanRequest(ArrayList dataTypes, IBinder bleCallback, int timeoutSecs, IBinder callback) {
        this.dataTypes = dataTypes;
        this.bleCallback = bleCallback;
        this.timeoutSecs = timeoutSecs;
        this.callback = callback;
    }
}
