/*
 * Stand-in for Play services' zzao (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcelable;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import unnamed.DataSourceRequestCreator;
import unnamed.PlainSafeParcelable;

public class zzao extends PlainSafeParcelable {
    public static final Parcelable.Creator<zzao> CREATOR = new DataSourceRequestCreator();

    public final DataSource dataSource;
    public final DataType dataType;
    public final IBinder listenerBinder;
    public final int samplingRateLegacy;
    public final int fastestRateLegacy;
    public final long samplingRateMicros;
    public final long fastestRateMicros;
    public final PendingIntent intent;
    public final long maxDeliveryLatencyMicros;
    public final int accuracyMode;
    public final ArrayList locationRequests;
    public final long timeoutMicros;
    public final IBinder callbackBinder;

    public zzao(DataSource dataSource, DataType dataType, IBinder listenerBinder, int samplingRateLegacy, int fastestRateLegacy, long samplingRateMicros, long fastestRateMicros, PendingIntent intent, long maxDeliveryLatencyMicros, int accuracyMode, ArrayList locationRequests, long timeoutMicros, IBinder callbackBinder) {
        this.dataSource = dataSource;
        this.dataType = dataType;
        this.listenerBinder = listenerBinder;
        this.samplingRateLegacy = samplingRateLegacy;
        this.fastestRateLegacy = fastestRateLegacy;
        this.samplingRateMicros = samplingRateMicros;
        this.fastestRateMicros = fastestRateMicros;
        this.intent = intent;
        this.maxDeliveryLatencyMicros = maxDeliveryLatencyMicros;
        this.accuracyMode = accuracyMode;
        this.locationRequests = locationRequests;
        this.timeoutMicros = timeoutMicros;
        this.callbackBinder = callbackBinder;
    }
}
